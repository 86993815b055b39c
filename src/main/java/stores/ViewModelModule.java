package stores;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class ViewModelModule implements Provider<String> {
    /**
     * The name under which the view model factory looks up StoreViewModel.
     */
    public static String resolveViewModelName() {
        return (String) Preconditions.checkNotNullFromProvides("com.seltatix.apps.stock.views.store.StoreViewModel");
    }
}
