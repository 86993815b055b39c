// Stand-in for Places of the Google Places SDK (com.google.android.libraries.places), which is not
// served: the members the app calls. Initialising only records the context and key; the stand-in
// autocomplete needs no Google service.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static Context appContext;
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        if (context == null) throw new NullPointerException("Context must not be null.");
        appContext = context.getApplicationContext();
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return appContext != null;
    }
}
