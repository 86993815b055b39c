// The model proxy interface that Realm's annotation processor generates for
// app.data.realm.RealmLoyaltyAccount (its realmGet$/realmSet$ accessors).
package io.realm;

import java.util.Date;

public interface app_data_realm_RealmLoyaltyAccountRealmProxyInterface {
    Date realmGet$lastUpdated();
    String realmGet$customerId();
    String realmGet$memberCode();
    int realmGet$accountId();
    int realmGet$availablePoints();
    int realmGet$expiringPoints();
    int realmGet$lifetimePoints();
    int realmGet$pendingRewards();
    int realmGet$redeemedCount();
    int realmGet$tierId();
}
