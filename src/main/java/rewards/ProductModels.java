package rewards;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class ProductModels implements Provider<String> {
    /**
     * The name under which the view model factory looks up RewardDetailViewModel.
     */
    public static String resolveViewModelName() {
        return (String) Preconditions.checkNotNullFromProvides("com.seltatix.apps.stock.views.rewards.RewardDetailViewModel");
    }
}
