package profile;

import com.seltatix.apps.stock.views.store.StoreSelectionFragment;

/**
 * Hilt injector of the store selection fragment.
 */
public interface ProfileDetailInjector {
    void injectStoreSelection(StoreSelectionFragment storeSelectionFragment);
}
