// The model proxy interface that Realm's annotation processor generates for
// app.data.realm.CachedRecentOrder (its realmGet$/realmSet$ accessors).
package io.realm;

import app.data.realm.CachedDeliveryAddress;

/**
 * Read accessors of a cached recent order, implemented by Realm's generated proxy class.
 */
public interface app_data_realm_CachedRecentOrderRealmProxyInterface {
    /**
     * A link to another Realm object rather than a copy of its fields.
     */
    CachedDeliveryAddress realmGet$deliveryAddress();
    /**
     * The three lists are raw RealmList types here, so callers cast their elements.
     */
    RealmList realmGet$customFields();
    RealmList realmGet$orderProducts();
    RealmList realmGet$unavailableOrderProducts();
    String realmGet$deliveryMode();
    String realmGet$oloId();
    String realmGet$orderId();
    String realmGet$orderRef();
    String realmGet$readyTime();
    String realmGet$status();
    String realmGet$timePlaced();
    String realmGet$vendorName();
    String realmGet$vendorReference();
    boolean realmGet$editable();
    /**
     * The money amounts are doubles, not a decimal type.
     */
    double realmGet$discount();
    double realmGet$subtotal();
    double realmGet$taxes();
    double realmGet$tip();
    double realmGet$total();
    long realmGet$storeId();
    long realmGet$vendorId();
}
