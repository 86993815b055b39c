// The model proxy interface that Realm's annotation processor generates for
// app.data.realm.RealmOrderChoice (its realmGet$/realmSet$ accessors).
package io.realm;


public interface app_data_realm_RealmOrderChoiceRealmProxyInterface {
    String realmGet$name();
    int realmGet$quantity();
    long realmGet$chainChoiceId();
}
