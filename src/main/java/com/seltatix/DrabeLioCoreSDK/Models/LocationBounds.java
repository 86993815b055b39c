/*
 * Pairs an Android Location with the map LatLngBounds around it. The two are stored independently,
 * so nothing checks that the location lies inside the bounds. The no-argument constructor leaves
 * both null.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.location.Location;
import com.google.android.gms.maps.model.LatLngBounds;
import org.parceler.Parcel;

/**
 * A geocoded location and the bounds around it.
 */
@Parcel
public class LocationBounds {

    private Location location;
    private LatLngBounds latLngBounds;

    public LocationBounds() {
    }

    public LocationBounds(Location location, LatLngBounds latLngBounds) {
        this.location = location;
        this.latLngBounds = latLngBounds;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public LatLngBounds getLatLngBounds() {
        return latLngBounds;
    }

    public void setLatLngBounds(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
