/*
 * Wraps a MigrationUser for passing through an Android Parcel, reading and writing its public
 * fields directly. The static write and read hand the same IdentityCollection to the UserRelation
 * wrapper, so a relation met twice in one parcel is written once and then referenced by its key.
 * write and read list the fields in the same fixed order, and any change to one needs the same
 * change to the other.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MigrationUser$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private MigrationUser migrationUser;
    /**
     * Each rebuild starts a new IdentityCollection, so keys only have meaning inside a single
     * parcel.
     */
    public final static Parcelable.Creator<MigrationUser$$Parcelable> CREATOR = new Parcelable.Creator<MigrationUser$$Parcelable>() {


        public MigrationUser$$Parcelable createFromParcel(Parcel parcel) {
            return new MigrationUser$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public MigrationUser$$Parcelable[] newArray(int size) {
            return new MigrationUser$$Parcelable[size] ;
        }

    }
    ;

    public MigrationUser$$Parcelable(MigrationUser user) {
        migrationUser = user;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(migrationUser, parcel, flags, new IdentityCollection());
    }

    public static void write(MigrationUser user, Parcel parcel, int parcelableFlags, IdentityCollection identityMap) {
        // -1 means this user has not been written in this pass; any other key is written alone as
        // a back-reference.
        int identity = identityMap.getKey(user);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(user));
            parcel.writeString(user.birthday);
            parcel.writeString(user.firstName);
            parcel.writeString(user.lastName);
            parcel.writeString(user.zipCode);
            parcel.writeString(user.favouriteLocation);
            parcel.writeString(user.address);
            parcel.writeString(user.phone);
            // Booleans are stored as 1 or 0.
            parcel.writeInt(((user.pushNotificationSubscription)? 1 : 0));
            // The list is prefixed by its size, with -1 for null so an empty list (size 0) and a
            // null one come back different; a list of two relations writes 2 and then two relation
            // records.
            if (user.userRelations == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(user.userRelations.size());
                for (UserRelation relation : user.userRelations) {
                    UserRelation$$Parcelable.write(relation, parcel, parcelableFlags, identityMap);
                }
            }
            parcel.writeInt(((user.emailSubscription)? 1 : 0));
            parcel.writeString(user.email);
            parcel.writeString(user.anniversary);
        }
    }

    public static MigrationUser read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key means that user is still being filled, so resolving it would return a
            // half-built object; reading stops with an exception instead.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((MigrationUser)identityMap.get(identity));
        }
        // The new user is registered before its relations are read, so relations that point back
        // to it resolve to this instance.
        int identity2 = identityMap.reserve();
        MigrationUser user = new MigrationUser();
        identityMap.put(identity2, user);
        user.birthday = parcel.readString();
        user.firstName = parcel.readString();
        user.lastName = parcel.readString();
        user.zipCode = parcel.readString();
        user.favouriteLocation = parcel.readString();
        user.address = parcel.readString();
        user.phone = parcel.readString();
        user.pushNotificationSubscription = (parcel.readInt() == 1);
        // A negative size restores null; otherwise a list of exactly that many relations is built
        // in parcel order.
        int size = parcel.readInt();
        List<UserRelation> list;
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<UserRelation>(size);
            for (int i = 0; i < size; i ++) {
                list.add(UserRelation$$Parcelable.read(parcel, identityMap));
            }
        }
        user.userRelations = list;
        user.emailSubscription = (parcel.readInt() == 1);
        user.email = parcel.readString();
        user.anniversary = parcel.readString();
        // Registers the user under the key read from the parcel so later references to that key
        // return it.
        identityMap.put(identity, user);
        return user;
    }

    public MigrationUser getParcel() {
        return migrationUser;
    }

}
