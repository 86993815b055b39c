/*
 * Saves, deletes and lists saved products, and lists a store's menu categories, products and
 * product options. A saved product is created either from a Product plus a Store, which returns
 * nothing, or from a SavedProductPost, which returns the SavedProduct.
 */
package drabelio.service;

import app.model.types.DataSource;
import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.SavedProduct;
import com.seltatix.DrabeLioCoreSDK.Models.SavedProductPost;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import java.util.List;

import org.json.JSONException;

/**
 * getProductOptions takes an unnamed boolean flag. The saved products list may throw
 * JSONException.
 */
public interface SavedProductService extends BaseService {
    void saveProduct(Product product, Store store);

    void deleteSavedProduct(SavedProduct product);

    List getSavedProducts(DataSource ds) throws JSONException;

    List getMenuCategories(Store store);

    List getStoreProducts(Store store);

    List getProductOptions(Product product, boolean flag);

    SavedProduct createSavedProduct(SavedProductPost productPost);
}
