/*
 * Sets a BasketActivity's basketViewModel field to the given view model in one static call.
 */
package com.seltatix.apps.stock.views.order.basket;

import app.basket.BasketViewModel;

public abstract class BasketActivityInjector {
    public static void injectDependency(BasketActivity basketActivity, BasketViewModel basketViewModel) {
        basketActivity.basketViewModel = basketViewModel;
    }
}
