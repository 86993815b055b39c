/*
 * Records in Realm that a product, keyed by its chain product id, was cached for a given store,
 * stamping the creation time when built from a Product. Getters and setters route through the
 * realmGet$/realmSet$ accessors so a Realm proxy can supply or store the values; createdAt has no
 * public getter or setter and is reachable only through realmGet$createdAt.
 */
package app.data.realm;

import com.seltatix.DrabeLioCoreSDK.Models.Product;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.app_data_realm_CachedProductRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Calendar;
import java.util.Date;

public class CachedProduct extends RealmObject implements app_data_realm_CachedProductRealmProxyInterface {

    /**
     * storeId is not part of the primary key, so a single chainProductId maps to one row whichever
     * store cached it.
     */
    @PrimaryKey
    private long chainProductId;
    private long storeId;
    private Date createdAt;

    public long getChainProductId() {
        return realmGet$chainProductId();
    }

    public long getStoreId() {
        return realmGet$storeId();
    }

    public void setChainProductId(long chainProductId) {
        this.realmSet$chainProductId(chainProductId);
    }

    public void setStoreId(long storeId) {
        this.realmSet$storeId(storeId);
    }

    /**
     * Realm needs this no-argument constructor; ids stay 0 and createdAt stays null.
     */
    public CachedProduct() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads product.chainProductId directly, so a null product throws NullPointerException.
     */
    public CachedProduct(Product product, long storeId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setChainProductId(product.chainProductId);
        this.setStoreId(storeId);
        // The timestamp is the device's current time at construction, marking when this object was
        // built rather than when Realm stored it.
        this.realmSet$createdAt(Calendar.getInstance().getTime());
    }

    @Override
    public long realmGet$chainProductId() {
        return chainProductId;
    }

    @Override
    public long realmGet$storeId() {
        return storeId;
    }

    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    public void realmSet$createdAt(Date date) {
        this.createdAt = date;
    }

    public void realmSet$chainProductId(long chainProductId) {
        this.chainProductId = chainProductId;
    }

    public void realmSet$storeId(long storeId) {
        this.storeId = storeId;
    }
}
