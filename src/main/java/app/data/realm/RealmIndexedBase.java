package app.data.realm;

import io.realm.RealmObject;
import io.realm.f2_2;
import io.realm.internal.RealmObjectProxy;

public abstract class RealmIndexedBase extends RealmObject implements f2_2 {
  public abstract void setIndex(int index);

  public RealmIndexedBase() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // Calls the subclass setIndex before the subclass's own field initializers run.
    this.setIndex(1);
  }
}
