package app.models;

import com.seltatix.apps.stock.views.rewards.RewardOffersFragment;

/**
 * Hilt injector of the reward offers fragment.
 */
public interface RewardOffersInjector {
    void injectRewardOffers(RewardOffersFragment rewardOffersFragment);
}
