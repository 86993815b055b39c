/*
 * Empty abstract base type; subclasses inherit no fields or behaviour.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

public abstract class AbstractModel {
}
