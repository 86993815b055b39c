// The model proxy interface that Realm's annotation processor generates for
// app.data.realm.RealmUser (its realmGet$/realmSet$ accessors).
package io.realm;

import app.data.realm.RealmUserRelation;
import app.data.realm.RealmUserToken;

/**
 * Read accessors of the stored user, implemented by Realm's generated proxy class.
 */
public interface app_data_realm_RealmUserRealmProxyInterface {
    /**
     * The only list-valued fields; both are typed RealmLists of linked objects.
     */
    RealmList<RealmUserRelation> realmGet$relations();
    RealmList<RealmUserToken> realmGet$tokens();
    String realmGet$barCodeIdentifier();
    /**
     * birthday is kept as a String, not a Date, so any parsing is left to the caller.
     */
    String realmGet$birthday();
    String realmGet$contactNumber();
    String realmGet$emailAddress();
    String realmGet$favouriteLocations();
    String realmGet$fbUserId();
    String realmGet$firstName();
    String realmGet$gcmRegId();
    String realmGet$gender();
    String realmGet$imageUrl();
    String realmGet$lastName();
    String realmGet$loyaltyAccountNumber();
    String realmGet$qrCode();
    String realmGet$referralCode();
    String realmGet$secondaryEmailAddress();
    String realmGet$surveyAnswers();
    String realmGet$userId();
    String realmGet$zipCode();
    /**
     * The yes/no flags are primitive booleans, so reading one never returns null.
     */
    boolean realmGet$emailSubscription();
    boolean realmGet$emailVerified();
    boolean realmGet$migrationStatus();
    boolean realmGet$pushNotificationSubscription();
    boolean realmGet$termsAndConditions();
}
