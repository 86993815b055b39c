package licensing;

import com.seltatix.apps.stock.views.store.storedetail.StoreDetailFragment;

/**
 * Hilt injector of the store detail fragment.
 */
public interface LicenseInjector {
    void injectStoreDetail(StoreDetailFragment storeDetailFragment);
}
