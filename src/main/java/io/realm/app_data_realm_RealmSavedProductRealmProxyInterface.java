// The model proxy interface that Realm's annotation processor generates for
// app.data.realm.RealmSavedProduct (its realmGet$/realmSet$ accessors).
package io.realm;


public interface app_data_realm_RealmSavedProductRealmProxyInterface {
    RealmList realmGet$choices();
    RealmList realmGet$imagePaths();
    String realmGet$chainProductId();
    String realmGet$dateCreated();
    String realmGet$id();
    String realmGet$name();
    String realmGet$productName();
    String realmGet$recipient();
    String realmGet$specialInstructions();
    boolean realmGet$available();
    boolean realmGet$deleted();
    int realmGet$quantity();
}
