package com.seltatix.apps.stock;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The test device's geocoding service (robolectric.properties names this shadow for every test):
 * Robolectric's device has none, so a name finds nothing until a test tells the device where an
 * address is, as a test sets the device location.
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {
    private static final Map<String, Address> places = new HashMap<>();

    public static void know(String name, Address address) {
        places.put(name, address);
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        List<Address> found = new ArrayList<>();
        if (places.containsKey(name) && maxResults > 0) found.add(places.get(name));
        return found;
    }

    @Resetter
    public static void reset() {
        places.clear();
    }
}
