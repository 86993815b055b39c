package app.data.realm;

import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteProduct;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.z1_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Persisted copy of a FavoriteOrder, with its products held as RealmFavoriteProduct entries.
 */
@SuppressWarnings("unused")
public class RealmFavoriteOrder extends RealmObject implements z1_2 {
    private long favoriteOrderId;
    private String name;
    private long vendorId;
    private String vendorName;
    private boolean disabled;
    private boolean online;
    private long storeId;
    private RealmList products;

    public long getFavoriteOrderId() {
        return d1();
    }

    public void setFavoriteOrderId(long favoriteOrderId) {
        this.favoriteOrderId = favoriteOrderId;
    }

    public String getName() {
        return realmGet$name();
    }

    public long getVendorId() {
        return D();
    }

    public void setVendorId(long vendorId) {
        this.vendorId = vendorId;
    }

    public String getVendorName() {
        return x();
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public boolean isDisabled() {
        return p();
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isOnline() {
        return r2();
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public long getStoreId() {
        return a();
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public RealmList getProducts() {
        return K1();
    }

    public void setProducts(RealmList products) {
        this.products = products;
    }

    @Override
    public long d1() {
        return favoriteOrderId;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public long D() {
        return vendorId;
    }

    @Override
    public String x() {
        return vendorName;
    }

    @Override
    public boolean p() {
        return disabled;
    }

    @Override
    public boolean r2() {
        return online;
    }

    @Override
    public long a() {
        return storeId;
    }

    @Override
    public RealmList K1() {
        return products;
    }

    /**
     * products stays null until setProducts is called; among the constructors, only the converting
     * one fills it.
     */
    public RealmFavoriteOrder() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).e1();
        }
    }

    /**
     * favoriteOrder must be non-null. Its public fields are read directly; only the products go
     * through a getter.
     */
    public RealmFavoriteOrder(FavoriteOrder favoriteOrder) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).e1();
        }
        this.setFavoriteOrderId(favoriteOrder.favoriteOrderId);
        this.realmSet$name(favoriteOrder.name);
        this.setVendorId(favoriteOrder.vendorId);
        this.setVendorName(favoriteOrder.vendorName);
        this.setDisabled(favoriteOrder.disabled);
        this.setOnline(favoriteOrder.online);
        this.setStoreId(favoriteOrder.storeId);

        List<FavoriteProduct> apiProducts = favoriteOrder.getProducts();
        // A new list is set first so addAll has a target. Each product is wrapped in a new
        // RealmFavoriteProduct.
        this.setProducts(new RealmList());
        this.getProducts().addAll(
                (Collection) cf.e_2.o(apiProducts).s(new gf.e_2() {
                    @Override
                    public RealmFavoriteProduct a(Object itemObj) {
                        RealmFavoriteProduct realmProduct = new RealmFavoriteProduct((FavoriteProduct) itemObj);
                        return realmProduct;
                    }
                }).K().J().d(new ArrayList<RealmFavoriteProduct>())
        );
    }

    public FavoriteOrder toFavoriteOrder() {

        FavoriteOrder favoriteOrder = new FavoriteOrder();
        favoriteOrder.favoriteOrderId = this.getFavoriteOrderId();
        favoriteOrder.name = this.getName();
        favoriteOrder.vendorId = this.getVendorId();
        favoriteOrder.vendorName = this.getVendorName();
        favoriteOrder.disabled = this.isDisabled();
        favoriteOrder.online = this.isOnline();
        favoriteOrder.storeId = this.getStoreId();

        // Each stored product is converted back with toFavoriteProduct, and the result is assigned
        // to the public products field.
        List<FavoriteProduct> products = (List<FavoriteProduct>) cf.e_2.o(this.getProducts()).s(new gf.e_2() {
            @Override
            public FavoriteProduct a(Object itemObj) {
                RealmFavoriteProduct product = (RealmFavoriteProduct) itemObj;
                return product.toFavoriteProduct();
            }
        }).K().J().d(new ArrayList<FavoriteProduct>());
        favoriteOrder.products = products;

        return favoriteOrder;
    }
}
