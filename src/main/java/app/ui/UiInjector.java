package app.ui;

import com.seltatix.apps.stock.views.order.timing.OrderTimingActivity;

/**
 * Activity-component injector of the order timing screen.
 */
public interface UiInjector {
    void injectInto(OrderTimingActivity orderTimingActivity);
}
