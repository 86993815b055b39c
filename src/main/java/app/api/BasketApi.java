/*
 * Exposes basket operations as static calls. Each call builds a JSON body with org.json or Gson,
 * sends it through the shared ApiRequestClient with the basket id as the first path argument, and
 * wraps the JSON reply in a model object, usually BasketPayload. The batch product calls turn any
 * entries in the reply's errors array into an invalid-product-batch exception before the basket is
 * read. The scheme lookups share small helpers that map a reply array item by item.
 */
package app.api;

import com.seltatix.DrabeLioCoreSDK.Models.ProductByChainId;
import com.seltatix.DrabeLioCoreSDK.Models.ProductsByChainId;
import com.seltatix.olosdk.Exception.OloInvalidProductBatchException;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.json2.BasketCustomFieldModel;
import app.json2.BasketPayload;
import app.json2.BasketProductError;
import app.json2.BasketProductModel;
import app.json2.BasketTransferJson;
import app.json2.BasketSummaryJson;
import app.json2.DeliveryAddressJson;
import app.json2.FavoriteOrderJson;
import app.json2.FireSchedule;
import app.json2.GiftCardConfig;
import app.json2.LoyaltyTier2;
import app.json2.RecentOrderJson;
import app.json2.UpsellJson;

import lombok.SneakyThrows;

import static app.olo.OloApiConfig.Endpoints.*;

public abstract class BasketApi {

    /**
     * This is the same singleton every API class holds, so clients passed to configure apply here
     * too.
     */
    static private ApiRequestClient client = ApiRequestClient.getInstance();

    /**
     * Uses Gson with default settings, which serialises the chain-id product models by their
     * fields.
     */
    static private com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();

    /**
     * These fields are public and not final, so any caller can change them for every user of the
     * class. Their values can be passed as schemeName to getBillingScheme.
     */
    static public String giftCardType = "giftcard";
    static public String creditCardType = "creditcard";

    /**
     * Wraps the whole reply. The plural chain-id call differs: it reads the nested "basket" object
     * instead.
     */
    static public BasketPayload addProductByChainId(String basketId, ProductByChainId p) {
        String data = gson.toJson(p);

        JSONObject result = client.post(baskets_add_product_bychainid, data, basketId);
        return new BasketPayload(result);
    }

    /**
     * The reply must contain a "basket" object, otherwise getJSONObject throws JSONException.
     */
    static public BasketPayload addProductsByChainId(String basketId, ProductsByChainId pList) throws JSONException {
        String data = gson.toJson(pList);
        JSONObject result = client.post(baskets_add_products_bychainid, data, basketId);
        return new BasketPayload(result.getJSONObject("basket"));
    }

    /**
     * Products are placed at the same indexes as items. The reply must hold an "errors" array,
     * even an empty one. If two items fail, for example, both errors are collected into a
     * two-element array and thrown, and no basket is returned. An empty items array still posts
     * {"products":[]}.
     */
    static public BasketPayload addProducts(String basketId, BasketProductModel[] items) throws OloInvalidProductBatchException, JSONException {
        JSONObject productList = new JSONObject();
        JSONArray products = new JSONArray();

        for(int i = 0; i < items.length; i++) {
            products.put(i, items[i].toJson());
        }
        productList.put("products", products);

        JSONObject result = client.post(baskets_add_products, productList.toString(), basketId);
        JSONArray errors = result.getJSONArray("errors");
        int errorCount = errors.length();
        BasketProductError[] array = new BasketProductError[errorCount];
        for (int i = 0; i < errorCount; i++) {
            BasketProductError error = new BasketProductError(errors.getJSONObject(i));
            array[i] = error;
        }
        if (errorCount > 0) {
            throw new OloInvalidProductBatchException(array);
        }
        return new BasketPayload(result.getJSONObject("basket"));
    }

    /**
     * With scheme id 7 and code "ABC", the body is {"membershipid":7,"references":["ABC"]}. The
     * call is a PUT, not a POST.
     */
    static public BasketPayload addLoyaltyByReference(String basketId, long schemeId, String barcodeOrCode) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("membershipid", schemeId);
        JSONArray references = new JSONArray();
        references.put(barcodeOrCode);
        json.put("references", references);

