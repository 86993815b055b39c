// The model proxy interface that Realm's annotation processor generates for
// app.data.realm.RealmLoyaltyRedemption (its realmGet$/realmSet$ accessors).
package io.realm;

import java.util.Date;

public interface app_data_realm_RealmLoyaltyRedemptionRealmProxyInterface {
    Date realmGet$createdAt();
    Date realmGet$expiringAt();
    Date realmGet$updatedAt();
    String realmGet$imageUrl();
    String realmGet$message();
    String realmGet$redeemableName();
    String realmGet$status();
    String realmGet$trackingCode();
    double realmGet$redeemedValue();
    long realmGet$redeemableId();
    long realmGet$redemptionId();
}
