/*
 * Returns the fully qualified view model class name as a fixed string literal.
 */
package app.ui.checkout;

public abstract class CheckoutTipViewModelNames {
    public static String getViewModelClassName() {
        return "com.seltatix.apps.stock.views.order.checkout.CheckoutTipViewModel";
    }
}
