// The model proxy interface that Realm's annotation processor generates for
// app.data.realm.CachedProduct (its realmGet$/realmSet$ accessors).
package io.realm;

import java.util.Date;

public interface app_data_realm_CachedProductRealmProxyInterface {
    Date realmGet$createdAt();
    long realmGet$chainProductId();
    long realmGet$storeId();
}
