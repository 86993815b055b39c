// The model proxy interface that Realm's annotation processor generates for
// app.data.realm.RealmSavedProductImage (its realmGet$/realmSet$ accessors).
package io.realm;


public interface app_data_realm_RealmSavedProductImageRealmProxyInterface {
    String realmGet$description();
    String realmGet$filename();
    String realmGet$groupName();
    boolean realmGet$defaultImage();
}
