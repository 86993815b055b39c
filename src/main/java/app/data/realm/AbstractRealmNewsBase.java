/*
 * Abstract Realm model root with no fields; its constructor injects the object context only when
 * the instance is a Realm proxy, and any subclass constructor runs it first.
 */
package app.data.realm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_data_realm_AbstractRealmNewsBaseRealmProxyInterface;

public abstract class AbstractRealmNewsBase extends RealmObject implements app_data_realm_AbstractRealmNewsBaseRealmProxyInterface {
    public AbstractRealmNewsBase() {
        // Realm proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
