package app.data.realm;

import io.realm.RealmObject;
import io.realm.f3_2;
import io.realm.internal.RealmObjectProxy;

/**
 * The constructor injects the Realm context only for proxy subclasses.
 */
public abstract class BaseCachedAddress extends RealmObject implements f3_2 {

    public BaseCachedAddress() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
