package com.seltatix.DrabeLioCoreSDK.Models;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_DrabeLioCoreSDK_Models_RealmModelBaseRealmProxyInterface;

/**
 * Abstract, so only subclasses run this constructor. The injection step acts only on instances
 * that are RealmObjectProxy.
 */
public abstract class RealmModelBase extends RealmObject implements com_seltatix_DrabeLioCoreSDK_Models_RealmModelBaseRealmProxyInterface {

    public RealmModelBase() {
        // Managed proxy instances need their object context set up on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

}
