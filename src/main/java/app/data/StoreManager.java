/*
 * Singleton pass-through to ProductService: each public query forwards its DataSource to one
 * service call and returns the result unchanged, with no caching and no events. init must run
 * before getInstance returns anything but null.
 */
package app.data;

import com.seltatix.DrabeLioCoreSDK.Errors.NotImplementedException;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyStatus2;

import app.model.types.DataSource;

import drabelio.service.ProductService;
import timber.log.Timber;

import java.util.List;

import org.json.JSONException;

public class StoreManager {
    private static StoreManager instance;
    private ProductService service;

    private StoreManager(ProductService service) {
        this.service = service;
    }

    /**
     * Only the first call sets the service, and later calls only log a warning.
     */
    public static void init(ProductService service) {
        if (instance != null) {
            Timber.w("Instance is already initialized");
            return;
        }

        instance = new StoreManager(service);
    }

    public static StoreManager getInstance() {
        return instance;
    }

    public LoyaltyStatus2 getStoreDetails(DataSource ds) {
        return service.getProductDetails(ds);
    }

    /**
     * The only query here that declares JSONException, which it passes on from the service.
     */
    public List getStoreList(DataSource ds) throws JSONException {
        return service.getProductsWithDetails(ds);
    }

    public List getDeals(DataSource ds) {
        return service.getProducts(ds);
    }

    public List getNearbyStores(DataSource ds) {
        return service.getProductCategories(ds);
    }

    /**
     * Resets the service. Any NotImplementedException reaches the caller.
     */
    public void shutdown() throws NotImplementedException {
        service.initialize();
    }
}
