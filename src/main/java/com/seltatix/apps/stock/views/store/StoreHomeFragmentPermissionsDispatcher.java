/*
 * Routes StoreHomeFragment's location request through one request code.
 * fetchCurrentLocationWithPermissionCheck runs the fetch at once when both permissions are already
 * held, and otherwise asks for them. The fragment must forward its permission results to
 * onRequestPermissionsResult, which sorts the outcome into fetch, fallback or basket reload.
 */
package com.seltatix.apps.stock.views.store;

import android.Manifest;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

/**
 * Location permission flow of StoreHomeFragment (PermissionsDispatcher glue): fetchCurrentLocation
 * runs once coarse and fine location are granted; a denial falls back to reloadBasketStores, a
 * denial with "don't ask again" to onLocationFallback.
 */
final class StoreHomeFragmentPermissionsDispatcher {
    /**
     * Results that carry any other request code belong to other requests and are ignored.
     */
    private static final int REQUEST_FETCHCURRENTLOCATION = 0;

    private static final String[] PERMISSION_FETCHCURRENTLOCATION =
            new String[] {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    private StoreHomeFragmentPermissionsDispatcher() {
    }

    static void fetchCurrentLocationWithPermissionCheck(@NonNull StoreHomeFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_FETCHCURRENTLOCATION)) {
            target.fetchCurrentLocation();
        } else {
            target.requestPermissions(PERMISSION_FETCHCURRENTLOCATION, REQUEST_FETCHCURRENTLOCATION);
        }
    }

    static void onRequestPermissionsResult(@NonNull StoreHomeFragment target, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_FETCHCURRENTLOCATION) {
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.fetchCurrentLocation();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_FETCHCURRENTLOCATION)) {
            target.onLocationFallback();
        } else {
            target.reloadBasketStores();
        }
    }
}
