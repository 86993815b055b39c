// Part of the in-memory replacement of Realm Java (io.realm:realm-android-library 10.x, whose native
// core cannot load on a desktop JVM). One store per RealmConfiguration file name, kept for the life of
// the process: typed objects by class (what Realm, RealmQuery and RealmResults read and write) and,
// for the migration API, a dynamic schema with its rows (what DynamicRealm reads and writes).
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

final class InMemoryStore {
    private static final Map<String, InMemoryStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    final String name;
    final ReentrantLock writeLock = new ReentrantLock();
    /** Schema version of the data held; -1 while nothing was ever opened. */
    volatile long version = -1;
    private final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();
    /** The open write transaction's rows as last committed, of each class it changed; null with none open. */
    volatile Map<Class<?>, List<RealmModel>> undo;
    /** Dynamic schema and rows; created by the first DynamicRealm opened on this store. */
    RealmSchema dynamicSchema;

    private InMemoryStore(String name) {
        this.name = name;
    }

    static synchronized InMemoryStore forName(String name) {
        return STORES.computeIfAbsent(name, InMemoryStore::new);
    }

    static synchronized boolean delete(String name) {
        return STORES.remove(name) != null;
    }

    synchronized void clear() {
        for (List<RealmModel> table : tables.values()) {
            for (RealmModel m : table) {
                detach(m);
            }
        }
        tables.clear();
        dynamicSchema = null;
    }

    /** The rows of a class: as last committed, read on another thread than a write transaction's, as with Realm. */
    synchronized List<RealmModel> snapshot(Class<?> cls) {
        Map<Class<?>, List<RealmModel>> committed = writeLock.isHeldByCurrentThread() ? null : undo;
        List<RealmModel> table = committed != null && committed.containsKey(cls) ? committed.get(cls) : tables.get(cls);
        return table == null ? new ArrayList<>() : new ArrayList<>(table);
    }

    synchronized boolean contains(RealmModel object) {
        List<RealmModel> table = tables.get(object.getClass());
        if (table == null) {
            return false;
        }
        for (RealmModel m : table) {
            if (m == object) {
                return true;
            }
        }
        return false;
    }

    synchronized boolean remove(RealmModel object) {
        List<RealmModel> table = tables.get(object.getClass());
        if (table == null) {
            return false;
        }
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                table.remove(i);
                detach(object);
                return true;
            }
        }
        return false;
    }

    synchronized void removeAll(Class<?> cls) {
        List<RealmModel> table = tables.remove(cls);
        if (table != null) {
            for (RealmModel m : table) {
                detach(m);
            }
        }
    }

    /** Puts back the rows a class had before a cancelled transaction. */
    synchronized void restore(Class<?> cls, List<RealmModel> rows) {
        List<RealmModel> current = tables.get(cls);
        if (current != null) {
            for (RealmModel m : current) {
                boolean kept = false;
                for (RealmModel r : rows) {
                    kept |= r == m;
                }
                if (!kept) {
                    detach(m);
                }
            }
        }
        List<RealmModel> table = new ArrayList<>(rows);
        tables.put(cls, table);
        for (RealmModel m : table) {
            if (m instanceof RealmObject) {
                ((RealmObject) m).store = this;
                ((RealmObject) m).deleted = false;
            }
        }
    }

    /** Deletes every typed object, first noting each table's rows in undo. */
    synchronized void clearTyped(Map<Class<?>, List<RealmModel>> undo) {
        for (Map.Entry<Class<?>, List<RealmModel>> e : tables.entrySet()) {
            undo.putIfAbsent(e.getKey(), new ArrayList<>(e.getValue()));
            for (RealmModel m : e.getValue()) {
                detach(m);
            }
        }
        tables.clear();
    }

    synchronized <E extends RealmModel> E create(Class<E> cls) {
        E object = newInstance(cls);
        for (Field f : fields(cls)) {
            if (f.getType() == RealmList.class && read(f, object) == null) {
                write(f, object, new RealmList<>());
            }
        }
        attach(object);
        return object;
    }

    /** Copies an unmanaged object graph into the store and returns the managed copy. */
    synchronized <E extends RealmModel> E copy(E object, boolean update) {
        return copy(object, update, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copy(E source, boolean update, IdentityHashMap<Object, Object> done) {
        if (source == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (storeOf(source) == this) {
            return source;
        }
        Object already = done.get(source);
        if (already != null) {
            return (E) already;
        }
        Class<E> cls = (Class<E>) source.getClass();
        Field pk = primaryKey(cls);
        E target = null;
        if (pk != null) {
            Object key = read(pk, source);
            E existing = (E) findByKey(cls, pk, key);
            if (existing != null) {
                if (!update) {
                    throw new IllegalArgumentException("Primary key value already exists: " + key
                            + " . (existing object: " + cls.getSimpleName() + ")");
                }
                target = existing;
            }
        }
        boolean added = false;
        if (target == null) {
            target = newInstance(cls);
            added = true;
        }
        done.put(source, target);
        for (Field f : fields(cls)) {
            Object value = read(f, source);
            if (value == null && f.getType() == RealmList.class) {
                // a managed object's list field is never null, as with Realm
                value = new RealmList<>();
            }
            if (value instanceof RealmModel) {
                value = copy((RealmModel) value, update, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.add(element instanceof RealmModel ? copy((RealmModel) element, update, done) : element);
                }
                value = list;
            } else if (value instanceof Date) {
                value = new Date(((Date) value).getTime());
            } else if (value instanceof byte[]) {
                value = ((byte[]) value).clone();
            }
            write(f, target, value);
        }
        if (added) {
            attach(target);
        }
        return target;
    }

    private RealmModel findByKey(Class<?> cls, Field pk, Object key) {
        List<RealmModel> table = tables.get(cls);
        if (table == null) {
            return null;
        }
        for (RealmModel m : table) {
            if (Objects.equals(read(pk, m), key)) {
                return m;
            }
        }
        return null;
    }

    private void attach(RealmModel object) {
        tables.computeIfAbsent(object.getClass(), c -> new ArrayList<>()).add(object);
        if (object instanceof RealmObject) {
            ((RealmObject) object).store = this;
        }
    }

    private static void detach(RealmModel object) {
        if (object instanceof RealmObject) {
            ((RealmObject) object).store = null;
            ((RealmObject) object).deleted = true;
        }
    }

    static InMemoryStore storeOf(RealmModel object) {
        return object instanceof RealmObject ? ((RealmObject) object).store : null;
    }

    static Field primaryKey(Class<?> cls) {
        for (Field f : fields(cls)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    /** The persisted fields of a model class: all instance fields below RealmObject, less @Ignore. */
    static synchronized List<Field> fields(Class<?> cls) {
        List<Field> result = FIELDS.get(cls);
        if (result == null) {
            result = new ArrayList<>();
            for (Class<?> c = cls; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                            || f.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    f.setAccessible(true);
                    result.add(f);
                }
            }
            FIELDS.put(cls, result);
        }
        return result;
    }

    static Field field(Class<?> cls, String name) {
        for (Field f : fields(cls)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + cls.getSimpleName() + "'.");
    }

    static Object read(Field f, Object target) {
        try {
            return f.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field f, Object target, Object value) {
        try {
            f.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Because of setAccessible, a private or package-private no-argument constructor is accepted
     * too, where Realm Java requires model classes to declare a public one.
     */
    private static <E> E newInstance(Class<E> cls) {
        try {
            Constructor<E> c = cls.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("A RealmModel needs a public no-argument constructor: " + cls.getName(), e);
        }
    }
}
