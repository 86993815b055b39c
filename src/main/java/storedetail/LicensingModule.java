package storedetail;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class LicensingModule implements Provider<String> {
    /**
     * The name under which the view model factory looks up StoreDetailViewModel.
     */
    public static String resolveViewModelName() {
        return (String) Preconditions.checkNotNullFromProvides("com.seltatix.apps.stock.views.store.storedetail.StoreDetailViewModel");
    }
}
