package app.data.realm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.r3_2;

public abstract class RealmMarkerBase extends RealmObject implements r3_2 {
  /**
   * Realm proxy instances get their object context bound before anything else.
   */
  public RealmMarkerBase() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }
}
