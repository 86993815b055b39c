package app.location3;

/**
 * Stand-in for the Radar SDK's geofence (see LocationSdk): one the SDK reports the user to be
 * inside; type is "store" or "lab" for a shop, and storeId names that store.
 */
public class Geofence {
    private final String type;
    private final String storeId;

    public Geofence(String type, String storeId) {
        this.type = type;
        this.storeId = storeId;
    }

    public String getType() {
        return type;
    }

    public String getStoreId() {
        return storeId;
    }
}
