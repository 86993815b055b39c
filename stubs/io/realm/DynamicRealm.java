// Stand-in for Realm Java's io.realm.DynamicRealm: part of the in-memory Realm replacement. It works on
// a store's dynamic schema and rows (string class names, DynamicRealmObject rows), the form a
// RealmMigration is given.
package io.realm;

import java.util.List;

public class DynamicRealm implements java.io.Closeable {
    private final RealmConfiguration configuration;
    private final InMemoryStore store;
    private boolean inTransaction;
    private boolean closed;

    DynamicRealm(RealmConfiguration configuration, InMemoryStore store) {
        this.configuration = configuration;
        this.store = store;
        synchronized (store) {
            if (store.dynamicSchema == null) {
                store.dynamicSchema = new RealmSchema(store);
            }
        }
    }

    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        InMemoryStore store = InMemoryStore.forName(configuration.getRealmFileName());
        synchronized (store) {
            if (store.version == -1) {
                store.version = configuration.getSchemaVersion();
            }
        }
        return new DynamicRealm(configuration, store);
    }

    public RealmSchema getSchema() {
        return store.dynamicSchema;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public long getVersion() {
        return store.version;
    }

    /**
     * Always false in this stub, which cannot freeze an instance; in Realm Java a frozen
     * DynamicRealm reports true.
     */
    public boolean isFrozen() {
        return false;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    /**
     * There is no closed or thread check here, unlike Realm Java, which throws
     * IllegalStateException when a Realm is used after close or from a thread other than the one
     * that opened it.
     */
    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.writeLock.lock();
        inTransaction = true;
    }

    public void commitTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
        inTransaction = false;
        store.writeLock.unlock();
    }

    public DynamicRealmObject createObject(String className) {
        return schemaOf(className).newRow(null);
    }

    public DynamicRealmObject createObject(String className, Object primaryKeyValue) {
        return schemaOf(className).newRow(primaryKeyValue);
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        final RealmObjectSchema schema = schemaOf(className);
        return new RealmQuery<>(new RealmQuery.Source<DynamicRealmObject>() {
            @Override
            public List<DynamicRealmObject> rows() {
                return schema.rowsSnapshot();
            }

            @Override
            public Object value(DynamicRealmObject row, String field) {
                return row.get(field);
            }

            @Override
            public void checkField(String field) {
                if (!schema.hasField(field)) {
                    throw new IllegalArgumentException("Invalid query: field '" + field + "' not found in class '" + className + "'.");
                }
            }

            @Override
            public InMemoryStore store() {
                return store;
            }
        });
    }

    private RealmObjectSchema schemaOf(String className) {
        RealmObjectSchema schema = store.dynamicSchema.get(className);
        if (schema == null) {
            throw new IllegalArgumentException("Class does not exist in the Realm and cannot be queried: " + className);
        }
        return schema;
    }

    @Override
    public void close() {
        if (inTransaction) {
            commitTransaction();
        }
        closed = true;
    }
}
