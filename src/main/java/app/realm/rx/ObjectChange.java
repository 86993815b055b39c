/*
 * Pairs a Realm model with an optional changeset, so the pair can be emitted as one value and
 * compared by content.
 */
package app.realm.rx;

import io.realm.ObjectChangeSet;
import io.realm.RealmModel;

public class ObjectChange {
    /**
     * The object the changeset refers to.
     */
    private final RealmModel object;

    /**
     * Changeset for the object
     */
    private final ObjectChangeSet changeset;

    public ObjectChange(RealmModel object, ObjectChangeSet changeset) {
        this.object = object;
        this.changeset = changeset;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ObjectChange that = (ObjectChange) o;

        // The object must be non-null, or equals throws NullPointerException; only the changeset
        // may be null.
        if (!object.equals(that.object)) return false;
        return changeset != null ? changeset.equals(that.changeset) : that.changeset == null;
    }

    @Override
    public int hashCode() {
        // Matches equals: a null changeset adds 0, so two changes with equal objects and null
        // changesets hash alike.
        int result = object.hashCode();
        result = 31 * result + (changeset != null ? changeset.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ObjectChange{object=" + object + ", changeset=" + changeset + "}";
    }
}
