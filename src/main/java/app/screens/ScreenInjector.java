package app.screens;

import com.seltatix.apps.stock.views.store.StoresActivity;

/**
 * Hilt injector of the stores activity.
 */
public interface ScreenInjector {
    void injectStores(StoresActivity storesActivity);
}
