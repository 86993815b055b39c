package ordertiming;

import app.ui.SessionViewModel;

import com.seltatix.apps.stock.views.order.timing.OrderTimingActivity;

public abstract class OrderTimingActivityInjector {
    /**
     * Sets the activity's field directly; call it before viewModel is read.
     */
    public static void injectViewModel(OrderTimingActivity orderTimingActivity, SessionViewModel sessionViewModel) {
        orderTimingActivity.viewModel = sessionViewModel;
    }
}
