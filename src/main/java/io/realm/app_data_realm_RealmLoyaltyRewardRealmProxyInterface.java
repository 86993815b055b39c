// The model proxy interface that Realm's annotation processor generates for
// app.data.realm.RealmLoyaltyReward (its realmGet$/realmSet$ accessors).
package io.realm;

import java.util.Date;
import app.data.realm.RealmLoyaltyRedemption;

public interface app_data_realm_RealmLoyaltyRewardRealmProxyInterface {
    Date realmGet$availableFrom();
    Date realmGet$createdAt();
    Date realmGet$expiresOn();
    Date realmGet$lastUpdated();
    Date realmGet$readAt();
    RealmLoyaltyRedemption realmGet$loyaltyRedemption();
    String realmGet$campaignType();
    String realmGet$description();
    String realmGet$discountChannel();
    String realmGet$imageUrl();
    String realmGet$name();
    String realmGet$rewardId();
    String realmGet$rewardProperties();
}
