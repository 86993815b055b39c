package result;

import com.seltatix.DrabeLioCoreSDK.Models.Store;

import app.util3.OneShot;
import stores.StoreUnavailableEvent;

/**
 * Outcome of StoreViewModel.checkAndSelectStore: build() wraps it as the one-shot StoreUnavailableEvent that
 * StoreSelectionFragment handles.
 */
public class ClosedStoreResult {
    private final Store store;

    public ClosedStoreResult(Store store) {
        this.store = store;
    }

    public OneShot build() {
        return new OneShot(new StoreUnavailableEvent(store));
    }
}
