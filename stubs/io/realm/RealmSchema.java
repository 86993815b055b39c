// Stand-in for Realm Java's io.realm.RealmSchema: part of the in-memory Realm replacement (the dynamic
// schema of one store, by class name).
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {
    private final InMemoryStore store;
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema(InMemoryStore store) {
        this.store = store;
    }

    public RealmObjectSchema get(String className) {
        synchronized (store) {
            return classes.get(className);
        }
    }

    public boolean contains(String className) {
        synchronized (store) {
            return classes.containsKey(className);
        }
    }

    public RealmObjectSchema create(String className) {
        synchronized (store) {
            // Names of any length pass here, while Realm Java also rejects class names longer than
            // 57 characters.
            if (className == null || className.isEmpty()) {
                throw new IllegalArgumentException("Null or empty class names are not allowed");
            }
            if (classes.containsKey(className)) {
                throw new IllegalArgumentException("Class already exists: " + className);
            }
            RealmObjectSchema schema = new RealmObjectSchema(store, className);
            classes.put(className, schema);
            return schema;
        }
    }

    public void remove(String className) {
        synchronized (store) {
            if (classes.remove(className) == null) {
                throw new IllegalArgumentException("Cannot remove class because it is not in this Realm: " + className);
            }
        }
    }
}
