// The model proxy interface that Realm's annotation processor generates for
// app.data.realm.RealmDeliveryAddress (its realmGet$/realmSet$ accessors).
package io.realm;


public interface app_data_realm_RealmDeliveryAddressRealmProxyInterface {
    String realmGet$building();
    String realmGet$city();
    String realmGet$phoneNumber();
    String realmGet$specialInstructions();
    String realmGet$streetAddress();
    String realmGet$zipCode();
    long realmGet$id();
}
