package com.seltatix.DrabeLioCoreSDK.Utils;

import android.location.Location;
import android.net.Uri;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import app.http.b0_2;
import app.http.d0_2;
import app.http.z_2;

public abstract class LocationUtils {

    public static String getDistance(Store store, Location location, String googleMapsKey) throws IOException {
        z_2 client = new z_2();
        String units = "imperial";
        String language = Locale.getDefault().getLanguage();
        String origin = formatLatLng(location.getLatitude(), location.getLongitude());
        String destination = formatLatLng(store.getLatitude(), store.getLongitude());

        String url = buildDistanceMatrixUrl(units, language, origin, destination, googleMapsKey);
        b0_2 request = new b0_2.a_2()
                .s(url)
                .b();
        d0_2 response = FirebasePerfOkHttpClient.execute(client.B(request));
        if (response.h0()) {
            String json = response.a().i();
            return parseDistanceText(json);
        } else throw new IOException("Unexpected code " + response);
    }

    private static String buildDistanceMatrixUrl(String units, String language, String origin, String destination, String googleMapsKey) {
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
        return Double.toString(latitude) + "," + Double.toString(longitude);
    }

    private static String parseDistanceText(String json) {
        Directions directions = new v6.e_2().b().i(json, Directions.class);
        // rows have no element type here, so no distance text can be read from them
        directions.getRows().get(0);
        throw null;
    }

    private static class Directions {
        @w6.a_2
        @w6.c_2("destination_addresses")
        private List<String> destinationAddresses;
        @w6.a_2
        @w6.c_2("origin_addresses")
        private List<String> originAddresses;
        private List rows;

        public List getRows() {
            return rows;
        }
    }

    private static class Duration {
        @w6.a_2
        @w6.c_2("text")
        private String text;
    }

}
