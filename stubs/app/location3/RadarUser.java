package app.location3;

/**
 * Stand-in for the Radar SDK's user (see LocationSdk): the tracked user as the SDK reports it, its
 * id and the geofences it is inside (null when unknown).
 */
public class RadarUser {
    private final String userId;
    private final Geofence[] geofences;

    public RadarUser(String userId, Geofence[] geofences) {
        this.userId = userId;
        this.geofences = geofences;
    }

    public String getUserId() {
        return userId;
    }

    public Geofence[] getGeofences() {
        return geofences;
    }
}
