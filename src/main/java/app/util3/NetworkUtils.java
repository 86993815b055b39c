/*
 * Reports a connection as true only when the Wi-Fi or mobile network info says connected. Other
 * transports are not checked, and a missing ConnectivityManager gives false.
 */
package app.util3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public abstract class NetworkUtils {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm == null)
            return false;

        return (isWifiConnected(cm) || isMobileConnected(cm));
    }

    /**
     * A null NetworkInfo counts as not connected.
     */
    private static boolean isWifiConnected(ConnectivityManager cm) {
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return (wifiInfo != null && wifiInfo.isConnected());
    }

    private static boolean isMobileConnected(ConnectivityManager cm) {
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return (mobileInfo != null && mobileInfo.isConnected());
    }
}
