/*
 * Manages a user's favourite locations. The create and delete calls pass the auth token and the
 * vendor id as path arguments with no body, and the list call parses the reply's "favelocations"
 * array into VendorJson objects.
 */
package app.api;

import org.json.JSONArray;
import org.json.JSONObject;

import app.json2.VendorJson;

import lombok.SneakyThrows;

import static app.olo.OloApiConfig.Endpoints.*;

public abstract class FavLocationApi {

    static private ApiRequestClient client = ApiRequestClient.getInstance();

    static public VendorJson createFavLocation(long vendorId, String authToken) {
        JSONObject jsonRestaurant = client.post(user_create_fav_location, null, authToken, vendorId);
        return new VendorJson(jsonRestaurant);
    }

    static public void deleteFavLocation(long vendorId, String authToken) {
        // The reply is discarded.
        client.delete(user_delete_fav_location, null, authToken, vendorId);
    }

    static public VendorJson[] getFavLocations(String authToken) {
        JSONObject result = client.get(user_get_fav_location, authToken);
        return parseFavLocations(result);
    }

    // HELPER
    @SneakyThrows
    static private VendorJson[] parseFavLocations(JSONObject json) {
        // optJSONArray returns null when the key is absent or is not an array, so a reply such as
        // {} yields an empty array instead of an exception.
        JSONArray array = json.optJSONArray("favelocations");
        if (array == null) return new VendorJson[0];

        VendorJson[] vendors = new VendorJson[array.length()];
        for (int i=0; i<array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            vendors[i] = new VendorJson(item);
        }
        return vendors;
    }
}
