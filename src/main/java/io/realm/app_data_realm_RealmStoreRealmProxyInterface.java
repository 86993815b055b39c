// The model proxy interface that Realm's annotation processor generates for
// app.data.realm.RealmStore (its realmGet$/realmSet$ accessors).
package io.realm;

import app.data.realm.RealmAddress;
import app.data.realm.RealmStringPair;

/**
 * Read accessors of a cached store, implemented by Realm's generated proxy class.
 */
public interface app_data_realm_RealmStoreRealmProxyInterface {
    /**
     * A link to a separate RealmAddress object.
     */
    RealmAddress realmGet$address();
    /**
     * labels is a list of string pairs and attributes a list of plain strings, while amenities is
     * one String.
     */
    RealmList<RealmStringPair> realmGet$labels();
    RealmList<String> realmGet$attributes();
    String realmGet$amenities();
    String realmGet$customerFacingMessage();
    String realmGet$name();
    String realmGet$phone();
    String realmGet$storeNumber();
    boolean realmGet$available();
    boolean realmGet$favorite();
    boolean realmGet$recentlyOrdered();
    boolean realmGet$supportingLoyalty();
    boolean realmGet$supportingOrderAhead();
    boolean realmGet$supportsCurbside();
    boolean realmGet$supportsDispatch();
    boolean realmGet$supportsPayments();
    boolean realmGet$supportsRewards();
    boolean realmGet$supportsTips();
    double realmGet$latitude();
    double realmGet$longitude();
    /**
     * storeId and storeOrderId are two separate long identifiers, so code must not use one where
     * the other is expected.
     */
    long realmGet$storeId();
    long realmGet$storeOrderId();
}
