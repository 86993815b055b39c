// Stand-in for the model proxy interface that Realm's annotation processor generates for
// app.data.realm.RealmStringPair (its realmGet$/realmSet$ accessors): part of the in-memory Realm replacement.
package io.realm;


public interface app_data_realm_RealmStringPairRealmProxyInterface {
    String realmGet$first();
    String realmGet$second();
}
