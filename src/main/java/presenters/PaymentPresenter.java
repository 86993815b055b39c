package presenters;

import android.app.Activity;
import android.view.View;

import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;

/**
 * Drives the stored value card option of the change-checkout-method sheet. setup takes the card,
 * the basket total and whether split pay may be offered; refresh shows the option only when there
 * is a card and split pay is allowed, and marks it activated when its balance pays the whole basket.
 */
public class PaymentPresenter {
    private final Activity activity;
    private final View container;
    private StoreValueCard storeValueCard;
    private double basketTotal;
    private boolean splitPayVisible;

    public PaymentPresenter(Activity activity, View container) {
        this.activity = activity;
        this.container = container;
    }

    public void setup(StoreValueCard storeValueCard, double basketTotal, boolean splitPayVisible) {
        this.storeValueCard = storeValueCard;
        this.basketTotal = basketTotal;
        this.splitPayVisible = splitPayVisible;
    }

    private boolean coversTotal() {
        return storeValueCard != null && storeValueCard.getBalance() >= basketTotal;
    }

    public void refresh() {
        if (container == null || activity.isFinishing()) {
            return;
        }
        container.setVisibility(storeValueCard != null && splitPayVisible ? View.VISIBLE : View.GONE);
        container.setActivated(coversTotal());
    }
}
