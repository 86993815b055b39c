// The model proxy interface that Realm's annotation processor generates for
// app.data.realm.RealmUserToken (its realmGet$/realmSet$ accessors).
package io.realm;


public interface app_data_realm_RealmUserTokenRealmProxyInterface {
    String realmGet$name();
    String realmGet$value();
}
