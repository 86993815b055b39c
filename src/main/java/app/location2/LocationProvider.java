package app.location2;

import android.content.Context;
import android.location.Location;

import app.location.GeofenceArea;
import app.location.LocationTaskCallback;

/**
 * Every call takes a Context; results come back through the given listener or callbacks, never as
 * return values.
 */
public abstract class LocationProvider {

  public abstract void registerListener(Context context, LocationHelper.Listener listener);

  public abstract void requestLocation(
      Context context, Location location, boolean accuracy, LocationHelper.Callback callback);

  public abstract void reportLocation(Context context, Location location, LocationTaskCallback callback);

  public abstract void addGeofences(Context context, GeofenceArea[] geofences, LocationTaskCallback callback);

  public abstract void removeGeofence(Context context, String geofenceId);
}
