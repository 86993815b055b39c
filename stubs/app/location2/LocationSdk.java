package app.location2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import app.location3.Event;
import app.location3.Geofence;
import app.location3.RadarUser;

/**
 * Stand-in for the Radar location-tracking SDK (not served by a public registry), under the names
 * the app calls it by; RadarTracker starts it. It keeps the key, user and mode in memory and reads
 * the device location from the platform LocationManager. Geofences come from the SDK's server,
 * which is absent here, so the user is reported inside none.
 */
public final class LocationSdk {

    public enum LocationSource { FOREGROUND_LOCATION }

    public enum LocationStatus { SUCCESS, ERROR_PUBLISHABLE_KEY, ERROR_PERMISSIONS, ERROR_LOCATION }

    public interface TrackingCallback {
        void onLocationUpdate(LocationStatus status, Location location, Event[] events, RadarUser user);
    }

    private static Context appContext;
    private static String publishableKey;
    private static LocationProvider provider;
    private static String userId;
    private static TrackingMode trackingMode = TrackingMode.EFFICIENT;

    private LocationSdk() {
    }

    public static synchronized void initialize(Context context, String key, LocationProvider receiver) {
        appContext = context.getApplicationContext();
        publishableKey = key;
        provider = receiver;
        if (key == null || key.isEmpty()) {
            receiver.registerListener(appContext, LocationStatus.ERROR_PUBLISHABLE_KEY);
        }
    }

    public static synchronized void setUserId(String id) {
        userId = id;
    }

    public static synchronized String getUserId() {
        return userId;
    }

    public static synchronized void setTrackingMode(TrackingMode mode) {
        trackingMode = mode;
    }

    /** Reads the device location once and reports it to the callback and the registered receiver. */
    public static void startForegroundTracking(TrackingCallback callback) {
        Context context;
        LocationProvider receiver;
        synchronized (LocationSdk.class) {
            context = appContext;
            receiver = provider;
        }
        if (context == null || publishableKey == null || publishableKey.isEmpty()) {
            report(callback, receiver, context, LocationStatus.ERROR_PUBLISHABLE_KEY, null);
            return;
        }
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            report(callback, receiver, context, LocationStatus.ERROR_PERMISSIONS, null);
            return;
        }
        // Takes the newest cached fix among the enabled providers and never asks for a fresh one,
        // unlike the Radar SDK, which requests a current location. With no cached fix, the result
        // is always ERROR_LOCATION.
        Location location = lastKnownLocation(context);
        report(callback, receiver, context, location == null ? LocationStatus.ERROR_LOCATION : LocationStatus.SUCCESS, location);
    }

    public static synchronized void logout() {
        userId = null;
        trackingMode = TrackingMode.EFFICIENT;
    }

    @SuppressWarnings("MissingPermission")
    private static Location lastKnownLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return null;
        Location best = null;
        for (String name : manager.getProviders(true)) {
            Location l = manager.getLastKnownLocation(name);
            if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
        }
        return best;
    }

    private static void report(TrackingCallback callback, LocationProvider receiver, Context context,
                               LocationStatus status, Location location) {
        if (status != LocationStatus.SUCCESS) {
            if (receiver != null) receiver.registerListener(context, status);
            if (callback != null) callback.onLocationUpdate(status, null, null, null);
            return;
        }
        RadarUser user = new RadarUser(getUserId(), new Geofence[0]);
        Event[] events = new Event[0];
        if (receiver != null) {
            receiver.requestLocation(context, location, false, LocationSource.FOREGROUND_LOCATION);
            receiver.reportLocation(context, location, user);
        }
        if (callback != null) callback.onLocationUpdate(status, location, events, user);
    }
}
