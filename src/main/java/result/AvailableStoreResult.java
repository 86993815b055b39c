package result;

import com.seltatix.DrabeLioCoreSDK.Models.Store;

import app.util3.OneShot;
import stores.StoreChosenEvent;

/**
 * Outcome of StoreViewModel.checkAndSelectStore: build() wraps it as the one-shot StoreChosenEvent that
 * StoreSelectionFragment handles.
 */
public class AvailableStoreResult {
    private final Store store;

    public AvailableStoreResult(Store store) {
        this.store = store;
    }

    public OneShot build() {
        return new OneShot(new StoreChosenEvent(store));
    }
}
