/*
 * Stores a saved favorite order and its product lines in Realm, and converts the whole tree to and
 * from the SDK FavoriteOrder. Conversion reads and writes the SDK object's public fields directly.
 * The product list goes through RealmFavoriteProduct: the constructor wraps each FavoriteProduct,
 * and toFavoriteOrder unwraps each element with toFavoriteProduct. Both directions build the list
 * by mapping an RxJava Observable and blocking on toList, so the work runs synchronously on the
 * calling thread.
 */
package app.data.realm;

import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteProduct;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_data_realm_RealmFavoriteOrderRealmProxyInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings("unused")
public class RealmFavoriteOrder extends RealmObject implements app_data_realm_RealmFavoriteOrderRealmProxyInterface {
    /**
     * Realm primary key, so a stored favorite order is identified by this id alone.
     */
    @PrimaryKey
    private long favoriteOrderId;
    private String name;
    private long vendorId;
    private String vendorName;
    private boolean disabled;
    private boolean online;
    private long storeId;
    /**
     * Raw RealmList that holds RealmFavoriteProduct elements; toFavoriteOrder casts each element
     * to that type.
     */
    private RealmList products;

    public long getFavoriteOrderId() {
        return realmGet$favoriteOrderId();
    }

    public void setFavoriteOrderId(long favoriteOrderId) {
        this.favoriteOrderId = favoriteOrderId;
    }

    public String getName() {
        return realmGet$name();
    }

    public long getVendorId() {
        return realmGet$vendorId();
    }

    public void setVendorId(long vendorId) {
        this.vendorId = vendorId;
    }

    public String getVendorName() {
        return realmGet$vendorName();
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public boolean isDisabled() {
        return realmGet$disabled();
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isOnline() {
        return realmGet$online();
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public long getStoreId() {
        return realmGet$storeId();
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public RealmList getProducts() {
        return realmGet$products();
    }

    /**
     * Replaces the whole list reference; the converting constructor calls this with an empty list
     * before adding products.
     */
    public void setProducts(RealmList products) {
        this.products = products;
    }

    @Override
    public long realmGet$favoriteOrderId() {
        return favoriteOrderId;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    /**
     * Public writer for name; the constructor uses it because this class declares no setName.
     */
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public long realmGet$vendorId() {
        return vendorId;
    }

    @Override
    public String realmGet$vendorName() {
        return vendorName;
    }

    @Override
    public boolean realmGet$disabled() {
        return disabled;
    }

    @Override
    public boolean realmGet$online() {
        return online;
    }

    @Override
    public long realmGet$storeId() {
        return storeId;
    }

    @Override
    public RealmList realmGet$products() {
        return products;
    }

    public RealmFavoriteOrder() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmFavoriteOrder(FavoriteOrder favoriteOrder) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setFavoriteOrderId(favoriteOrder.favoriteOrderId);
        this.realmSet$name(favoriteOrder.name);
        this.setVendorId(favoriteOrder.vendorId);
        this.setVendorName(favoriteOrder.vendorName);
        this.setDisabled(favoriteOrder.disabled);
        this.setOnline(favoriteOrder.online);
        this.setStoreId(favoriteOrder.storeId);

        List<FavoriteProduct> apiProducts = favoriteOrder.getProducts();
        // A fresh empty list is installed first so that addAll has a target to fill.
        this.setProducts(new RealmList());
        // Each FavoriteProduct becomes a new RealmFavoriteProduct, in source order; for three
        // products, three wrappers are appended in the same order. toList emits one list, which is
        // empty when the source is empty, so firstOrDefault's fallback is not what supplies the
        // empty case.
        this.getProducts().addAll(
                (Collection) rx.Observable.from(apiProducts).map(new rx.functions.Func1() {
                    @Override
                    public RealmFavoriteProduct call(Object itemObj) {
                        RealmFavoriteProduct realmProduct = new RealmFavoriteProduct((FavoriteProduct) itemObj);
                        return realmProduct;
                    }
                }).toList().toBlocking().firstOrDefault(new ArrayList<RealmFavoriteProduct>())
        );
    }

    /**
     * Builds a new SDK order on each call; its product list is a fresh list of new FavoriteProduct
     * objects, not a view of the stored RealmList.
     */
    public FavoriteOrder toFavoriteOrder() {

        FavoriteOrder favoriteOrder = new FavoriteOrder();
        favoriteOrder.favoriteOrderId = this.getFavoriteOrderId();
        favoriteOrder.name = this.getName();
        favoriteOrder.vendorId = this.getVendorId();
        favoriteOrder.vendorName = this.getVendorName();
        favoriteOrder.disabled = this.isDisabled();
        favoriteOrder.online = this.isOnline();
        favoriteOrder.storeId = this.getStoreId();

        // getProducts must be non-null and must contain only RealmFavoriteProduct elements; any
        // other element type throws ClassCastException in the mapper.
        List<FavoriteProduct> products = (List<FavoriteProduct>) rx.Observable.from(this.getProducts()).map(new rx.functions.Func1() {
            @Override
            public FavoriteProduct call(Object itemObj) {
                RealmFavoriteProduct product = (RealmFavoriteProduct) itemObj;
                return product.toFavoriteProduct();
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<FavoriteProduct>());
        favoriteOrder.products = products;

        return favoriteOrder;
    }
}
