/*
 * Abstract Realm base for cached addresses; when an instance is a RealmObjectProxy, the
 * constructor calls realm$injectObjectContext before subclass construction continues.
 */
package app.data.realm;

import io.realm.RealmObject;
import io.realm.app_data_realm_BaseCachedAddressRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public abstract class BaseCachedAddress extends RealmObject implements app_data_realm_BaseCachedAddressRealmProxyInterface {

    public BaseCachedAddress() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
