// Stand-in for Realm Java's io.realm.Realm (io.realm:realm-android-library 10.x): the native Realm core
// cannot load on a desktop JVM, so this small replacement keeps each configuration's data in memory
// (InMemoryStore) for the life of the process. It covers what the app calls: init, default
// configuration, getDefaultInstance/getInstance (which run the configured RealmMigration over a store
// that holds older dynamic data), transactions (one writer at a time; cancel drops the objects added
// or restores those deleted in the transaction, not field edits), where(), copyToRealm(OrUpdate) by
// @PrimaryKey, createObject, delete, close.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Realm implements java.io.Closeable {
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final InMemoryStore store;
    private boolean closed;
    private Map<Class<?>, List<RealmModel>> undo;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration, InMemoryStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            Context app = context.getApplicationContext();
            applicationContext = app != null ? app : context;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            if (applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Set default configuration by using `RealmConfiguration.setDefaultConfiguration(RealmConfiguration)`.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        if (applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        InMemoryStore store = InMemoryStore.forName(configuration.getRealmFileName());
        // As with a Realm file, only a schema change waits for the writer; an open transaction on
        // another thread doesn't keep an up-to-date store from opening.
        if (store.version != configuration.getSchemaVersion()) {
            store.writeLock.lock();
            try {
                open(store, configuration);
            } finally {
                store.writeLock.unlock();
            }
        }
        // Each call builds a fresh instance, whereas Realm Java hands back the thread's cached
        // instance and counts references, so there closing one handle does not close the others.
        return new Realm(configuration, store);
    }

    /** Brings the store to the configuration's schema version, as opening a Realm file does. */
    private static void open(InMemoryStore store, RealmConfiguration configuration) {
        long wanted = configuration.getSchemaVersion();
        if (store.version == -1) {
            store.version = wanted;
            return;
        }
        if (store.version > wanted) {
            throw new IllegalArgumentException(String.format("Provided schema version %d is less than last set version %d.",
                    wanted, store.version));
        }
        if (store.version < wanted) {
            if (configuration.shouldDeleteRealmIfMigrationNeeded()) {
                store.clear();
            } else if (configuration.getMigration() != null && store.dynamicSchema != null) {
                DynamicRealm dynamic = new DynamicRealm(configuration, store);
                configuration.getMigration().migrate(dynamic, store.version, wanted);
            }
            store.version = wanted;
        }
    }

    /**
     * The store is dropped even while instances on it are open; those keep their detached store.
     * Realm Java instead throws IllegalStateException when deleting a Realm that is still open.
     */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        return InMemoryStore.delete(configuration.getRealmFileName());
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * Always false, because this stub has no frozen instances.
     */
    public boolean isFrozen() {
        return false;
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * Only the closed flag is checked here. Realm Java also throws IllegalStateException when an
     * instance is used from a thread other than the one that opened it.
     */
    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (!isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    public boolean isInTransaction() {
        return undo != null;
    }

    public void beginTransaction() {
        checkOpen();
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.writeLock.lock();
        store.undo = undo = new ConcurrentHashMap<>();
    }

    public void commitTransaction() {
        checkInTransaction();
        store.undo = undo = null;
        store.writeLock.unlock();
    }

    public void cancelTransaction() {
        checkInTransaction();
        Map<Class<?>, List<RealmModel>> before = undo;
        for (Map.Entry<Class<?>, List<RealmModel>> e : before.entrySet()) {
            store.restore(e.getKey(), e.getValue());
        }
        store.undo = undo = null;
        store.writeLock.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /** Remembers the rows of a class as they were before this transaction first changed them. */
    private void remember(Class<?> cls) {
        if (!undo.containsKey(cls)) {
            undo.put(cls, store.snapshot(cls));
        }
    }

    private void rememberGraph(Object object) {
        if (object instanceof RealmModel) {
            if (undo.containsKey(object.getClass())) {
                return;
            }
            remember(object.getClass());
            for (java.lang.reflect.Field f : InMemoryStore.fields(object.getClass())) {
                Object v = InMemoryStore.read(f, object);
                if (v instanceof RealmModel) {
                    rememberGraph(v);
                } else if (v instanceof RealmList) {
                    for (Object element : (RealmList<?>) v) {
                        rememberGraph(element);
                    }
                }
            }
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        final Class<E> cls = clazz;
        return new RealmQuery<>(new RealmQuery.Source<E>() {
            @Override
            @SuppressWarnings("unchecked")
            public List<E> rows() {
                return (List<E>) (List<?>) store.snapshot(cls);
            }

            @Override
            public Object value(E row, String field) {
                return InMemoryStore.read(InMemoryStore.field(cls, field), row);
            }

            @Override
            public void checkField(String field) {
                InMemoryStore.field(cls, field);
            }

            @Override
            public InMemoryStore store() {
                if (isInTransaction()) {
                    remember(cls);
                }
                return store;
            }
        });
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkInTransaction();
        remember(clazz);
        return store.create(clazz);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        rememberGraph(object);
        return store.copy(object, false);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> result = new ArrayList<>();
        for (E object : objects) {
            result.add(copyToRealm(object));
        }
        return result;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        if (InMemoryStore.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        rememberGraph(object);
        return store.copy(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> result = new ArrayList<>();
        for (E object : objects) {
            result.add(copyToRealmOrUpdate(object));
        }
        return result;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        remember(clazz);
        store.removeAll(clazz);
    }

    public void deleteAll() {
        checkInTransaction();
        store.clearTyped(undo);
    }

    @Override
    public void close() {
        if (isInTransaction()) {
            cancelTransaction();
        }
        closed = true;
    }
}
