// Stand-in for Realm Java's io.realm.FieldAttribute: part of the in-memory Realm replacement.
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
