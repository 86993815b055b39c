/*
 * Parses a saved favorite order from JSON, including its nested product list, and turns it into an
 * SDK FavoriteOrder. The JSONObject constructor fills the scalar fields and builds one
 * FavoriteProductData for each array entry. toFavoriteOrder then maps each of these to a
 * FavoriteProduct and attaches the resulting list to the new order.
 */
package app.json2;

import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteProduct;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteOrderJson {

    public long id;
    public String name;
    public long vendorId;
    public String vendorName;
    public boolean disabled;
    public boolean online;
    public FavoriteProductData[] products;

    /**
     * Leaves every field at its default, so products stays null until it is assigned;
     * toFavoriteOrder accepts that.
     */
    public FavoriteOrderJson() {

    }

    public FavoriteOrder toFavoriteOrder() {

        final ArrayList<FavoriteProduct> favoriteProducts = new ArrayList<>();

        final FavoriteProductData[] products = this.products;
        // A null products array gives an order with an empty product list rather than a null one.
        if (products != null) {
            // Observable.from over an array emits synchronously, so the list is complete before
            // setProducts runs below.
            rx.Observable.from(products)
                .map(new rx.functions.Func1<FavoriteProductData, FavoriteProduct>() {
                    @Override
                    public FavoriteProduct call(final FavoriteProductData productData) {
                        return productData.toFavoriteProduct();
                    }
                })
                .forEach(new rx.functions.Action1<FavoriteProduct>() {
                    @Override
                    public void call(final FavoriteProduct product) {
                        addProduct(product);
                    }

                    private void addProduct(final FavoriteProduct product) {
                        favoriteProducts.add(product);
                    }
                });
        }

        final FavoriteOrder favoriteOrder = new FavoriteOrder(id, name, vendorId, vendorName, disabled, online);
        favoriteOrder.setProducts(favoriteProducts);

        return favoriteOrder;
    }

    public FavoriteOrderJson(final JSONObject object) throws JSONException {
        id = object.getLong("id");
        name = object.getString("name");
        vendorId = object.getLong("vendorid");
        vendorName = object.getString("vendorname");
        disabled = object.getBoolean("disabled");
        online = object.getBoolean("online");

        // isNull is true both for an absent key and for an explicit JSON null, so either case
        // leaves products null.
        if (!object.isNull("products")) {
            final JSONArray productsArray = object.getJSONArray("products");
            products = new FavoriteProductData[productsArray.length()];

            for (int i = 0; i < productsArray.length(); ++i) {
                final JSONObject item = productsArray.getJSONObject(i);
                products[i] = new FavoriteProductData(item);
            }
        }
    }

}
