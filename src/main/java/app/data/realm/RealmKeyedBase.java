/*
 * Abstract Realm base class without fields. Its constructor injects the object context only when
 * the instance is a RealmObjectProxy.
 */
package app.data.realm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_data_realm_RealmKeyedBaseRealmProxyInterface;

public abstract class RealmKeyedBase extends RealmObject implements app_data_realm_RealmKeyedBaseRealmProxyInterface {
  public RealmKeyedBase() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }
}
