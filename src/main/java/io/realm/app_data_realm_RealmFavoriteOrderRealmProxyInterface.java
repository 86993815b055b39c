// The model proxy interface that Realm's annotation processor generates for
// app.data.realm.RealmFavoriteOrder (its realmGet$/realmSet$ accessors).
package io.realm;


public interface app_data_realm_RealmFavoriteOrderRealmProxyInterface {
    RealmList realmGet$products();
    String realmGet$name();
    String realmGet$vendorName();
    boolean realmGet$disabled();
    boolean realmGet$online();
    long realmGet$favoriteOrderId();
    long realmGet$storeId();
    long realmGet$vendorId();
}
