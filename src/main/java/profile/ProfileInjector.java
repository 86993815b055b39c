package profile;

import com.seltatix.apps.stock.views.store.StoreListFragment;

/**
 * Hilt injector of the store list fragment.
 */
public interface ProfileInjector {
    void injectStoreList(StoreListFragment storeListFragment);
}
