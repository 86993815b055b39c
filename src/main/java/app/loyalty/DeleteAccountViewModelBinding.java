/*
 * Supplies the fully qualified DeleteAccountViewModel class name as a fixed string.
 */
package app.loyalty;

public abstract class DeleteAccountViewModelBinding {
  public static String getViewModelClassName() {
    return "com.seltatix.apps.stock.views.profile.DeleteAccountViewModel";
  }
}
