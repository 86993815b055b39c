/*
 * Declares one operation that takes a basket activity to navigate to.
 */
package app.basket;

import com.seltatix.apps.stock.views.order.basket.BasketActivity;

public interface BasketNavigator {

    void navigateTo(BasketActivity activity);
}
