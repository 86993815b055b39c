/*
 * Extends JsonApiClient as a lazily created singleton. It adds a key-based Authorization header
 * and a JSON Content-Type to outgoing requests, and reports which endpoints require
 * authentication. initialize must run before requests so that the base client is set up and the
 * real key replaces the default.
 */
package app.api;

import android.content.Context;

import java.util.ArrayList;

import api.client.JsonApiClient;

import app.olo.OloApiConfig;

import okhttp3.Request;

public class OloApiClient extends JsonApiClient {

    static private OloApiClient instance;
    /**
     * Static, so every instance sends the same key, and initialize changes it for all requests.
     */
    static private String apiKey = "YOUR_OLO_API_KEY";

    private OloApiClient() {
    }

    static public OloApiClient getInstance() {
        if (instance == null) {
            instance = new OloApiClient();
        }
        return instance;
    }

    /**
     * Runs the base hook first, then sets the Authorization header on every request.
     */
    @Override
    protected void onBeforeRequest(String httpMethod, String url, Request.Builder builder) {
        super.onBeforeRequest(httpMethod, url, builder);

        // Add Authorization header
        builder.header("Authorization", "OloKey " + apiKey);

        // Add Content-Type for POST and PUT requests
        if ("POST".equals(httpMethod) || "PUT".equals(httpMethod)) {
            // Only POST and PUT get a JSON Content-Type. DELETE and GET carry none, even when they
            // have a body.
            builder.header("Content-Type", "application/json");
        }
    }

    /**
     * Returns the shared list from the config class itself, so any change made through it affects
     * every user.
     */
    @Override
    public ArrayList getAuthRequiredEndpoints() {
        return OloApiConfig.authRequiredEndpoints;
    }

    /**
     * Initialises the base client before storing the key.
     */
    public void initialize(Context context, String environment, String key, boolean appDebugMode) {
        super.init(context, environment, appDebugMode);
        OloApiClient.apiKey = key;
    }
}
