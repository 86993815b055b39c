package app.basket;

import app.rewards.RewardCatalog;

/**
 * Handles an action on a loyalty reward in the basket.
 */
public interface BasketActionHandler {

    /**
     * Receives the basket reward acted on, together with the isElitePlusMenuItem flag.
     */
    void handleAction(RewardCatalog.BasketLoyaltyReward reward, boolean isElitePlusMenuItem);

}
