package app.data.realm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.z3_2;

public abstract class RealmKeyedBase extends RealmObject implements z3_2 {
  /**
   * Realm proxy instances get their object context bound before anything else.
   */
  public RealmKeyedBase() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }
}
