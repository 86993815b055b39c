/*
 * Abstract Realm base class with no fields of its own; its constructor only injects the object
 * context for proxy instances.
 */
package app.data.realm;

import io.realm.RealmObject;
import io.realm.app_data_realm_RealmTimedBaseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public abstract class RealmTimedBase extends RealmObject implements app_data_realm_RealmTimedBaseRealmProxyInterface {
  public RealmTimedBase() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }
}
