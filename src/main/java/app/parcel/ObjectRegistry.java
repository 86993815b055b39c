/*
 * Keeps objects in an index-addressed list so each can be referred to by position, with slot 0
 * holding null from construction. A shared placeholder object can reserve a slot that set later
 * fills.
 */
package app.parcel;

import java.util.ArrayList;
import java.util.List;

public final class ObjectRegistry {

    private static final Object PLACEHOLDER = new Object();
    private final List items = new ArrayList();

    // Index 0 is reserved for null.
    public ObjectRegistry() {
        this.add(null);
    }

    public boolean isValidIndex(int i) {
        return i < this.items.size();
    }

    public Object get(int i) {
        return this.items.get(i);
    }

    public int indexOf(Object object) {
        for (int i = 0; i < this.items.size(); ++i) {
            // Compares by identity, so two equal but distinct objects get separate indexes, and
            // indexOf(null) returns 0.
            if (this.items.get(i) == object) {
                return i;
            }
        }

        return -1;
    }

    public boolean isPlaceholder(int i) {
        return this.items.get(i) == PLACEHOLDER;
    }

    public int add(Object object) {
        this.items.add(object);
        return this.items.size() - 1;
    }

    public void set(int i, Object object) {
        // An existing slot is replaced in place; when i equals the size, the object is appended
        // instead.
        if (this.items.size() > i) {
            this.items.remove(i);
        }

        this.items.add(i, object);
    }

    public int addPlaceholder() {
        return this.add(PLACEHOLDER);
    }
}
