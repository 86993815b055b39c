/*
 * Abstract RealmObject base with no fields of its own; when an instance is a RealmObjectProxy, its
 * constructor asks Realm to inject the object context.
 */
package app.data.realm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_data_realm_AbstractRealmEntityRealmProxyInterface;

public abstract class AbstractRealmEntity extends RealmObject implements app_data_realm_AbstractRealmEntityRealmProxyInterface {
    public AbstractRealmEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
