/*
 * Returns whether Google Play services is available to the application. When it is not, and the
 * problem is user-resolvable and the activity is not finishing, asks Play services to start its
 * fix-up flow on that activity. The result is still false in that case.
 */
package app.util3;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.seltatix.apps.stock.DrabeLioApplication;

public abstract class PlayServicesChecker
{
    public static boolean checkPlayServices(Activity activity) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(DrabeLioApplication.getInstance());
        if (result != ConnectionResult.SUCCESS) {
            if (activity != null && !activity.isFinishing() && googleAPI.isUserResolvableError(result)) {
                GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(activity);
            }
            return false;
        }

        return true;
    }
}
