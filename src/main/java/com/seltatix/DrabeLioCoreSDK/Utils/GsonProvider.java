/*
 * Lazily builds one Gson with a fixed timestamp pattern for dates and returns the stored instance
 * while the field is non-null.
 */
package com.seltatix.DrabeLioCoreSDK.Utils;

public abstract class GsonProvider {

    public static com.google.gson.Gson gson;

    public static com.google.gson.Gson getGson() {
        if (gson == null) {
            gson = new com.google.gson.GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ").create();
        }
        return gson;
    }
}
