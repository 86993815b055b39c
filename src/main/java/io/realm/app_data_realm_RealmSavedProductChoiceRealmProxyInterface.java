// The model proxy interface that Realm's annotation processor generates for
// app.data.realm.RealmSavedProductChoice (its realmGet$/realmSet$ accessors).
package io.realm;


public interface app_data_realm_RealmSavedProductChoiceRealmProxyInterface {
    RealmList realmGet$choices();
    String realmGet$chainChoiceId();
    String realmGet$name();
    int realmGet$quantity();
}
