// The model proxy interface that Realm's annotation processor generates for
// app.data.realm.RealmAddress (its realmGet$/realmSet$ accessors).
package io.realm;


public interface app_data_realm_RealmAddressRealmProxyInterface {
    String realmGet$city();
    String realmGet$country();
    String realmGet$state();
    String realmGet$street();
    String realmGet$street2();
    String realmGet$zip();
}
