package app.data.realm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.r1_2;

public abstract class AbstractRealmEntity extends RealmObject implements r1_2 {
    public AbstractRealmEntity() {
        // Only a proxy subclass makes this call; a plain instance skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).e1();
        }
    }
}
