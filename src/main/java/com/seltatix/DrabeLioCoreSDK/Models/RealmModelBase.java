package com.seltatix.DrabeLioCoreSDK.Models;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.t4;

/**
 * Abstract, so only subclasses run this constructor. The injection step acts only on instances
 * that are RealmObjectProxy.
 */
public abstract class RealmModelBase extends RealmObject implements t4 {

    public RealmModelBase() {
        // Managed proxy instances need their object context set up on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

}
