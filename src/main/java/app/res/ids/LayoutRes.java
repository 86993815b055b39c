/*
 * Holds one layout resource id as a public mutable static int that callers read directly.
 */
package app.res.ids;

public abstract class LayoutRes {
    public static int layoutId = 2131558527;
}
