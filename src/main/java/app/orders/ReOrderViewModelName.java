/*
 * Supplies the fully qualified ViewModel class name as a fixed string key.
 */
package app.orders;

public abstract class ReOrderViewModelName {
    static public String getViewModelClassName() {
        return "com.seltatix.apps.stock.views.order.reorder.ReOrderViewModel";
    }
}
