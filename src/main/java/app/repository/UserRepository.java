/*
 * Keeps the signed-in user in the default Realm. setCurrentUser writes it, getCurrentUser reads
 * the first stored user or throws UserNotAuthenticated when none exists, and initialize deletes
 * every stored user.
 */
package app.repository;

import com.seltatix.DrabeLioCoreSDK.Errors.UserNotAuthenticated;
import com.seltatix.DrabeLioCoreSDK.Models.User;

import app.data.realm.RealmUser;

import io.realm.Realm;

import drabelio.service.UserService;

/**
 * Realm-backed storage for the signed-in user.
 */
public abstract class UserRepository implements UserService {

    @Override
    public void setCurrentUser(User user) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(new RealmUser(user));
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public User getCurrentUser() throws UserNotAuthenticated {
        Realm realm = Realm.getDefaultInstance();
        RealmUser user = realm.where(RealmUser.class).findFirst();
        if (user == null) {
            // The Realm is closed before throwing so the not-signed-in path releases its instance
            // too.
            realm.close();
            throw new UserNotAuthenticated();
        }
        // Converted before close, while the Realm object can still be read.
        User value = user.toUser();
        realm.close();
        return value;
    }

    @Override
    public void initialize() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmUser userToDelete = realm.where(RealmUser.class).findFirst();
                if (userToDelete != null) {
                    userToDelete.deleteFromRealm();
                }
                // After the first user is deleted, this query removes any remaining RealmUser
                // records, so no user is left however many were stored.
                realm.where(RealmUser.class).findAll().deleteAllFromRealm();
            }
        });
        realm.close();
    }

}
