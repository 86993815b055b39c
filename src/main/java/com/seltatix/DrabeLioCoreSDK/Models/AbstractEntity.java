/*
 * Empty abstract base type that declares no fields or methods.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

public abstract class AbstractEntity {
}
