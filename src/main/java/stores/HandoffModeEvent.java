package stores;

import com.seltatix.DrabeLioCoreSDK.Models.Store;

/**
 * Posted when the store does not support the chosen order type. The handoff mode label is read
 * from the store's labels (AppHelper.getHandoffModeLabel), so the store is what it carries.
 */
public class HandoffModeEvent {
    private final Store store;

    public HandoffModeEvent(Store store) {
        this.store = store;
    }

    public Store getHandoffMode() {
        return store;
    }

    public Store getStore() {
        return store;
    }
}
