/*
 * Abstract Realm base class with no fields of its own. Its constructor only injects the object
 * context when the instance is a RealmObjectProxy.
 */
package app.data.realm;

import io.realm.RealmObject;
import io.realm.app_data_realm_RealmCountedBaseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public abstract class RealmCountedBase extends RealmObject implements app_data_realm_RealmCountedBaseRealmProxyInterface {
  public RealmCountedBase() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }
}
