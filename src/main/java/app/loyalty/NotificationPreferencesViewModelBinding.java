/*
 * Returns the fully qualified NotificationPreferencesViewModel class name as a fixed string.
 */
package app.loyalty;

public abstract class NotificationPreferencesViewModelBinding {
  public static String getViewModelClassName() {
    return "com.seltatix.apps.stock.views.profile.NotificationPreferencesViewModel";
  }
}
