package catalog;

import com.seltatix.apps.stock.views.rewards.catalog.RewardDetailsFragment;

/**
 * Hilt injector of the reward details fragment.
 */
public interface RewardCatalogDialogInjector {
    void injectRewardDetails(RewardDetailsFragment rewardDetailsFragment);
}
