package storelocator;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class StoreLocatorViewModelResolver implements Provider<String> {
    /**
     * The name under which the view model factory looks up StoreLocatorViewModel.
     */
    public static String resolveViewModelName() {
        return (String) Preconditions.checkNotNullFromProvides("com.seltatix.apps.stock.views.store.storesearch.StoreLocatorViewModel");
    }
}
