/*
 * Static helper that builds and shows a platform AlertDialog. One button leads to the system
 * location settings, and the cancel button only dismisses. It returns the shown dialog so callers
 * can dismiss it themselves.
 */
package com.seltatix.nomnomuisdk.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;

import com.seltatix.apps.stock.R;

/** Tells the user location is off and offers the system location settings. */
public final class LocationSettingsDialog {

    private LocationSettingsDialog() {
    }

    public static AlertDialog show(Activity activity) {
        // Returns null without showing anything when there is no live activity to attach the
        // dialog to, so callers must allow for null.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.locationSettingsTitle)
                .setMessage(R.string.locationSettingsMessage)
                .setPositiveButton(R.string.locationSettingsOpen, (dialog, which) -> {
                    try {
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    } catch (ActivityNotFoundException ignored) {
                        // no settings screen on this device
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
