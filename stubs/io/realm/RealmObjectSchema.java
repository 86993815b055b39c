// Stand-in for Realm Java's io.realm.RealmObjectSchema: part of the in-memory Realm replacement. One
// class of a store's dynamic schema: its fields (name, type, links), its primary key and its rows,
// which schema changes (add, remove, rename, transform) rewrite in place.
package io.realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RealmObjectSchema {
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    static final class FieldDef {
        final Class<?> type;
        final boolean list;
        final RealmObjectSchema link;

        FieldDef(Class<?> type, boolean list, RealmObjectSchema link) {
            this.type = type;
            this.list = list;
            this.link = link;
        }

        Object defaultValue() {
            if (list) {
                return new RealmList<>();
            }
            if (type == int.class || type == short.class || type == byte.class) {
                return 0;
            }
            if (type == long.class) {
                return 0L;
            }
            if (type == double.class) {
                return 0d;
            }
            if (type == float.class) {
                return 0f;
            }
            if (type == boolean.class) {
                return false;
            }
            return null;
        }
    }

    /**
     * Unlike Realm Java 10, which also accepts ObjectId, Decimal128 and UUID fields, this set
     * makes addField throw IllegalArgumentException for those types.
     */
    private static final Set<Class<?>> SUPPORTED = new HashSet<>(java.util.Arrays.asList(
            int.class, Integer.class, long.class, Long.class, short.class, Short.class, byte.class, Byte.class,
            double.class, Double.class, float.class, Float.class, boolean.class, Boolean.class,
            String.class, Date.class, byte[].class));

    private final InMemoryStore store;
    private final String className;
    private final Map<String, FieldDef> fields = new LinkedHashMap<>();
    private final List<DynamicRealmObject> rows = new ArrayList<>();
    private String primaryKey;

    RealmObjectSchema(InMemoryStore store, String className) {
        this.store = store;
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public boolean hasField(String fieldName) {
        synchronized (store) {
            return fields.containsKey(fieldName);
        }
    }

    public String getPrimaryKey() {
        if (primaryKey == null) {
            throw new IllegalStateException(className + " doesn't have a primary key.");
        }
        return primaryKey;
    }

    FieldDef def(String fieldName) {
        synchronized (store) {
            FieldDef def = fields.get(fieldName);
            if (def == null) {
                throw new IllegalArgumentException("Illegal Argument: Field not found: " + fieldName + " in " + className);
            }
            return def;
        }
    }

    private RealmObjectSchema put(String fieldName, FieldDef def) {
        synchronized (store) {
            // Names of any length pass here, while Realm Java also rejects field names longer than
            // 63 characters.
            if (fieldName == null || fieldName.isEmpty()) {
                throw new IllegalArgumentException("Field name can not be null or empty");
            }
            if (fields.containsKey(fieldName)) {
                throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
            }
            fields.put(fieldName, def);
            for (DynamicRealmObject row : rows) {
                row.values.put(fieldName, def.defaultValue());
            }
            return this;
        }
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (!SUPPORTED.contains(fieldType)) {
            throw new IllegalArgumentException("Realm doesn't support this field type: " + fieldName + "(" + fieldType + ")");
        }
        put(fieldName, new FieldDef(fieldType, false, null));
        // Only PRIMARY_KEY takes effect in this stub; REQUIRED and INDEXED are ignored, so a boxed
        // field stays nullable, whereas Realm Java makes a REQUIRED field non-null and indexes an
        // INDEXED one.
        for (FieldAttribute attribute : attributes) {
            if (attribute == FieldAttribute.PRIMARY_KEY) {
                addPrimaryKey(fieldName);
            }
        }
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        if (objectSchema == null) {
            throw new IllegalArgumentException("A non-null object schema must be provided");
        }
        return put(fieldName, new FieldDef(DynamicRealmObject.class, false, objectSchema));
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        if (objectSchema == null) {
            throw new IllegalArgumentException("A non-null object schema must be provided");
        }
        return put(fieldName, new FieldDef(DynamicRealmObject.class, true, objectSchema));
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        if (!SUPPORTED.contains(primitiveType)) {
            throw new IllegalArgumentException("Realm doesn't support primitive lists of this type: " + primitiveType);
        }
        return put(fieldName, new FieldDef(primitiveType, true, null));
    }

    public RealmObjectSchema removeField(String fieldName) {
        synchronized (store) {
            def(fieldName);
            fields.remove(fieldName);
            if (fieldName.equals(primaryKey)) {
                primaryKey = null;
            }
            for (DynamicRealmObject row : rows) {
                row.values.remove(fieldName);
            }
            return this;
        }
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        synchronized (store) {
            FieldDef def = def(currentFieldName);
            if (fields.containsKey(newFieldName)) {
                throw new IllegalArgumentException("Field already exists in '" + className + "': " + newFieldName);
            }
            Map<String, FieldDef> renamed = new LinkedHashMap<>();
            for (Map.Entry<String, FieldDef> e : fields.entrySet()) {
                renamed.put(e.getKey().equals(currentFieldName) ? newFieldName : e.getKey(), e.getValue());
            }
            fields.clear();
            fields.putAll(renamed);
            if (currentFieldName.equals(primaryKey)) {
                primaryKey = newFieldName;
            }
            for (DynamicRealmObject row : rows) {
                row.values.put(newFieldName, row.values.remove(currentFieldName));
            }
            return this;
        }
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        synchronized (store) {
            FieldDef def = def(fieldName);
            if (primaryKey != null) {
                throw new IllegalStateException("A primary key is already defined");
            }
            // Only list and link fields are refused as keys here; Realm Java also refuses types
            // such as double, float, boolean and Date as primary keys.
            if (def.list || def.link != null) {
                throw new IllegalArgumentException("Field '" + fieldName + "' cannot be a primary key.");
            }
            Set<Object> seen = new HashSet<>();
            for (DynamicRealmObject row : rows) {
                if (!seen.add(row.values.get(fieldName))) {
                    throw new IllegalArgumentException("Primary key field '" + fieldName + "' cannot be changed because duplicate values exist.");
                }
            }
            primaryKey = fieldName;
            return this;
        }
    }

    public RealmObjectSchema transform(Function function) {
        if (function != null) {
            for (DynamicRealmObject row : rowsSnapshot()) {
                function.apply(row);
            }
        }
        return this;
    }

    List<DynamicRealmObject> rowsSnapshot() {
        synchronized (store) {
            return new ArrayList<>(rows);
        }
    }

    DynamicRealmObject newRow(Object primaryKeyValue) {
        synchronized (store) {
            if (!store.writeLock.isHeldByCurrentThread()) {
                throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
            }
            DynamicRealmObject row = new DynamicRealmObject(this);
            for (Map.Entry<String, FieldDef> e : fields.entrySet()) {
                row.values.put(e.getKey(), e.getValue().defaultValue());
            }
            if (primaryKey != null) {
                if (primaryKeyValue == null && fields.get(primaryKey).type.isPrimitive()) {
                    throw new IllegalArgumentException("'" + className + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
                }
                for (DynamicRealmObject other : rows) {
                    if (RealmQuery.same(other.values.get(primaryKey), primaryKeyValue)) {
                        throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
                    }
                }
                row.values.put(primaryKey, DynamicRealmObject.coerce(fields.get(primaryKey), primaryKeyValue));
            }
            rows.add(row);
            return row;
        }
    }

    boolean removeRow(DynamicRealmObject row) {
        synchronized (store) {
            return rows.remove(row);
        }
    }
}
