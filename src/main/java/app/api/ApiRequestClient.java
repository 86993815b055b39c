/*
 * Routes JSON requests to one of two configured clients through a single shared instance.
 * configure stores both clients on that instance. The delete, get, post and put methods all funnel
 * into request, which asks selectClient for a client and then forwards the method name, endpoint,
 * body and path arguments to it.
 */
package app.api;

import org.json.JSONObject;

import api.client.ApiEndpoint;
import api.client.JsonApiClient;

import app.olo.OloApiConfig.Endpoints;

public class ApiRequestClient {

    /**
     * Every caller shares this instance, including the static fields of the API classes, so
     * clients set later through configure still reach them. Until configure runs, both clients are
     * null.
     */
    static private ApiRequestClient instance;
    private JsonApiClient primaryClient = null;
    private JsonApiClient secondaryClient = null;

    protected ApiRequestClient() {}

    /**
     * Falls back to the primary client when no secondary is configured. Otherwise it returns the
     * secondary only when the endpoint equals a member of Endpoints.values(), and the primary in
     * all other cases.
     */
    private JsonApiClient selectClient(ApiEndpoint endpoint) {
        if (secondaryClient == null) {
            return primaryClient;
        }

        JsonApiClient selectedClient = primaryClient;
        for (ApiEndpoint e : Endpoints.values()) {
            if (endpoint.equals(e)) {
                selectedClient = secondaryClient;
                break;
            }
        }

        return selectedClient;
    }

    /**
     * Assigns both clients on the shared instance, creating that instance if needed. A null
     * secondary turns the selection off, so every request then goes to the primary.
     */
    static public void configure(JsonApiClient primary, JsonApiClient secondary) {
        ApiRequestClient c = getInstance();
        c.primaryClient = primary;
        c.secondaryClient = secondary;
    }

    private JSONObject request(String method, Endpoints endpoint, String data, Object... params) {
        return selectClient(endpoint).request(method, endpoint, data, params);
    }

    public JSONObject delete(Endpoints endpoint, String data, Object... path) {
        return request("DELETE", endpoint, data, path);
    }

    public JSONObject get(Endpoints endpoint, Object... path) {
        return request("GET", endpoint, null, path);
    }

    public JSONObject post(Endpoints endpoint, String data, Object... path) {
        return request("POST", endpoint, data, path);
    }

    public JSONObject put(Endpoints endpoint, String data, Object... path) {
        return request("PUT", endpoint, data, path);
    }

    /**
     * Creates the instance lazily on the first call and returns the same object afterwards.
     */
    static public ApiRequestClient getInstance() {
        if (instance == null) {
            instance = new ApiRequestClient();
        }
        return instance;
    }
}
