/*
 * Caches menu data fetched from SavedProductService for each store, and passes saved-product calls
 * through to it. getMenuCategories is the entry point: on a cache miss it fetches the categories,
 * stores them by store id with their fetch time, indexes every product by id, and broadcasts
 * MenuDownloaded. getAllProducts, findCategoryOf and searchProducts build on it, so any of them
 * may start a fetch. Product option lists are cached separately by product id. evictStaleMenu
 * drops a store's categories once they are older than a cutoff, and it always empties the options
 * cache.
 */
package app.data;

import com.seltatix.DrabeLioCoreSDK.Errors.NotImplementedException;
import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory;
import com.seltatix.DrabeLioCoreSDK.Models.SavedProduct;
import com.seltatix.DrabeLioCoreSDK.Models.SavedProductPost;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import com.seltatix.DrabeLioCoreSDK.Utils.AppUtils;
import app.location.BroadcastUtils;
import app.location.RealmSetup;
import app.model.types.AppEvent;
import app.model.types.DataSource;

import drabelio.service.SavedProductService;
import timber.log.Timber;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class MenuManager {
    private static MenuManager instance;
    /**
     * Keyed by store id. Each entry holds the categories and the time they were fetched.
     */
    private HashMap<Long, CategoryCache> storeCache = new HashMap<>();
    /**
     * Entries are added on each menu fetch. evictStaleMenu does not remove them.
     */
    private HashMap<Long, Product> productsById = new HashMap<>();
    /**
     * Keyed only by product id. Both options methods read and write it.
     */
    private HashMap<Long, OptionsCache> optionsCache = new HashMap<>();
    private SavedProductService service;

    private MenuManager(SavedProductService service) {
        this.service = service;
    }

    private static Iterable getCategoryProducts(ProductCategory category) {
        return category.products;
    }

    public static MenuManager getInstance() {
        return instance;
    }

    private void cacheProduct(Product product) {
        productsById.put(product.productId, product);
    }

    public static void init(SavedProductService service) {
        if (instance != null) {
            Timber.w("Instance is already initialized");
            return;
        }
        instance = new MenuManager(service);
    }

    public void updateProductAtStore(Product product, Store atStore) {
        service.saveProduct(product, atStore);
    }

    /**
     * Flattens the products of every category into one list. toList emits a list even when there
     * are no products, so an empty menu gives an empty list.
     */
    public List getAllProducts(Store forStore) {
        return (List) rx.Observable.from(getMenuCategories(forStore))
                .flatMapIterable(c -> getCategoryProducts((ProductCategory) c))
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<>());
    }

    /**
     * For example, with a menu fetched at 10:00, an olderThan of 10:30 removes it and sends
     * MenuUpdated, while 09:30 keeps it. The options cache is cleared in both cases. Exceptions
     * are swallowed, so a failure here is silent.
     */
    public void evictStaleMenu(Long forStore, ZonedDateTime olderThan) {
        try {
            CategoryCache cache = storeCache.get(forStore);
            if (cache != null && cache.fetchedAt.isBefore(olderThan)) {
                storeCache.remove(forStore);
                BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.MenuUpdated);
            }
            optionsCache.clear();
        } catch (Exception ignored) {
        }
    }

    public SavedProduct createSavedProduct(SavedProductPost post) {
        return service.createSavedProduct(post);
    }

    public void deleteSavedProduct(SavedProduct savedProduct) {
        service.deleteSavedProduct(savedProduct);
    }

    /**
     * Returns the first category whose product list contains the product by equals, or null. This
     * may fetch the menu.
     */
    public ProductCategory findCategoryOf(Store store, Product product) {
        List<ProductCategory> categories = getMenuCategories(store);

        for (ProductCategory category : categories) {
            if(category.products.contains(product)){
                return category;
            }
        }
        return null;
    }

    /**
     * Returns the live map, not a copy, so any changes the caller makes affect the cache.
     */
    public HashMap getProductsById() {
        return productsById;
    }

    public List getPromotions(Store forStore) {
        return service.getStoreProducts(forStore);
    }

    public List getSavedProducts(DataSource ds) throws JSONException {
        return service.getSavedProducts(ds);
    }

    /**
     * Always fetches with combos included. The cache it shares with getProductOptionsFiltered is
     * keyed only by product id, so a cached list may have been fetched with either flag.
     */
    public List getProductOptions(Product product) {
        OptionsCache cache = optionsCache.get(product.productId);

        if (cache != null) {
            return cache.items;
        } else {
            List options = service.getProductOptions(product, false);
            optionsCache.put(product.productId, new OptionsCache(options));

            return options;
        }
    }

    /**
     * With readCache false, it always fetches and neither reads nor writes the cache. With true,
     * it returns a cached list when there is one, and otherwise fetches the list and stores it.
     */
    public List getProductOptionsFiltered(Product product, boolean exclude_combos, boolean readCache) {
        OptionsCache cache = optionsCache.get(product.productId);
        if (!readCache || cache == null) {
            List options = service.getProductOptions(product, exclude_combos);
            if (readCache) {
                optionsCache.put(product.productId, new OptionsCache(options));
            }
            return options;
        } else {
            return cache.items;
        }
    }

    /**
     * A cached list is returned with no age check. Only evictStaleMenu removes entries.
     */
    public List getMenuCategories(Store forStore) {
        CategoryCache cache = storeCache.get(forStore.getStoreId());

        if (cache != null) {
            return cache.items;
        }

        List categories = service.getMenuCategories(forStore);

        storeCache.put(forStore.getStoreId(), new CategoryCache(categories));

        // Indexes every product of the fetched menu by id. If a product id appears in more than
        // one category, the later entry overwrites the earlier one.
        rx.Observable.from((List) rx.Observable.from(categories)
                .flatMapIterable(c -> getCategoryProducts((ProductCategory) c))
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<>()))
                .forEach(p -> cacheProduct((Product) p));

        // Broadcast only after a fetch, never on a cache hit.
        BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.MenuDownloaded);

        return categories;
    }

    /**
     * Matches a lowercased query as a substring of each lowercased name after removeNonAscii, so
     * "lat" matches "Caffe Latte". An empty query matches every product, and a null query throws
     * NullPointerException.
     */
    public List searchProducts(String terms, Store forStore) {
        List products = getAllProducts(forStore);
        String query = terms.toLowerCase();

        List searchResults = new ArrayList<>();
        if (products != null) {
            searchResults = (List) rx.Observable.from(products)
                    .filter(product -> AppUtils.removeNonAscii(((Product) product).getProductName().toLowerCase()).contains(query))
                    .toList()
                    .toBlocking()
                    .firstOrDefault(new ArrayList<>());
        }

        return searchResults;
    }

    public void shutdown() throws NotImplementedException {
        service.initialize();
    }

    /**
     * Records the fetch time at construction. evictStaleMenu compares that time with its cutoff.
     */
    public class CategoryCache {
        List<ProductCategory> items;
        ZonedDateTime fetchedAt;

        public CategoryCache(List<ProductCategory> items) {
            this.items = items;
            this.fetchedAt = ZonedDateTime.now();
        }
    }

    /**
     * Holds one product's option list along with the time it was created.
     */
    public class OptionsCache {
        List items;
        ZonedDateTime fetchedAt;

        public OptionsCache(List items) {
            this.items = items;
            this.fetchedAt = ZonedDateTime.now();
        }
    }
}
