/*
 * Holds two string resource ids as public mutable static ints that callers read directly.
 */
package app.res.ids;

public abstract class StringRes {
    public static int primaryTheme = 2131952453;
    public static int secondaryTheme = 2131953388;
}
