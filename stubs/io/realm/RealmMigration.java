// Stand-in for Realm Java's io.realm.RealmMigration: part of the in-memory Realm replacement.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
