package app.data.realm;

import io.realm.RealmObject;
import io.realm.b4_2;
import io.realm.internal.RealmObjectProxy;

public abstract class RealmCountedBase extends RealmObject implements b4_2 {
  /**
   * Realm proxy instances get their object context bound before anything else.
   */
  public RealmCountedBase() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }
}
