// The model proxy interface that Realm's annotation processor generates for
// com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmAutoReload (its realmGet$/realmSet$ accessors).
package io.realm;

import java.util.Date;

public interface com_seltatix_DrabeLioCoreSDK_Models_RealmModels_RealmAutoReloadRealmProxyInterface {
    Date realmGet$endDate();
    Date realmGet$startDate();
    String realmGet$billingZip();
    String realmGet$source();
    boolean realmGet$active();
    double realmGet$amount();
    double realmGet$threshold();
}
