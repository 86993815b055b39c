package stores;

import com.seltatix.DrabeLioCoreSDK.Models.Store;

/**
 * Posted by StoreViewModel for the store being checked; StoreSelectionFragment reacts to it.
 */
public class StoreSelectEvent {
    private final Store store;

    public StoreSelectEvent(Store store) {
        this.store = store;
    }

    public Store getStore() {
        return store;
    }
}
