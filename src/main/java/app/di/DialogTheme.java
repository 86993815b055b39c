/*
 * Holds five public static int values that are not final, so any reassignment changes them for
 * every reader.
 */
package app.di;

public abstract class DialogTheme {
   public static int dialogThemeA = 2132017561;
   public static int dialogThemeB = 2132017567;
   public static int dialogThemeC = 2132017569;
   public static int dialogThemeD = 2132017608;
   public static int dialogThemeE = 2132017659;
}
