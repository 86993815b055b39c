package app.data.realm;

import io.realm.RealmObject;
import io.realm.h3_2;
import io.realm.internal.RealmObjectProxy;

public abstract class AbstractRealmModel extends RealmObject implements h3_2 {
    public AbstractRealmModel() {
        // Only a proxy subclass makes this call; a plain instance skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).e1();
        }
    }
}
