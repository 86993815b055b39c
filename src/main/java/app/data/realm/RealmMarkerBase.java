/*
 * Abstract Realm base class with no fields; its constructor only injects the object context for
 * RealmObjectProxy instances.
 */
package app.data.realm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_data_realm_RealmMarkerBaseRealmProxyInterface;

public abstract class RealmMarkerBase extends RealmObject implements app_data_realm_RealmMarkerBaseRealmProxyInterface {
  public RealmMarkerBase() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }
}
