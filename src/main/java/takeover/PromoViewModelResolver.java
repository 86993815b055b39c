package takeover;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class PromoViewModelResolver implements Provider<String> {
    /**
     * The name under which the view model factory looks up InStoreTakeOverViewModel.
     */
    public static String resolveViewModelName() {
        return (String) Preconditions.checkNotNullFromProvides("com.seltatix.apps.stock.views.takeover.InStoreTakeOverViewModel");
    }
}