        JSONObject result = client.put(baskets_loyalty_byref, json.toString(), basketId);
        return new BasketPayload(result);
    }

    /**
     * A null token is stored as JSONObject.NULL, because org.json's put with a null value would
     * drop the "authtoken" key entirely. No path argument is passed, so the vendor id travels only
     * in the body.
     */
    static public BasketPayload createBasket(long vendorId, String authToken) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("vendorid", vendorId);
        json.put("authtoken", authToken == null ? JSONObject.NULL : authToken);

        JSONObject basketJson = client.post(baskets_create, json.toString());
        return new BasketPayload(basketJson);
    }

    /**
     * Only the favourite's id is sent, so f must be non-null.
     */
    static public BasketPayload createFavoriteBasket(FavoriteOrderJson f, String basketId) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("faveid", f.id);

        JSONObject result = client.post(baskets_create_fav, json.toString(), basketId);
        return new BasketPayload(result);
    }

    /**
     * A null ignoreOutdatedOptions goes through put(String, Object), which leaves the
     * "ignoreunavailableproducts" key out of the body.
     */
    static public BasketPayload createOrder(RecentOrderJson recentOrder, Boolean ignoreOutdatedOptions, String basketId) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", recentOrder.orderId);
        json.put("ignoreunavailableproducts", ignoreOutdatedOptions);

        JSONObject result = client.post(baskets_create_order, json.toString(), basketId);
        return new BasketPayload(result);
    }

    /**
     * The product id is the second path argument, after the basket id. No body is sent.
     */
    static public BasketPayload deleteProduct(String basketId, long productId) {
        JSONObject result = client.delete(baskets_delete_product, null, basketId, productId);
        return new BasketPayload(result);
    }

    static public BasketPayload getBasket(String basketId) {
        JSONObject result = client.get(baskets, basketId);
        return new BasketPayload(result);
    }

    /**
     * Fetches the schemes afresh on every call and returns the first one whose type equals
     * schemeName, or null if none matches. schemeName must be non-null, because equals is called
     * on it.
     */
    static public GiftCardConfig getBillingScheme(String basketId, String schemeName) throws JSONException {
        GiftCardConfig config = null;
        for (GiftCardConfig item : getBillingSchemes(basketId)) {
            if (schemeName.equals(item.type)) {
                config = item;
                break;
            }
        }
        return config;
    }

    static public GiftCardConfig[] getBillingSchemes(String basketId) throws JSONException {
        JSONObject result = client.get(baskets_billing_schemes, basketId);
        return parseBillingSchemes(result);
    }

    static public DeliveryAddressJson getDeliveryAddress(String basketId) {
        JSONObject result = client.get(baskets_get_delivery_address, basketId);
        return new DeliveryAddressJson(result);
    }

    /**
     * The filter is sent as a second path argument, not in a body.
     */
    static public LoyaltyTier2[] getLoyaltySchemes(String basketId, String lowercaseFilter) throws JSONException {
        JSONObject result = client.get(baskets_loyalty_schemes, basketId, lowercaseFilter);
        return parseLoyaltySchemes(result);
    }

    @SneakyThrows
    static public List getUpsell(String basketId) {
        JSONObject object = client.get(baskets_upsell, basketId);

        JSONArray groups = object.getJSONArray("groups");
        com.google.gson.Gson mapper = new com.google.gson.Gson();

        Type listType = new com.google.gson.reflect.TypeToken<List<UpsellJson>>() {
        }.getType();

        return (List) mapper.fromJson(groups.toString(), listType);
    }

    // PARSE billing schemes
    static private GiftCardConfig[] parseBillingSchemes(JSONObject json) throws JSONException {
        // Requires a "billingschemes" array and creates one GiftCardConfig per element, in order.
        // An empty array yields an empty result.
        JSONArray schemeArray = json.getJSONArray("billingschemes");

        GiftCardConfig[] schemes = new GiftCardConfig[schemeArray.length()];
        for (int i=0; i < schemeArray.length(); i++) {
            JSONObject item = schemeArray.getJSONObject(i);
            schemes[i] = new GiftCardConfig(item);
        }
        return schemes;
    }

    // PARSE Loyalty Schemes
    static private LoyaltyTier2[] parseLoyaltySchemes(JSONObject json) throws JSONException {
        // Reads the "schemes" key. A missing key throws JSONException to the caller.
        JSONArray schemeArray = json.getJSONArray("schemes");

        LoyaltyTier2[] schemes = new LoyaltyTier2[schemeArray.length()];
        for (int i=0; i < schemeArray.length(); i++) {
            JSONObject item = schemeArray.getJSONObject(i);
            schemes[i] = new LoyaltyTier2(item);
        }
        return schemes;
    }

    /**
     * The reference is the second path argument. No body is sent.
     */
    static public BasketPayload removeLoyaltyByReference(String basketId, String reference) {
        JSONObject result = client.delete(baskets_remove_loyalty_byref, null, basketId, reference);
        return new BasketPayload(result);
    }

    static public BasketPayload setCustomField(String basketId, BasketCustomFieldModel field) throws JSONException {
        JSONObject result = client.put(baskets_set_custom_field, field.toJson().toString(), basketId);
        return new BasketPayload(result);
    }

    static public BasketPayload setDeliveryMode(String basketId, String deliveryType) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("deliverymode", deliveryType);

        JSONObject result = client.put(baskets_set_delivery_mode, json.toString(), basketId);
        return new BasketPayload(result);
    }

    static public BasketPayload setDispatchAddress(String basketId, DeliveryAddressJson address) {
        JSONObject result = client.put(baskets_set_dispatch_address, address.toJson().toString(), basketId);
        return new BasketPayload(result);
    }

    static public BasketPayload setTimeWanted(String basketId, FireSchedule schedule) {
        JSONObject result = client.put(baskets_set_timewanted, schedule.toJson().toString(), basketId);
        return new BasketPayload(result);
    }

    /**
     * Sends a DELETE to the same endpoint that setTimeWanted uses with PUT.
     */
    static public BasketPayload clearTimeWanted(String basketId) {
        JSONObject result = client.delete(baskets_set_timewanted, null, basketId);
        return new BasketPayload(result);
    }

    /**
     * org.json's put rejects NaN or infinite amounts with a JSONException before any request is
     * made.
     */
    static public BasketPayload setTip(String basketId, double amount) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("amount", amount);

        JSONObject result = client.put(baskets_set_tip, json.toString(), basketId);
        return new BasketPayload(result);
    }

    /**
     * The first argument is the path argument, and newVendorId becomes the body's "vendorid". The
     * reply is wrapped as BasketTransferJson, not as BasketPayload.
     */
    static public BasketTransferJson transfer(String vendorId, long newVendorId) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("vendorid", newVendorId);

        JSONObject result = client.post(baskets_transfer, json.toString(), vendorId);
        return new BasketTransferJson(result);
    }

    /**
     * Works like addProducts but sends a PUT. The errors are all parsed first, and the exception
     * is thrown only after the full list is built.
     */
    static public BasketPayload updateProducts(String basketId, BasketProductModel[] list) throws OloInvalidProductBatchException, JSONException {
        JSONObject json = new JSONObject();
        JSONArray pList = new JSONArray();

        for (int i=0; i< list.length; i++) {
            pList.put(i, list[i].toJson());
        }
        json.put("products", pList);

        JSONObject result = client.put(baskets_update_products, json.toString(), basketId);
        JSONArray eList = result.getJSONArray("errors");

        BasketProductError[] errorList = new BasketProductError[eList.length()];
        for (int i=0; i<eList.length(); i++) {
            errorList[i] = new BasketProductError(eList.getJSONObject(i));
        }

        // ERROR THROW
        if (errorList.length > 0) {
            throw new OloInvalidProductBatchException(errorList);
        }

        return new BasketPayload(result.getJSONObject("basket"));
    }

    /**
     * Sends a POST with no body and wraps the reply as a summary, not as a basket.
     */
    static public BasketSummaryJson validate(String basketId) {
        JSONObject result = client.post(baskets_validate, null, basketId);
        return new BasketSummaryJson(result);
    }
}
