/*
 * Abstract Realm base class whose constructor injects the proxy object context first, then starts
 * every instance at index 1 through the subclass's setIndex.
 */
package app.data.realm;

import io.realm.RealmObject;
import io.realm.app_data_realm_RealmIndexedBaseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public abstract class RealmIndexedBase extends RealmObject implements app_data_realm_RealmIndexedBaseRealmProxyInterface {
  public abstract void setIndex(int index);

  public RealmIndexedBase() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    this.setIndex(1);
  }
}
