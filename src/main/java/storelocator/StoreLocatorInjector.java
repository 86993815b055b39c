package storelocator;

import app.storelocator.StoreLocatorFragment;

/**
 * Hilt injector of the store locator fragment.
 */
public interface StoreLocatorInjector {
    void injectStoreLocator(StoreLocatorFragment storeLocatorFragment);
}
