/*
 * Gates StoreSearchFragment's location search on both location permissions.
 * requestLocationWithPermissionCheck starts the search at once when they are held, and otherwise
 * asks for them with this class's own request code. The fragment must forward the result to
 * onRequestPermissionsResult.
 */
package com.seltatix.apps.stock.views.store.storesearch;

import android.Manifest;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

/**
 * Location permission flow of StoreSearchFragment (PermissionsDispatcher glue): the location
 * search (fetchCurrentLocation) runs once coarse and fine location are granted; a denial only
 * closes the search state (hideSearchOverlay).
 */
final class StoreSearchFragmentPermissionsDispatcher {
    private static final int REQUEST_REQUESTLOCATION = 1;

    private static final String[] PERMISSION_REQUESTLOCATION =
            new String[] {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    private StoreSearchFragmentPermissionsDispatcher() {
    }

    static void requestLocationWithPermissionCheck(@NonNull StoreSearchFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_REQUESTLOCATION)) {
            target.fetchCurrentLocation();
        } else {
            target.requestPermissions(PERMISSION_REQUESTLOCATION, REQUEST_REQUESTLOCATION);
        }
    }

    static void onRequestPermissionsResult(@NonNull StoreSearchFragment target, int requestCode, int[] grantResults) {
        // Results for other request codes are left untouched.
        if (requestCode != REQUEST_REQUESTLOCATION) {
            return;
        }
        // Every denial is handled alike, whether or not the user chose not to be asked again,
        // unlike the home screen's flow.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.fetchCurrentLocation();
        } else {
            target.hideSearchOverlay();
        }
    }
}
