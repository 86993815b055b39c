// The model proxy interface that Realm's annotation processor generates for
// app.data.realm.RealmKeyedBase (its realmGet$/realmSet$ accessors).
package io.realm;


public interface app_data_realm_RealmKeyedBaseRealmProxyInterface {

}
