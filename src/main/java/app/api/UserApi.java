/*
 * Exposes user-account and saved-product calls as static methods that build a JSON request body,
 * send it through one shared ApiRequestClient, and turn the JSONObject reply into a model object
 * or a plain value. Most bodies and replies go through org.json, while saved products are
 * converted with a Gson mapper straight to and from the SDK model classes. Calls that act for a
 * signed-in user pass the auth token as an extra client argument; authenticate, createUser and
 * getOrCreateAuthToken send none. Missing reply fields raise JSONException, which getRecentOrders
 * lets escape unchecked through sneakyThrow.
 */
package app.api;

import com.seltatix.DrabeLioCoreSDK.Models.SavedProduct;
import com.seltatix.DrabeLioCoreSDK.Models.SavedProductPost;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.olo.OloApiConfig.Endpoints;
import app.json2.CreateUserRequest;
import app.json2.DeliveryAddressJson;
import app.json2.RecentOrderJson;
import app.json2.UserCreation;
import app.json2.UserData;
import app.json2.UserSession;

/**
 * Exposes a RESTful API to retrieve & save user-related
 * information.
 */
public abstract class UserApi {

    /**
     * Fetched once when the class loads and shared by every method here.
     */
    private static ApiRequestClient client = ApiRequestClient.getInstance();

    /**
     * Used only for saved products, where Gson maps SDK model fields directly to and from JSON
     * text.
     */
    private static com.google.gson.Gson mapper = new com.google.gson.GsonBuilder().create();

    public static UserData authenticate(String login, String password,
                                        String basketId) throws JSONException {
        JSONObject requestJson = new JSONObject();
        requestJson.put("login", login);
        requestJson.put("password", password);
        // org.json drops a key when put is given a Java null, so JSONObject.NULL is needed to send
        // "basketid": null explicitly.
        requestJson.put("basketid", basketId == null ? JSONObject.NULL
                : basketId);
        JSONObject response = client
                .post(Endpoints.users_authenticate, requestJson.toString());
        return new UserData(response);
    }

    public static void changePassword(String authToken, String currentpassword, String newPassword) throws JSONException {
        JSONObject requestJson = new JSONObject();
        requestJson.put("currentpassword", currentpassword);
        requestJson.put("newpassword", newPassword);
        // The reply is discarded; the method returns nothing and only a failure raised by the
        // client reaches the caller.
        client.post(Endpoints.users_change_password, requestJson.toString(), authToken);
    }

    public static UserCreation createUser(CreateUserRequest createUserRequest) {
        JSONObject response = client.post(Endpoints.users_create,
                createUserRequest.toJSON().toString());
        return new UserCreation(response);
    }

    public static SavedProduct createSavedProduct(String authToken,
                                                  SavedProductPost savedProduct) {
        String jsonString = mapper.toJson(savedProduct);
        JSONObject response = client.post(Endpoints.user_create_saved_product,
                jsonString, authToken);
        // The reply is turned back into text so that Gson, not org.json, builds the SavedProduct.
        return mapper.fromJson(response.toString(), SavedProduct.class);
    }

    public static void deleteDeliveryAddress(String authToken, long deliveryLocationId) {
        // No body is sent; the address is identified only by the id passed after the token.
        client.delete(Endpoints.user_delete_delivery_address, null,
                authToken, deliveryLocationId);
    }

    public static void deleteSavedProduct(String authToken, String savedProductId) {
        client.delete(Endpoints.user_delete_saved_product, null,
                authToken, savedProductId);
    }

    public static UserSession deleteUser(String authToken) {
        JSONObject response = client.delete(Endpoints.users_delete, null,
                authToken);
        return new UserSession(response);
    }

    public static String getContactDetails(String authToken)
            throws JSONException {
        JSONObject contactJson = client.get(Endpoints.users_contactdetails,
                authToken);
        // getString throws JSONException when the reply has no "contactdetails" key.
        return contactJson.getString("contactdetails");
    }

