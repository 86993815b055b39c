/*
 * Moves a UserRelation through a Parcel. Its four private fields are read and written by name
 * through InjectionUtil, always in the order id, name, relation, birthday. The static write and
 * read share an IdentityCollection. A relation met again within one pass is sent as its index.
 * writeToParcel and CREATOR each start with a fresh collection.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for UserRelation, in the form Parceler generates: every field is written and read in
 * the same order, by name.
 */
public class UserRelation$$Parcelable implements Parcelable, ParcelWrapper<UserRelation> {

    private UserRelation userRelation$$0;

    public UserRelation$$Parcelable(UserRelation userRelation$$2) {
        userRelation$$0 = userRelation$$2;
    }

    /**
     * Android finds this field by name to rebuild the wrapper, and each read starts with an empty
     * identity registry.
     */
    public static final Parcelable.Creator<UserRelation$$Parcelable> CREATOR = new Parcelable.Creator<UserRelation$$Parcelable>() {
        @Override
        public UserRelation$$Parcelable createFromParcel(Parcel parcel) {
            return new UserRelation$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public UserRelation$$Parcelable[] newArray(int size) {
            return new UserRelation$$Parcelable[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(userRelation$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the identity index first. An instance already in the map is sent as that index alone;
     * otherwise a new index is assigned and the fields follow it.
     */
    public static void write(UserRelation userRelation, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(userRelation);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(userRelation));
            // The fields are fetched by their string names, so renaming one in UserRelation breaks
            // parcelling when the code runs, not when it compiles. The id goes as a plain int.
            parcel.writeInt(InjectionUtil.getField(int.class, UserRelation.class, userRelation, "id"));
            parcel.writeString(InjectionUtil.getField(String.class, UserRelation.class, userRelation, "name"));
            parcel.writeString(InjectionUtil.getField(String.class, UserRelation.class, userRelation, "relation"));
            parcel.writeString(InjectionUtil.getField(String.class, UserRelation.class, userRelation, "birthday"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public UserRelation getParcel() {
        return userRelation$$0;
    }

    /**
     * Reads the identity index first. A completed instance is returned as it is, so the same
     * relation comes back as one object. An index that is only reserved means the object is still
     * being filled, and the read fails.
     */
    public static UserRelation read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        } else {
            // The instance is registered under a reserved slot before its fields are set.
            int reservation = identityMap.reserve();
            UserRelation userRelation = new UserRelation();
            identityMap.put(reservation, userRelation);
            // The values are read back in the order they were written. Reading them in a different
            // order would shift each value into the wrong field.
            InjectionUtil.setField(UserRelation.class, userRelation, "id", parcel.readInt());
            InjectionUtil.setField(UserRelation.class, userRelation, "name", parcel.readString());
            InjectionUtil.setField(UserRelation.class, userRelation, "relation", parcel.readString());
            InjectionUtil.setField(UserRelation.class, userRelation, "birthday", parcel.readString());
            // Registers the finished instance under the index read from the parcel.
            identityMap.put(identity, userRelation);
            return userRelation;
        }
    }
}
