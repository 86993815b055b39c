/*
 * Looks up restaurants, their calendars and their disclaimers through the shared request client.
 * Every list call goes through parseRestaurants, which maps the reply's "restaurants" array into
 * StoreJson objects. The reference lookups build on each other: the single-result form calls the
 * list form and keeps only its first entry.
 */
package app.api;

import com.seltatix.olosdk.Exception.OloException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.json2.MenuLabelJson;
import app.json2.StoreCalendarJson;
import app.json2.StoreJson;

import lombok.SneakyThrows;

import static app.olo.OloApiConfig.Endpoints.*;

public abstract class RestaurantApi {

    static private ApiRequestClient client = ApiRequestClient.getInstance();

    static public StoreJson[] getRestaurants() {
        JSONObject json = client.get(restaurants);
        return parseRestaurants(json);
    }

    static public StoreJson getRestaurantById(long vendorId) {
        JSONObject json = client.get(restaurant_byid, vendorId);
        return new StoreJson(json);
    }

    @SneakyThrows
    static public StoreJson getRestaurantByRef(String ref) {
        StoreJson[] list = getRestaurantsByRef(ref);

        StoreJson restaurant = null;
        if (list.length > 0) {
            restaurant = list[0];
        }

        if (restaurant == null) {
            throw new OloException("Restaurant not found.", 123);
        }

        return restaurant;
    }

    /**
     * The store id, start and end are passed as path arguments in that order. The result has one
     * StoreCalendarJson per "calendar" element.
     */
    @SneakyThrows
    static public StoreCalendarJson[] getCalendar(long storeId, String utcStart, String utcEnd) {
        JSONObject json = client.get(restaurant_calendar, storeId, utcStart, utcEnd);
        JSONArray results = json.getJSONArray("calendar");
        StoreCalendarJson[] list = new StoreCalendarJson[results.length()];

        for (int i=0; i<list.length; i++) {
            JSONObject item = results.getJSONObject(i);
            list[i] = new StoreCalendarJson(item);
        }
        return list;
    }

    /**
     * Unlike the other calls, this one declares JSONException, which is thrown when the
     * "disclaimers" array is missing.
     */
    public static List<MenuLabelJson> getDisclaimers(long vendorId) throws JSONException {

        JSONObject json = client.get(restaurant_disclaimer, vendorId);
        List<MenuLabelJson> disclaimers = new ArrayList<>();

        JSONArray disclaimersArray = json.getJSONArray("disclaimers");
        for (int i=0; i < disclaimersArray.length(); i ++ ){
            JSONObject disclaimerJson = disclaimersArray.getJSONObject(i);
            MenuLabelJson disclaimerModel = new MenuLabelJson(disclaimerJson);

            disclaimers.add(disclaimerModel);

        }
        return disclaimers;
    }


    // Get by reference
    static public StoreJson[] getRestaurantsByRef(String ref) {
        JSONObject json = client.get(restaurants_byref, ref);
        return parseRestaurants(json);
    }

    /**
     * All six values are passed as path arguments in declaration order, so changing the parameter
     * order changes the request.
     */
    static public StoreJson[] getNearbyRestaurants(float latitude, float longitude, float distanceFrom, int dayFrom, String daysName, String orderType) {
        JSONObject json = client.get(restaurants_near, latitude, longitude, distanceFrom, dayFrom, daysName, orderType);
        return parseRestaurants(json);
    }

    // PARSE helper
    @SneakyThrows
    static private StoreJson[] parseRestaurants(JSONObject json) {
        // Requires a "restaurants" array. An empty array yields an empty result, and elements keep
        // their reply order.
        JSONArray storeArray = json.getJSONArray("restaurants");

        StoreJson[] list = new StoreJson[storeArray.length()];
        for (int i=0; i < storeArray.length(); i++) {
            JSONObject item = storeArray.getJSONObject(i);
            list[i] = new StoreJson(item);
        }
        return list;
    }
}
