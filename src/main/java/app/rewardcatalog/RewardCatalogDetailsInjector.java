package app.rewardcatalog;

import com.seltatix.apps.stock.views.rewards.catalog.RewardCatalogDetailsActivity;

/**
 * Hilt injector of the reward catalog details activity.
 */
public interface RewardCatalogDetailsInjector {
    void injectRewardCatalogDetails(RewardCatalogDetailsActivity rewardCatalogDetailsActivity);
}