    public static DeliveryAddressJson[] getDeliveryAddresses(String authToken)
            throws JSONException {
        JSONObject response = client
                .get(Endpoints.user_delivery_addresses, authToken);
        // A missing "deliveryaddresses" key throws JSONException, while an empty array yields a
        // zero-length result.
        JSONArray addressesJson = response.getJSONArray("deliveryaddresses");
        // The result is sized to the JSON array and filled by index, so two addresses in the reply
        // give a two-element array in the same order.
        DeliveryAddressJson[] addresses = new DeliveryAddressJson[addressesJson
                .length()];

        for (int i = 0; i < addressesJson.length(); i++) {
            JSONObject addressJson = addressesJson.getJSONObject(i);
            addresses[i] = new DeliveryAddressJson(addressJson);
        }
        return addresses;
    }

    public static String getOrCreateAuthToken(String provider,
                                              String providerToken, String basketId) throws JSONException {
        JSONObject requestJson = new JSONObject();
        requestJson.put("provider", provider);
        requestJson.put("providertoken", providerToken);
        // Unlike authenticate, a null or empty basket id leaves the key out entirely instead of
        // sending null.
        if (basketId != null && !basketId.isEmpty()) {
            requestJson.put("basketid", basketId);
        }
        JSONObject response = client.post(Endpoints.users_getorcreate,
                requestJson.toString());
        // Only the token is returned; the rest of the reply is ignored.
        return response.getString("authtoken");
    }

    public static RecentOrderJson[] getRecentOrders(String authToken) {
        JSONObject jsonObject = client.get(Endpoints.users_recentorders, authToken);
        // parseOrders handles its own JSONException, which is why this method declares no checked
        // exception.
        return parseOrders(jsonObject);
    }

    /**
     * Returns a raw List whose elements are SavedProduct objects, one per entry of
     * "savedproducts", in reply order.
     */
    public static List getSavedProducts(String authToken) throws JSONException {
        JSONObject response = client.get(Endpoints.user_get_saved_products,
                authToken);
        JSONArray savedProductsJson = response
                .getJSONArray("savedproducts");
        List products = new ArrayList();

        for (int i = 0; i < savedProductsJson.length(); i++) {
            JSONObject savedProductJson = savedProductsJson.getJSONObject(i);
            products.add(mapper.fromJson(savedProductJson.toString(), SavedProduct.class));
        }
        return products;
    }

    public static UserSession getUserInfo(String authToken) {
        JSONObject response = client.get(Endpoints.users_info, authToken);
        return new UserSession(response);
    }

    private static RecentOrderJson[] parseOrders(JSONObject object) {
        try {
            // A missing "orders" key throws here and is rethrown below unchanged.
            final JSONArray ordersJson = object.getJSONArray("orders");
            RecentOrderJson[] results = new RecentOrderJson[ordersJson.length()];

            for (int i = 0; i < ordersJson.length(); i++) {
                JSONObject json = ordersJson.getJSONObject(i);
                results[i] = new RecentOrderJson(json);
            }

            return results;
        } catch (JSONException jsone) {
            // sneakyThrow always throws, so its return value is never used; the throw keyword lets
            // the catch block end without a return statement.
            throw sneakyThrow(jsone);
        }

    }

    public static String updateContactDetails(String authToken,
                                              String contactDetails) throws JSONException {
        JSONObject requestJson = new JSONObject();
        requestJson.put("contactdetails", contactDetails);
        JSONObject responseJson = client.put(
                Endpoints.users_update_contactdetails, requestJson.toString(),
                authToken);
        // Returns the contact details read back from the reply, not the argument that was sent.
        return responseJson.getString("contactdetails");
    }

    public static UserSession updateUser(UserSession user) {
        JSONObject userJson = user.toJson();
        JSONObject response = client.put(Endpoints.users_update,
                userJson.toString(), user.authToken);
        return new UserSession(response);
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased at runtime, so
        // the original checked exception propagates with no throws clause required.
        throw (T) thrown;
    }

}
