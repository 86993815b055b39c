package app.data.realm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.l4_2;

/**
 * Abstract Realm base; subclasses get this proxy context injection through the implicit super
 * call.
 */
public abstract class AbstractRealmOrderBase extends RealmObject implements l4_2 {
    public AbstractRealmOrderBase() {
        // Realm proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
