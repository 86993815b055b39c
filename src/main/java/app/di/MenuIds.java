/*
 * Holds one menu resource identifier as a public, non-final static int field.
 */
package app.di;

public abstract class MenuIds {
    public static int load_item_code = 2131689472;
}
