/*
 * Holds one boolean resource identifier as a public, non-final static int field.
 */
package app.di;

public abstract class BoolIds {
    public static int g20 = 2131034116;
}
