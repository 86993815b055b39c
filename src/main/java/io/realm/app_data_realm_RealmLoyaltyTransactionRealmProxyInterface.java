// The model proxy interface that Realm's annotation processor generates for
// app.data.realm.RealmLoyaltyTransaction (its realmGet$/realmSet$ accessors).
package io.realm;

import java.util.Date;
import app.data.realm.RealmLoyaltyRedemption;
import com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmStoreValueCard;

public interface app_data_realm_RealmLoyaltyTransactionRealmProxyInterface {
    Date realmGet$date();
    RealmLoyaltyRedemption realmGet$loyaltyRedemption();
    RealmStoreValueCard realmGet$card();
    String realmGet$description();
    String realmGet$eventTitle();
    String realmGet$eventType();
    String realmGet$eventValue();
    String realmGet$storeNumber();
    boolean realmGet$pendingRefresh();
    double realmGet$eventAmount();
}
