/*
 * Manages a user's saved products and a per-store cache of products, mixing server calls with
 * Realm storage under the "olo" service name. Saved products are written to the server first:
 * create and delete call UserApi with the session token and then mirror the change into Realm, and
 * a non-cached getSavedProducts replaces the whole Realm table with the server list. Menu
 * categories and modifier options come straight from MenuApi with no caching. getStoreProducts
 * joins the CachedProduct rows against the store's full product list from MenuManager, and
 * initialize clears both Realm tables.
 */
package loyalty;

import app.api.MenuApi;
import app.api.UserApi;
import app.data.MenuManager;
import app.data.UserSessionManager;
import app.data.realm.CachedProduct;
import app.data.realm.RealmSavedProduct;
import app.json2.ModifierCategoryJson;
import app.json2.ProductCategoryGroup;
import app.json2.ProductCategoryJson;
import app.model.types.DataSource;


import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory;
import com.seltatix.DrabeLioCoreSDK.Models.SavedProduct;
import com.seltatix.DrabeLioCoreSDK.Models.SavedProductPost;
import com.seltatix.DrabeLioCoreSDK.Models.Store;


import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import drabelio.service.SavedProductService;

import org.json.JSONException;

public class SavedProductRepository implements SavedProductService {

	@Override
	public String getServiceName()
	{
		return "olo";
	}

	private List loadSavedProducts() {
		Realm realm = Realm.getDefaultInstance();
		// Rows are turned into plain SavedProduct objects before the instance is closed, since
		// managed rows can't be read afterwards.
		List savedProducts = (List) rx.Observable.from(realm.where(RealmSavedProduct.class).findAll())
				.map(realmSavedProduct -> realmSavedProduct.toSavedProduct())
				.toList().toBlocking().firstOrDefault(new ArrayList<SavedProduct>());
		realm.close();
		return savedProducts;
	}

	private void saveSavedProducts(List savedProducts)
	{
		Realm realm = Realm.getDefaultInstance();
		realm.beginTransaction();

		// The table is cleared in the same transaction as the insert, so the cache mirrors the
		// given list exactly.
		realm.where(RealmSavedProduct.class).findAll().deleteAllFromRealm();

		List realmSavedProducts = (List) rx.Observable.from(savedProducts)
				.map(savedProduct -> new RealmSavedProduct((SavedProduct)savedProduct))
				.toList().toBlocking().firstOrDefault(new ArrayList<RealmSavedProduct>());
		realm.copyToRealmOrUpdate(realmSavedProducts);
		realm.commitTransaction();
		realm.close();
	}

	private void deleteSavedProductLocal(SavedProduct savedProduct)
	{
		Realm realm = Realm.getDefaultInstance();
		realm.beginTransaction();

		// Matches every row whose id field equals the product's id. No match means nothing is
		// deleted.
		RealmResults products = realm.where(RealmSavedProduct.class)
				.equalTo("id", savedProduct.getId()).findAll();

		products.deleteAllFromRealm();
		realm.commitTransaction();
		realm.close();
	}

	@Override
	public SavedProduct createSavedProduct(SavedProductPost savedProductPost)
	{
		// The server's returned object, not the post, is cached, so the local row carries the
		// server-assigned values.
		SavedProduct savedProduct = UserApi.createSavedProduct(getSessionToken(), savedProductPost);
		cacheSavedProduct(savedProduct);

		return savedProduct;
	}

	/**
	 * Upserts one saved product and leaves the other rows in place, unlike saveSavedProducts.
	 */
	public void cacheSavedProduct(SavedProduct savedProduct)
	{
		Realm realm = Realm.getDefaultInstance();
		realm.beginTransaction();
		realm.copyToRealmOrUpdate(new RealmSavedProduct(savedProduct));
		realm.commitTransaction();
		realm.close();
	}

	@Override
	public List getMenuCategories(Store store)
	{
		ProductCategoryGroup productCategoryGroup = MenuApi.getMenu(store.getStoreOrderId());

		// Captured as a final local so the anonymous mapper can hand the group's image path to
		// every category.
		final String imagePath = productCategoryGroup.imagePath;

		List productCategories = (List) rx.Observable.from(productCategoryGroup.categories)
				.map(new rx.functions.Func1<ProductCategoryJson, ProductCategory>() {
					@Override
					public ProductCategory call(ProductCategoryJson productCategoryJson) {
						return productCategoryJson.toProductCategory(imagePath);
					}
				})
				.toList().toBlocking()
				.firstOrDefault(new ArrayList<ProductCategory>());

		return productCategories;
	}

	@Override
	public List getProductOptions(Product product, boolean includeFlaggedModifierOptions)
	{
		// Fetched fresh on each call, with the flag passed through to MenuApi unchanged.
		ModifierCategoryJson[] groups = MenuApi.getModifiers(product.productId, includeFlaggedModifierOptions);
		List modifierGroups = new ArrayList();
		for (ModifierCategoryJson group : groups)
		{
			modifierGroups.add(group.toCategory());
		}

		return modifierGroups;
	}

	private String getSessionToken() {
		return UserSessionManager.getInstance().getToken(getServiceName());
	}

	@Override
	public List getSavedProducts(DataSource dataSource) throws JSONException
	{
		if (dataSource == DataSource.CachedData)
		{
			return loadSavedProducts();
		}
		else
		{
			List savedProducts = UserApi.getSavedProducts(getSessionToken());
			saveSavedProducts(savedProducts);
			return savedProducts;
		}
	}

	@Override
	public void deleteSavedProduct(SavedProduct savedProduct)
	{
		// The server delete runs first, so if it throws, the local row is kept.
		UserApi.deleteSavedProduct(getSessionToken(), savedProduct.getId());
		deleteSavedProductLocal(savedProduct);
	}

	@Override
	public void saveProduct(Product product, Store store)
	{
		Realm realm = Realm.getDefaultInstance();
		realm.beginTransaction();
		// Each cached row records the store's id so getStoreProducts can filter per store.
		realm.copyToRealmOrUpdate(new CachedProduct(product, store.getStoreId()));
		realm.commitTransaction();
		realm.close();
	}

	@Override
	public List getStoreProducts(Store store)
	{
		List products = new ArrayList();

		Realm realm = Realm.getDefaultInstance();
		// Newest cached rows come first, so the result follows cache recency. For example, rows
		// for chain products 7 (newer) and 3 give matching products in the order 7, 3.
		RealmResults results = realm.where(CachedProduct.class).sort("createdAt", Sort.DESCENDING).findAll();
		List allProducts = MenuManager.getInstance().getAllProducts(store);

		for (int i=0; i<results.size(); i++)
		{
			CachedProduct cachedProduct = (CachedProduct)results.get(i);
			for (int j=0; j<allProducts.size(); j++)
			{
				Product product = (Product) allProducts.get(j);
				// A product is added only when the cached row names its chain product id and was
				// cached for this store. Every matching entry in allProducts is added, so
				// duplicates there appear more than once.
				if (product.chainProductId == cachedProduct.getChainProductId() &&
						cachedProduct.getStoreId() == store.getStoreId())
				{
					products.add(product);
				}
			}
		}
		realm.close();
		return products;
	}

	@Override
	public void initialize() {
		// delete all records from local database
		Realm realm = Realm.getDefaultInstance();
		realm.beginTransaction();
		realm.where(CachedProduct.class).findAll().deleteAllFromRealm();
		realm.where(RealmSavedProduct.class).findAll().deleteAllFromRealm();
		realm.commitTransaction();
		realm.close();
	}
}
