// The model proxy interface that Realm's annotation processor generates for
// com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmLoyaltyTier (its realmGet$/realmSet$ accessors).
package io.realm;


public interface com_seltatix_DrabeLioCoreSDK_Models_RealmModels_RealmLoyaltyTierRealmProxyInterface {
    String realmGet$backgroundImageUrl();
    String realmGet$description();
    String realmGet$name();
    double realmGet$pointsMultiplier();
    int realmGet$currencyEarned();
    int realmGet$maximumPoints();
    int realmGet$minimumPoints();
    int realmGet$pointsConversionThreshold();
    long realmGet$tierId();
}
