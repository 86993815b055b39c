// The model proxy interface that Realm's annotation processor generates for
// com.seltatix.DrabeLioCoreSDK.Models.RealmModelBase (its realmGet$/realmSet$ accessors).
package io.realm;


public interface com_seltatix_DrabeLioCoreSDK_Models_RealmModelBaseRealmProxyInterface {

}
