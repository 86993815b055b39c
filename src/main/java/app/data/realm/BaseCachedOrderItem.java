package app.data.realm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.j3_2;

/**
 * The constructor injects the Realm context only for proxy subclasses.
 */
public abstract class BaseCachedOrderItem extends RealmObject implements j3_2 {

    public BaseCachedOrderItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
