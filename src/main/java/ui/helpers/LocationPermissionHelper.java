package ui.helpers;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import timber.log.Timber;

/**
 * Prompts the user to fix location access, opening either the system location settings or the
 * app's details page.
 */
public abstract class LocationPermissionHelper {

    /**
     * @summary Check if the has permission to utilize the Location Service
     * @param activity Activity to use to verify permissions
     * @return True if the user has permissions to use Location Service
     */
    private static boolean hasLocationPermission(Context activity) {
        boolean hasCoarseLocationPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean hasFineLocationPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        // Both coarse and fine location must be granted; coarse alone counts as no permission.
        return hasCoarseLocationPermission && hasFineLocationPermission;
    }

    /**
     * @summary Opens the user's settings screen based on current permission
     * @param activity Activity to use to access settings screen
     * @param hasPermission Boolean to indicates if user already has permissions
     */
    private static void openSettingsFor(Activity activity, boolean hasPermission)
    {
        // With permission granted, the system location screen opens. Without it, the app's details
        // page opens, where permissions can be granted.
        if (hasPermission) {
            openLocationSettings(activity);
        } else {
            openAppSettings(activity);
        }
    }

    /**
     * @summary Shows sheet that prompts user to open their device settings screen
     * @param activity Activity to use to prompts the user
     */
    public static void promptLocationSettings(final Activity activity) {
        // Permission is read once here. The Settings button uses this value even if the permission
        // changes while the dialog is open.
        boolean hasPermission = hasLocationPermission(activity);
        showLocationDialog(activity, hasPermission);
    }

    /**
     * @summary Shows sheet that prompts user to open their device settings screen
     * @param activity Activity to use to show sheet
     * @param hasPermission Boolean to indicates if user already has permissions
     */
    private static void showLocationDialog(final Activity activity, final boolean hasPermission) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setMessage("Please enable location services from settings screen.");
        builder.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                openSettingsFor(activity, hasPermission);
            }
        });

        // With a null listener, Cancel only dismisses the dialog.
        builder.setNegativeButton("Cancel", null);

        builder.show();
    }

    /**
     * @summary Opens Android device settings screen directly on location services
     * @param activity Activity to use to open settings screen
     */
    public static void openLocationSettings(Activity activity) {
        // Any failure to start the screen, such as no activity handling the intent, is caught and
        // passed to Timber.e.
        try {
            Intent intent;
            intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            activity.startActivity(intent);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * @summary Opens Android device settings screen directly for app
     * @param activity Activity to use to open settings screen
     */
    public static void openAppSettings(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Builds "package:<package name>", the form the app details screen expects.
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

}
