// Stand-in for Realm Java's io.realm.DynamicRealmObject: part of the in-memory Realm replacement. A row
// of a dynamic class, read and written by field name; values are kept in the field's declared type.
package io.realm;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class DynamicRealmObject extends RealmObject {
    final RealmObjectSchema schema;
    final Map<String, Object> values = new LinkedHashMap<>();
    private boolean deleted;

    DynamicRealmObject(RealmObjectSchema schema) {
        this.schema = schema;
    }

    public String getType() {
        return schema.getClassName();
    }

    public boolean hasField(String fieldName) {
        return schema.hasField(fieldName);
    }

    @Override
    public boolean isValid() {
        return !deleted;
    }

    public Object get(String fieldName) {
        schema.def(fieldName);
        return values.get(fieldName);
    }

    private Number number(String fieldName) {
        Object v = get(fieldName);
        if (!(v instanceof Number)) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not hold a number: " + v);
        }
        return (Number) v;
    }

    public int getInt(String fieldName) {
        return number(fieldName).intValue();
    }

    public long getLong(String fieldName) {
        return number(fieldName).longValue();
    }

    public double getDouble(String fieldName) {
        return number(fieldName).doubleValue();
    }

    public float getFloat(String fieldName) {
        return number(fieldName).floatValue();
    }

    public boolean getBoolean(String fieldName) {
        Object v = get(fieldName);
        if (!(v instanceof Boolean)) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not hold a boolean: " + v);
        }
        return (Boolean) v;
    }

    /**
     * A value that is not a String ends in a ClassCastException from the cast, where Realm Java
     * throws IllegalArgumentException for a field of another type.
     */
    public String getString(String fieldName) {
        return (String) get(fieldName);
    }

    public Date getDate(String fieldName) {
        return (Date) get(fieldName);
    }

    @SuppressWarnings("unchecked")
    public RealmList<DynamicRealmObject> getList(String fieldName) {
        return (RealmList<DynamicRealmObject>) get(fieldName);
    }

    static Object coerce(RealmObjectSchema.FieldDef def, Object value) {
        if (value == null) {
            if (def.type.isPrimitive() && !def.list) {
                throw new IllegalArgumentException("Primitive fields cannot be set to null.");
            }
            return null;
        }
        if (def.list) {
            return value;
        }
        Class<?> t = def.type;
        if (value instanceof Number) {
            Number n = (Number) value;
            if (t == int.class || t == Integer.class) return n.intValue();
            if (t == long.class || t == Long.class) return n.longValue();
            if (t == short.class || t == Short.class) return n.shortValue();
            if (t == byte.class || t == Byte.class) return n.byteValue();
            if (t == double.class || t == Double.class) return n.doubleValue();
            if (t == float.class || t == Float.class) return n.floatValue();
        }
        boolean ok = (t == String.class && value instanceof String)
                || ((t == boolean.class || t == Boolean.class) && value instanceof Boolean)
                || (t == Date.class && value instanceof Date)
                || (t == byte[].class && value instanceof byte[])
                || (t == DynamicRealmObject.class && value instanceof DynamicRealmObject);
        if (!ok) {
            throw new IllegalArgumentException("Value " + value + " does not fit a field of type " + t.getSimpleName());
        }
        return value;
    }

    /**
     * The write happens without checking for an open write transaction, unlike Realm Java, which
     * throws IllegalStateException when a managed object is changed outside one.
     */
    public void set(String fieldName, Object value) {
        values.put(fieldName, coerce(schema.def(fieldName), value));
    }

    public void setLong(String fieldName, long value) {
        set(fieldName, value);
    }

    public void setDouble(String fieldName, double value) {
        set(fieldName, value);
    }

    public void setString(String fieldName, String value) {
        set(fieldName, value);
    }

    public void setDate(String fieldName, Date value) {
        set(fieldName, value);
    }

    /**
     * The row is removed with no write transaction required, whereas Realm Java throws
     * IllegalStateException outside one.
     */
    @Override
    public void deleteFromRealm() {
        schema.removeRow(this);
        deleted = true;
    }

    @Override
    public String toString() {
        return schema.getClassName() + values;
    }
}
