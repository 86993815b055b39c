package com.seltatix.apps.stock;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The test device's Play services app (robolectric.properties names this shadow for every test,
 * so all tests share one sandbox): missing, as on a plain Robolectric device, until a test
 * installs it; LocationHelper reads the device location only when it is there.
 */
@Implements(GoogleApiAvailability.class)
public class PlayServicesApp {
    public static boolean installed;

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return installed ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_MISSING;
    }

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return isGooglePlayServicesAvailable(context);
    }
}
