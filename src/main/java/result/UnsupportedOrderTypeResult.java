package result;

import com.seltatix.DrabeLioCoreSDK.Models.Store;

import app.util3.OneShot;
import stores.HandoffModeEvent;

/**
 * Outcome of StoreViewModel.checkAndSelectStore: build() wraps it as the one-shot HandoffModeEvent that
 * StoreSelectionFragment handles.
 */
public class UnsupportedOrderTypeResult {
    private final Store store;

    public UnsupportedOrderTypeResult(Store store) {
        this.store = store;
    }

    public OneShot build() {
        return new OneShot(new HandoffModeEvent(store));
    }
}
