/*
 * Wraps the location permission request for StoreListFragment: requestLocationPermission either
 * loads the user location at once or asks for both coarse and fine location with request code 1,
 * and onRequestPermissionsResult routes the answer for that same code to one of three fragment
 * methods.
 */
package com.seltatix.apps.stock.views.store;

import android.Manifest;

abstract class StoreLocationPermissions {
    private static final String[] LOCATION_PERMISSIONS =
            new String[] {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    static void onRequestPermissionsResult(StoreListFragment fragment, int requestCode, int[] grantResults) {
        // Results for any other request code belong to other requests and are left alone.
        if (requestCode != 1) {
            return;
        }

        if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
            // Permission granted.
            fragment.loadUserLocation();
        } else if (!permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(fragment, LOCATION_PERMISSIONS)) {
            // Permission denied with checking "Do not ask again".
            fragment.onBasketUpdated();
        } else {
            // Permission denied.
            fragment.refreshBasketStore();
        }
    }

    static void requestLocationPermission(StoreListFragment fragment) {
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(fragment.requireActivity(), LOCATION_PERMISSIONS)) {
            fragment.loadUserLocation();
        } else {
            fragment.requestPermissions(LOCATION_PERMISSIONS, 1);
        }
    }
}
