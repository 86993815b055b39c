/*
 * Forwards basket reward actions to a BasketActivity: handleAction passes the reward and the
 * elite-plus flag unchanged to the activity's onRewardSelected.
 */
package app.basket;

import com.seltatix.apps.stock.views.order.basket.BasketActivity;

import app.rewards.RewardCatalog;

public final class BasketActionDelegate implements BasketActionHandler {

    public final BasketActivity activity;

    public BasketActionDelegate(BasketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleAction(RewardCatalog.BasketLoyaltyReward reward, boolean isElitePlusMenuItem) {
        activity.onRewardSelected(reward, isElitePlusMenuItem);
    }

}
