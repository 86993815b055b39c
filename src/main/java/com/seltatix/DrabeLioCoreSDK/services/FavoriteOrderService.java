package com.seltatix.DrabeLioCoreSDK.services;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import app.api.ApiRequestClient;
import app.data.RecentOrdersManager;
import app.data.UserSessionManager;
import app.model.types.DataSource;
import app.olo.OloApiConfig.Endpoints;

/**
 * Saves a basket as one of the signed-in user's favourite orders on the ordering API, and reloads
 * the favourites.
 */
public class FavoriteOrderService {
    private static FavoriteOrderService instance;

    private FavoriteOrderService() {
    }

    public static synchronized FavoriteOrderService getInstance() {
        if (instance == null) {
            instance = new FavoriteOrderService();
        }
        return instance;
    }

    /**
     * The favourite keeps the basket's products under the given description.
     */
    public void addFavorite(Basket basket, String description) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("basketid", basket.basketId);
        body.put("description", description);
        ApiRequestClient.getInstance().post(Endpoints.user_favs, body.toString(), UserSessionManager.getInstance().getToken("olo"));
    }

    /**
     * Reads the favourites from the given source; OriginalData fetches them again and rewrites
     * the cache. The favourites come through RecentOrdersManager, whose order service reads the
     * user's faves (OrderHistoryManager holds the account's messages).
     */
    public List refreshFavorites(DataSource dataSource) throws JSONException {
        return RecentOrdersManager.getInstance().getRecentOrders(dataSource);
    }
}
