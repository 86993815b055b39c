/*
 * Declares, without state or code, what a location backend must supply: status listening,
 * obtaining and reporting locations for a user, and managing geofences built from events.
 */
package app.location2;

import android.content.Context;
import android.location.Location;

import app.location3.Event;
import app.location3.RadarUser;

public abstract class LocationProvider {

  public abstract void registerListener(Context context, LocationSdk.LocationStatus status);

  public abstract void requestLocation(
      Context context, Location location, boolean accuracy, LocationSdk.LocationSource source);

  public abstract void reportLocation(Context context, Location location, RadarUser user);

  public abstract void addGeofences(Context context, Event[] events, RadarUser user);

  public abstract void removeGeofence(Context context, String message);
}
