// Stand-in for Realm Java's io.realm.RealmResults: part of the in-memory Realm replacement. Holds the
// rows a query matched when it ran; deleting through it removes them from their store.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final RealmQuery.Source<E> source;
    /**
     * Fixed when the query ran: unlike Realm Java's live results, later writes to the store
     * neither add nor drop rows here, and objects deleted by other means stay in this list.
     */
    private final List<E> rows;

    RealmResults(RealmQuery.Source<E> source, List<E> rows) {
        this.source = source;
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public E first() {
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(0);
    }

    public E last() {
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(rows.size() - 1);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        RealmQuery<E> q = new RealmQuery<>(new RealmQuery.Source<E>() {
            @Override
            public List<E> rows() {
                return new ArrayList<>(rows);
            }

            @Override
            public Object value(E row, String field) {
                return source.value(row, field);
            }

            @Override
            public void checkField(String field) {
                source.checkField(field);
            }

            @Override
            public InMemoryStore store() {
                return source.store();
            }
        });
        return new RealmResults<>(source, q.sort(fieldName, sortOrder).findAll().rows);
    }

    public boolean deleteAllFromRealm() {
        InMemoryStore store = source.store();
        if (!store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
        if (rows.isEmpty()) {
            return false;
        }
        for (E row : rows) {
            if (row instanceof DynamicRealmObject) {
                ((DynamicRealmObject) row).deleteFromRealm();
            } else {
                store.remove((RealmModel) row);
            }
        }
        rows.clear();
        return true;
    }

    public boolean isValid() {
        return true;
    }

    public boolean load() {
        return true;
    }
}
