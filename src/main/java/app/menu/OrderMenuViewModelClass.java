/*
 * Returns a fixed, fully qualified view-model class name.
 */
package app.menu;

public abstract class OrderMenuViewModelClass {
    public static String getClassName() {
        return "com.seltatix.apps.stock.views.order.menu.OrderMenuViewModel";
    }
}
