// Stand-in for Realm Java's io.realm.RealmQuery: part of the in-memory Realm replacement. A query
// filters the rows of one class in a store (typed objects, or DynamicRealmObjects for DynamicRealm)
// by the predicates given, and sorts them on request.
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {
    interface Source<E> {
        List<E> rows();

        Object value(E row, String field);

        void checkField(String field);

        InMemoryStore store();
    }

    private final Source<E> source;
    private final List<Predicate<E>> predicates = new ArrayList<>();
    private Comparator<E> order;

    RealmQuery(Source<E> source) {
        this.source = source;
    }

    private RealmQuery<E> add(String field, Predicate<Object> test) {
        source.checkField(field);
        predicates.add(row -> test.test(source.value(row, field)));
        return this;
    }

    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (isIntegral(a) && isIntegral(b)) {
                return ((Number) a).longValue() == ((Number) b).longValue();
            }
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return Objects.equals(a, b);
    }

    private static boolean isIntegral(Object n) {
        return n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    /**
     * Values are compared by same() without checking the field's type, so a string given for an
     * int field matches nothing here, where Realm Java throws IllegalArgumentException.
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return add(fieldName, v -> same(v, value));
    }

    /**
     * A primitive field holds 0 or false here, so isNull on it matches nothing, whereas Realm Java
     * throws for a field that is not nullable.
     */
    public RealmQuery<E> isNull(String fieldName) {
        return add(fieldName, Objects::isNull);
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        source.checkField(fieldName);
        Comparator<E> c = (x, y) -> compare(source.value(x, fieldName), source.value(y, fieldName));
        if (sortOrder == Sort.DESCENDING) {
            c = c.reversed();
        }
        order = order == null ? c : order.thenComparing(c);
        return this;
    }

    private List<E> matches() {
        List<E> result = new ArrayList<>();
        for (E row : source.rows()) {
            boolean ok = true;
            for (Predicate<E> p : predicates) {
                if (!p.test(row)) {
                    ok = false;
                    break;
                }
            }
            if (ok) {
                result.add(row);
            }
        }
        if (order != null) {
            result.sort(order);
        }
        return result;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(source, matches());
    }

    public E findFirst() {
        List<E> m = matches();
        return m.isEmpty() ? null : m.get(0);
    }

    public long count() {
        return matches().size();
    }
}
