// The model proxy interface that Realm's annotation processor generates for
// app.data.realm.RealmFavoriteProduct (its realmGet$/realmSet$ accessors).
package io.realm;


public interface app_data_realm_RealmFavoriteProductRealmProxyInterface {
    String realmGet$name();
    String realmGet$recipient();
    String realmGet$specialInstructions();
    boolean realmGet$disabled();
    int realmGet$quantity();
    long realmGet$productId();
}
