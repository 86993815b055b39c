/*
 * Holds a single static listener and one static method that needs no instance. The method checks
 * permission first, then looks up the system location service, then asks each enabled provider for
 * one update on the main thread; the listener ignores every callback, since the fix itself is all
 * that is wanted.
 */
package com.seltatix.apps.stock.managers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.seltatix.apps.stock.DrabeLioApplication;

/**
 * Keeps the device's last known location fresh: refreshLocation asks every enabled provider for
 * one new fix, so the next last-known-location read returns it. Without a location permission it
 * does nothing.
 */
public class LocationManager {

    /**
     * One listener is shared by all requests; its callbacks are empty because the result is read
     * later from the last known location, not here.
     */
    private static final LocationListener ONE_FIX = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public static void refreshLocation() {
        Context context = DrabeLioApplication.getInstance();
        // Returns only when both permissions are missing; either fine or coarse alone is enough to
        // go on.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        android.location.LocationManager manager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // getSystemService can return null, in which case nothing is requested.
        if (manager == null) return;
        // getProviders(true) lists only enabled providers, so with none enabled the loop makes no
        // request.
        for (String provider : manager.getProviders(true)) {
            // Passing the main looper delivers callbacks there, so this can be called from a
            // thread that has no Looper of its own.
            manager.requestSingleUpdate(provider, ONE_FIX, Looper.getMainLooper());
        }
    }
}
