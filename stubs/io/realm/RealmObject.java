// Stand-in for Realm Java's io.realm.RealmObject: part of the in-memory Realm replacement. An object
// is managed once it is held by a store (copyToRealm, createObject or a query result).
package io.realm;

public abstract class RealmObject implements RealmModel {
    transient InMemoryStore store;
    transient boolean deleted;

    public void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public boolean isValid() {
        return isValid(this);
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        InMemoryStore store = InMemoryStore.storeOf(object);
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (!store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
        store.remove(object);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        if (object instanceof RealmObject) {
            return !((RealmObject) object).deleted;
        }
        return object != null;
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return InMemoryStore.storeOf(object) != null;
    }
}
