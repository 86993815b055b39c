// The model proxy interface that Realm's annotation processor generates for
// com.seltatix.DrabeLioCoreSDK.Models.RealmModelBase (its realmGet$/realmSet$ accessors), written by hand like the $$Parcelable classes.
package io.realm;


public interface com_seltatix_DrabeLioCoreSDK_Models_RealmModelBaseRealmProxyInterface {

}
