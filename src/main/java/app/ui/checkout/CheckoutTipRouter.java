/*
 * Declares one navigation hook that receives the checkout tip activity to route from.
 */
package app.ui.checkout;

import com.seltatix.apps.stock.views.order.checkout.CheckoutTipActivity;

public interface CheckoutTipRouter {
    void openCheckoutTip(CheckoutTipActivity activity);

}
