/*
 * Fetches a user's saved favourite orders with the auth token as the path argument, and parses the
 * reply's "faves" array into FavoriteOrderJson objects in reply order.
 */
package app.api;

import org.json.JSONArray;
import org.json.JSONObject;

import app.json2.FavoriteOrderJson;

import lombok.SneakyThrows;

import static app.olo.OloApiConfig.Endpoints.*;

public abstract class FavoritesApi {

    static private ApiRequestClient client = ApiRequestClient.getInstance();

    static public FavoriteOrderJson[] getFavs(String authToken) {
        JSONObject json = client.get(user_favs, authToken);
        return parseFavs(json);
    }

    // HELPER
    @SneakyThrows
    static private FavoriteOrderJson[] parseFavs(JSONObject json) {
        // A missing or non-array "faves" value yields an empty array instead of throwing.
        JSONArray array = json.optJSONArray("faves");
        if (array == null) return new FavoriteOrderJson[0];
        FavoriteOrderJson[] favs = new FavoriteOrderJson[array.length()];
        for (int i=0; i< array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            favs[i] = new FavoriteOrderJson(item);
        }

        return favs;
    }
}
