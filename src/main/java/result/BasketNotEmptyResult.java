package result;

import com.seltatix.DrabeLioCoreSDK.Models.Store;

import app.util3.OneShot;
import stores.StoreSelectEvent;

/**
 * Outcome of StoreViewModel.checkAndSelectStore: build() wraps it as the one-shot StoreSelectEvent that
 * StoreSelectionFragment handles.
 */
public class BasketNotEmptyResult {
    private final Store store;

    public BasketNotEmptyResult(Store store) {
        this.store = store;
    }

    public OneShot build() {
        return new OneShot(new StoreSelectEvent(store));
    }
}
