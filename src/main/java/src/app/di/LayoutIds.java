package app.di;

public abstract class LayoutIds {
    /**
     * Not final, so not a compile-time constant; reassignment is visible everywhere.
     */
    public static int newsheadline = 2130970123;
}
