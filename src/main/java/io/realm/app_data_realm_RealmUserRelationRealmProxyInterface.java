// The model proxy interface that Realm's annotation processor generates for
// app.data.realm.RealmUserRelation (its realmGet$/realmSet$ accessors).
package io.realm;


public interface app_data_realm_RealmUserRelationRealmProxyInterface {
    String realmGet$birthday();
    String realmGet$name();
    String realmGet$relation();
    int realmGet$id();
}
