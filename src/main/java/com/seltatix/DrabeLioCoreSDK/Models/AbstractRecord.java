/*
 * Empty abstract base type with no members for subclasses to inherit.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

abstract public class AbstractRecord {
}
