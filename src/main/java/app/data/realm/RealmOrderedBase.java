package app.data.realm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.t3_2;

public abstract class RealmOrderedBase extends RealmObject implements t3_2 {
  /**
   * Realm proxy instances get their object context bound before anything else.
   */
  public RealmOrderedBase() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }
}
