package app.data.realm;

import io.realm.RealmObject;
import io.realm.h2_2;
import io.realm.internal.RealmObjectProxy;

public abstract class RealmTimedBase extends RealmObject implements h2_2 {
  /**
   * Realm proxy instances get their object context bound before anything else.
   */
  public RealmTimedBase() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }
}
