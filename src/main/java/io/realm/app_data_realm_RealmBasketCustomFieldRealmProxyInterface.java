// The model proxy interface that Realm's annotation processor generates for
// app.data.realm.RealmBasketCustomField (its realmGet$/realmSet$ accessors).
package io.realm;


public interface app_data_realm_RealmBasketCustomFieldRealmProxyInterface {
    String realmGet$label();
    String realmGet$scope();
    String realmGet$validationRegex();
    String realmGet$value();
    boolean realmGet$required();
    long realmGet$id();
}
