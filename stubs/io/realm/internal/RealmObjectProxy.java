// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy (the interface of Realm's generated
// proxies). The in-memory replacement makes no proxies, so no model instance ever implements it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
