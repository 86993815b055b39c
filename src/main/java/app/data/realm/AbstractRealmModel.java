/*
 * Abstract RealmObject base without fields; its constructor injects the object context only when
 * the instance is a RealmObjectProxy, and otherwise does nothing.
 */
package app.data.realm;

import io.realm.RealmObject;
import io.realm.app_data_realm_AbstractRealmModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public abstract class AbstractRealmModel extends RealmObject implements app_data_realm_AbstractRealmModelRealmProxyInterface {
    public AbstractRealmModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
