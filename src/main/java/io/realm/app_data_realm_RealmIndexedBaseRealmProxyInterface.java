// The model proxy interface that Realm's annotation processor generates for
// app.data.realm.RealmIndexedBase (its realmGet$/realmSet$ accessors).
package io.realm;


public interface app_data_realm_RealmIndexedBaseRealmProxyInterface {

}
