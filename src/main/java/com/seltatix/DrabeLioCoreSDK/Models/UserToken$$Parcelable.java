/*
 * Moves a UserToken through a Parcel by writing its name and value in that order and reading them
 * back the same way. The fields are private to UserToken, so InjectionUtil gets and sets them by
 * name. The static write and read share an IdentityCollection, and a token met again in one pass
 * is sent as its index. writeToParcel and CREATOR each begin with a new collection.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for UserToken, in the form Parceler generates: every field is written and read in
 * the same order, by name.
 */
public class UserToken$$Parcelable implements Parcelable, ParcelWrapper<UserToken> {

    private UserToken userToken$$0;

    public UserToken$$Parcelable(UserToken userToken$$2) {
        userToken$$0 = userToken$$2;
    }

    public static final Parcelable.Creator<UserToken$$Parcelable> CREATOR = new Parcelable.Creator<UserToken$$Parcelable>() {
        @Override
        public UserToken$$Parcelable createFromParcel(Parcel parcel) {
            return new UserToken$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public UserToken$$Parcelable[] newArray(int size) {
            return new UserToken$$Parcelable[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(userToken$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the identity index first. A token already in the map is sent as that index alone;
     * otherwise a new index is assigned and both strings follow it.
     */
    public static void write(UserToken userToken, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(userToken);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(userToken));
            // The fields are looked up by the names name and value, so renaming either in
            // UserToken breaks parcelling when the code runs.
            parcel.writeString(InjectionUtil.getField(String.class, UserToken.class, userToken, "name"));
            parcel.writeString(InjectionUtil.getField(String.class, UserToken.class, userToken, "value"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public UserToken getParcel() {
        return userToken$$0;
    }

    /**
     * Reads the identity index first. A completed token is returned as is, while one that is only
     * reserved is still being built and makes the read fail.
     */
    public static UserToken read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        } else {
            // The token is registered under a reserved slot before its fields are set.
            int reservation = identityMap.reserve();
            UserToken userToken = new UserToken();
            identityMap.put(reservation, userToken);
            InjectionUtil.setField(UserToken.class, userToken, "name", parcel.readString());
            InjectionUtil.setField(UserToken.class, userToken, "value", parcel.readString());
            // Registers the finished token under the index read from the parcel.
            identityMap.put(identity, userToken);
            return userToken;
        }
    }
}
