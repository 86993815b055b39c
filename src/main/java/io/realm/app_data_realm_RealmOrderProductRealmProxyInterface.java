// The model proxy interface that Realm's annotation processor generates for
// app.data.realm.RealmOrderProduct (its realmGet$/realmSet$ accessors).
package io.realm;


public interface app_data_realm_RealmOrderProductRealmProxyInterface {
    RealmList realmGet$choices();
    String realmGet$name();
    String realmGet$specialInstructions();
    double realmGet$totalCost();
    int realmGet$quantity();
    long realmGet$chainProductId();
    long realmGet$modifierSetId();
}
