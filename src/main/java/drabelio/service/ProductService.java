/*
 * Product lookups against a caller-chosen DataSource; getProductDetails returns LoyaltyStatus2,
 * and only getProductsWithDetails declares JSONException.
 */
package drabelio.service;

import app.model.types.DataSource;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyStatus2;

import java.util.List;

import org.json.JSONException;

public interface ProductService extends BaseService {
    List getProducts(DataSource ds);

    LoyaltyStatus2 getProductDetails(DataSource ds);

    List getProductCategories(DataSource ds);

    List getProductsWithDetails(DataSource ds) throws JSONException;
}
