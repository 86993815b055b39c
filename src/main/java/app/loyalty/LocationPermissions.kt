/*
 * Extension functions on NotificationPreferencesActivity that ask for coarse and fine location
 * together. requestLocationPermission calls syncLocationSettings at once when both permissions are
 * held, and otherwise starts the system request with REQUEST_CODE. onRequestPermissionsResult acts
 * only on that code and then syncs, calls onLocationRequested or calls resetState.
 */
package app.loyalty

import android.Manifest
import androidx.core.app.ActivityCompat
import com.seltatix.apps.stock.views.profile.NotificationPreferencesActivity
import permissions.dispatcher.PermissionUtils

/**
 * Location permission request and result handling for [NotificationPreferencesActivity].
 */

private const val REQUEST_CODE = 0

private val LOCATION_PERMISSIONS = arrayOf(
    Manifest.permission.ACCESS_COARSE_LOCATION,
    Manifest.permission.ACCESS_FINE_LOCATION
)

internal fun NotificationPreferencesActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {

    if (requestCode == REQUEST_CODE) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            syncLocationSettings()
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *LOCATION_PERMISSIONS)) {
            onLocationRequested()
        } else {
            resetState()
        }
    }
}

internal fun NotificationPreferencesActivity.requestLocationPermission() {
    if (PermissionUtils.hasSelfPermissions(this, *LOCATION_PERMISSIONS)) {
        syncLocationSettings()
    } else {
        ActivityCompat.requestPermissions(this, LOCATION_PERMISSIONS, REQUEST_CODE)
    }
}
