/*
 * Callback contract that hands a NewOrderActivity instance to an implementation to bind.
 */
package app.cart;

import com.seltatix.apps.stock.views.order.NewOrderActivity;

public interface NewOrderBinder {
    void bind(NewOrderActivity activityInstance);
}
