// Stand-in for Realm Java's io.realm.RealmList: part of the in-memory Realm replacement. A plain
// ordered list; Realm copies it element by element when its owner is copied into a store.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RealmList<E> extends AbstractList<E> {
    private final List<E> items = new ArrayList<>();

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        if (objects == null) {
            throw new IllegalArgumentException("The objects argument cannot be null");
        }
        items.addAll(Arrays.asList(objects));
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int location, E element) {
        items.add(location, element);
    }

    @Override
    public E set(int location, E element) {
        return items.set(location, element);
    }

    @Override
    public E remove(int location) {
        return items.remove(location);
    }

    public E first() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return items.get(0);
    }

    public E last() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return items.get(items.size() - 1);
    }

    /**
     * Always false here, even for a list held by an object in a store, whereas Realm Java reports
     * lists of managed objects as managed.
     */
    public boolean isManaged() {
        return false;
    }

    public boolean isValid() {
        return true;
    }
}
