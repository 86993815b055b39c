package app.location3;

/**
 * A geofence transition reported by the location SDK: the geofence and whether it was entered.
 */
public class Event {
    private final Geofence geofence;
    private final boolean entered;

    public Event(Geofence geofence, boolean entered) {
        this.geofence = geofence;
        this.entered = entered;
    }

    public Geofence getGeofence() {
        return geofence;
    }

    public boolean isEntered() {
        return entered;
    }
}
