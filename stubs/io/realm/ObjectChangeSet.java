// Stand-in for Realm Java's io.realm.ObjectChangeSet: part of the in-memory Realm replacement.
package io.realm;

public interface ObjectChangeSet {
    boolean isDeleted();

    String[] getChangedFields();

    boolean isFieldChanged(String fieldName);
}
