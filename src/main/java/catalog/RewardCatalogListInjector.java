package catalog;

import com.seltatix.apps.stock.views.rewards.catalog.RewardCatalogListFragment;

/**
 * Hilt injector of the reward catalog list fragment.
 */
public interface RewardCatalogListInjector {
    void injectRewardCatalogList(RewardCatalogListFragment rewardCatalogListFragment);
}
