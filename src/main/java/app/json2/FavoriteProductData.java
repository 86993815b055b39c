/*
 * Reads one favorite product from a JSON object and converts it into the FavoriteProduct model.
 */
package app.json2;

import com.seltatix.DrabeLioCoreSDK.Models.FavoriteProduct;

import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteProductData {
    public long productId;
    public String productName;
    public int quantity;
    boolean disabled;
    String recipient;
    String specialInstructions;


    /**
     * All six keys are required. getLong, getString, getInt and getBoolean throw JSONException
     * when a key is missing or its value cannot be converted, so no partly filled object is
     * returned.
     */
    public FavoriteProductData(JSONObject jsonObject) throws JSONException {
        productId = jsonObject.getLong("productid");
        productName = jsonObject.getString("name");
        quantity = jsonObject.getInt("quantity");
        disabled = jsonObject.getBoolean("disabled");
        recipient = jsonObject.getString("recipient");
        specialInstructions = jsonObject.getString("specialinstructions");
    }

    public FavoriteProduct toFavoriteProduct() {
        FavoriteProduct favoriteProduct;
        favoriteProduct = new FavoriteProduct(productId, productName, quantity, disabled, recipient, specialInstructions);
        return favoriteProduct;
    }
}
