// Stand-in for the model proxy interface that Realm's annotation processor generates for
// com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmLoyaltyTier (its realmGet$/realmSet$ accessors): part of the in-memory Realm replacement.
package io.realm;


public interface com_seltatix_DrabeLioCoreSDK_Models_RealmModels_RealmLoyaltyTierRealmProxyInterface {

}
