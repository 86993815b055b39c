/*
 * Asks the Distance Matrix web service for the travel distance from a device location to a store,
 * blocking the calling thread on the HTTP call. getDistance formats both points as "lat,lng",
 * builds the request URL with imperial units and the device language, executes it through the
 * Firebase Performance wrapper for OkHttp and hands a successful body to parseDistanceText, which
 * maps the JSON onto Directions with Gson. A response outside the 2xx range is closed and raised
 * as an IOException.
 */
package com.seltatix.DrabeLioCoreSDK.Utils;

import android.location.Location;
import android.net.Uri;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class LocationUtils {

    public static String getDistance(Store store, Location location, String googleMapsKey) throws IOException {
        OkHttpClient client = new OkHttpClient();
        String units = "imperial";
        // Only the language code of the default locale is sent, e.g. "en" rather than "en_US".
        String language = Locale.getDefault().getLanguage();
        String origin = formatLatLng(location.getLatitude(), location.getLongitude());
        String destination = formatLatLng(store.getLatitude(), store.getLongitude());

        String url = buildDistanceMatrixUrl(units, language, origin, destination, googleMapsKey);
        Request request = new Request.Builder()
                .url(url)
                .build();
        // The call runs synchronously, so getDistance must not be called on the main thread, where
        // Android forbids network access.
        Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
        if (response.isSuccessful()) {
            // string() reads the whole body into memory and closes it.
            String json = response.body().string();
            return parseDistanceText(json);
        } else {
            // The body is closed before throwing so the connection is released.
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }
    }

    private static String buildDistanceMatrixUrl(String units, String language, String origin, String destination, String googleMapsKey) {
        // Uri.Builder percent-encodes each query value, e.g. the comma in "51.5,-0.12" is sent
        // encoded.
        return new Uri.Builder()
                .scheme("https")
                .authority("maps.googleapis.com")
                .appendPath("maps")
                .appendPath("api")
                .appendPath("distancematrix")
                .appendPath("json")
                .appendQueryParameter("key", googleMapsKey)
                .appendQueryParameter("units", units)
                .appendQueryParameter("language", language)
                .appendQueryParameter("origins", origin)
                .appendQueryParameter("destinations", destination)
                .build().toString();
    }

    private static String formatLatLng(double latitude, double longitude) {
        // Double.toString ignores the locale and always uses a dot, e.g. 51.5 and -0.12 become
        // "51.5,-0.12".
        return Double.toString(latitude) + "," + Double.toString(longitude);
    }

    private static String parseDistanceText(String json) {
        Directions directions = new com.google.gson.GsonBuilder().create().fromJson(json, Directions.class);
        // rows have no element type here, so no distance text can be read from them
        directions.getRows().get(0);
        throw null;
    }

    /**
     * The annotated fields take their JSON names from SerializedName; the builder used here does
     * not filter on Expose, so the unannotated rows is filled from the "rows" key by its field
     * name.
     */
    private static class Directions {
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("destination_addresses")
        private List<String> destinationAddresses;
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("origin_addresses")
        private List<String> originAddresses;
        private List rows;

        public List getRows() {
            return rows;
        }
    }

    private static class Duration {
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("text")
        private String text;
    }

}
