/*
 * Returns the fully qualified view-model class name as a fixed string.
 */
package app.cart;

public abstract class ProceedToCartClassNames {

    public static String getViewModelClassName() {

        return "com.seltatix.apps.stock.views.order.ProceedToCartViewModel";
    }
}
