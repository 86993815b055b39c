/*
 * Static location utilities. They check whether device location can be used (Play Services, both
 * location permissions, location mode on), block for one high-accuracy fix with a timeout, geocode
 * an address over HTTP into a point with a viewport box, and build a box around a point.
 * getCurrentLocation only asks for a fix when isLocationAvailable passes. geocodeAddress reads
 * RealmSetup.appContext and MapsConfig.apiKey, which must be set before it is called.
 * timeoutSeconds is shared by every caller.
 */
package app.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.seltatix.DrabeLioCoreSDK.Errors.LocationNotFound;
import com.seltatix.DrabeLioCoreSDK.Errors.UserLocationUnknown;
import com.seltatix.DrabeLioCoreSDK.Models.LocationBounds;

import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import logging.Logger;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

public abstract class LocationHelper {

    /**
     * Public and mutable; it serves both as the request's expiration and as the stream timeout.
     */
    public static int timeoutSeconds = 10;

    /**
     * Blocks the calling thread for up to timeoutSeconds; when location is unusable it throws at
     * once instead of waiting.
     */
    public static Location getCurrentLocation(Context context) throws UserLocationUnknown {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int status = api.isGooglePlayServicesAvailable(context);

        if (isLocationAvailable(context) && status == ConnectionResult.SUCCESS) {
            LocationRequest request = LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setExpirationDuration(TimeUnit.SECONDS.toMillis(timeoutSeconds));
            ReactiveLocationProvider builder = new ReactiveLocationProvider(context);
            // The backup has no fix set, so callers can tell it apart only by its provider name.
            Location backup = new Location("DrabeLio");
            // With no update in time the stream ends empty, so the backup is returned.
            return builder.getUpdatedLocation(request)
                    .timeout(timeoutSeconds, TimeUnit.SECONDS, rx.Observable.<Location>empty())
                    .toBlocking()
                    .firstOrDefault(backup);
        } else {
            throw new UserLocationUnknown();
        }
    }

    public static LocationBounds geocodeAddress(String address) {
        try {
            // Builds a GET URL from a string resource and the URL-encoded address; a null address
            // makes URLEncoder throw, and that is rethrown below.
            String url = RealmSetup.appContext.getString(app.di.StringIds.geocodeBaseUrl) + "/maps/api/geocode/json?address=" + URLEncoder.encode(address, "UTF-8") + "&sensor=true&key=" + MapsConfig.apiKey;
            Request request = new Request.Builder().url(url).get().build();
            // The call runs synchronously, so on Android it must run off the main thread.
            Response response = FirebasePerfOkHttpClient.execute(new OkHttpClient.Builder().build().newCall(request));
            if (response.isSuccessful()) {
                JSONObject responseString = new JSONObject(response.body().string());
                // A body without "results" makes get throw JSONException, which propagates through
                // the catch below.
                JSONArray results = (JSONArray) responseString.get("results");
                if (results != null && results.length() > 0) {
                    // Only the first result is used.
                    JSONObject geometry = results.getJSONObject(0).getJSONObject("geometry");
                    JSONObject viewport;
                    // The viewport is preferred, and the bounds object is used only when the
                    // viewport is absent.
                    if (geometry.has("viewport")) {
                        viewport = geometry.getJSONObject("viewport");
                    } else {
                        viewport = geometry.getJSONObject("bounds");
                    }
                    JSONObject northeast = viewport.getJSONObject("northeast");
                    JSONObject southwest = viewport.getJSONObject("southwest");
                    JSONObject location = geometry.getJSONObject("location");
                    // The address string becomes the Location's provider name.
                    Location location1 = new Location(address);
                    location1.setLatitude(location.getDouble("lat"));
                    location1.setLongitude(location.getDouble("lng"));
                    LatLng northeastLatLng = new LatLng(northeast.getDouble("lat"), northeast.getDouble("lng"));
                    LatLng southwestLatLng = new LatLng(southwest.getDouble("lat"), southwest.getDouble("lng"));
                    // LatLngBounds takes the southwest corner first.
                    LatLngBounds bounds = new LatLngBounds(southwestLatLng, northeastLatLng);
                    return new LocationBounds(location1, bounds);
                } else {
                    throw new LocationNotFound();
                }
            } else {
                response.close();
                throw new LocationNotFound();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static boolean isLocationModeOn(Context context) {
        // If the setting is missing, the value stays 0, which equals LOCATION_MODE_OFF, so
        // location is treated as off.
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException ex) {
            Logger.error(ex);
        }
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    public static boolean hasLocationPermissions(Context context) {
        boolean coarseRes = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean fineRes = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // Both coarse and fine permissions must be granted; either one alone returns false.
        return coarseRes && fineRes;
    }

    public static boolean isLocationAvailable(Context context) {
        // The checks short-circuit left to right, so the permission and settings checks run only
        // when Play Services is available.
        return isPlayServicesAvailable(context) && hasLocationPermissions(context) && isLocationModeOn(context);
    }

    public static boolean isPlayServicesAvailable(Context context) {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int status = api.isGooglePlayServicesAvailable(context);
        return status == ConnectionResult.SUCCESS;
    }

    /**
     * The bounds are the smallest box holding the four points that SphericalUtil.computeOffset returns for headings
     * 0, 90, 180 and 270 at the given distance.
     */
    public static LatLngBounds buildBounds(LatLng center, double distance) {
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        boundsBuilder.include(com.google.maps.android.SphericalUtil.computeOffset(center, distance, 0.0));
        boundsBuilder.include(com.google.maps.android.SphericalUtil.computeOffset(center, distance, 90.0));
        boundsBuilder.include(com.google.maps.android.SphericalUtil.computeOffset(center, distance, 180.0));
        boundsBuilder.include(com.google.maps.android.SphericalUtil.computeOffset(center, distance, 270.0));
        return boundsBuilder.build();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
