/*
 * Abstract Realm base for cached order items; when an instance is a RealmObjectProxy, the
 * constructor calls realm$injectObjectContext before subclass construction continues.
 */
package app.data.realm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_data_realm_BaseCachedOrderItemRealmProxyInterface;

public abstract class BaseCachedOrderItem extends RealmObject implements app_data_realm_BaseCachedOrderItemRealmProxyInterface {

    public BaseCachedOrderItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
