package com.seltatix.apps.stock.managers;

/**
 * Readies a location lookup: prepare asks for a fresh fix before the lookup reads the last known
 * location.
 */
public class LocationRequestManager {

    public static void prepare() {
        LocationManager.refreshLocation();
    }
}
