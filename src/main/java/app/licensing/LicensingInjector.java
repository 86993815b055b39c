package app.licensing;

import com.seltatix.apps.stock.views.store.storedetail.StoreDetailActivity;

/**
 * Hilt injector of the store detail activity.
 */
public interface LicensingInjector {
    void injectStoreDetail(StoreDetailActivity storeDetailActivity);
}
