package rewardcatalog;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class RewardsModule implements Provider<String> {
    /**
     * The name under which the view model factory looks up RewardCatalogViewModel.
     */
    public static String resolveViewModelName() {
        return (String) Preconditions.checkNotNullFromProvides("com.seltatix.apps.stock.views.rewards.catalog.RewardCatalogViewModel");
    }
}
