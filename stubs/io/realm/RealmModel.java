// Stand-in for Realm Java's io.realm.RealmModel (io.realm:realm-android-library 10.x), whose native
// core cannot load on a desktop JVM: part of a small in-memory replacement of the Realm API the app calls.
package io.realm;

public interface RealmModel {
}
