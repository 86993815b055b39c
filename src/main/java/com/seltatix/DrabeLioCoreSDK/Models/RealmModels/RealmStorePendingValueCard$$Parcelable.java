/*
 * Moves a RealmStorePendingValueCard through an Android Parcel. The wrapper's writeToParcel and
 * CREATOR hand the instance to the static write and read, which process twelve fields by name
 * through InjectionUtil in a single fixed order. An IdentityCollection travels with each pass, so
 * a card that was already written is sent again as its key alone and read back as the same object.
 * Strings, doubles and longs use the matching Parcel calls, the boolean travels as an int and the
 * two Dates as Serializable values. Any change to the card's fields must therefore be made in
 * write and read alike.
 */
package com.seltatix.DrabeLioCoreSDK.Models.RealmModels;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import java.util.Date;

/**
 * Parcelable wrapper for RealmStorePendingValueCard, in the form Parceler generates: every field is written and read in
 * the same order, by name.
 */
public class RealmStorePendingValueCard$$Parcelable implements Parcelable, ParcelWrapper<RealmStorePendingValueCard> {

    /**
     * The card wrapped at construction; getParcel and writeToParcel both use this reference.
     */
    private RealmStorePendingValueCard realmStorePendingValueCard$$0;

    public RealmStorePendingValueCard$$Parcelable(RealmStorePendingValueCard realmStorePendingValueCard$$2) {
        realmStorePendingValueCard$$0 = realmStorePendingValueCard$$2;
    }

    public static final Parcelable.Creator<RealmStorePendingValueCard$$Parcelable> CREATOR = new Parcelable.Creator<RealmStorePendingValueCard$$Parcelable>() {
        @Override
        public RealmStorePendingValueCard$$Parcelable createFromParcel(Parcel parcel) {
            // A new identity map for each unparcel keeps keys local to this parcel.
            return new RealmStorePendingValueCard$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RealmStorePendingValueCard$$Parcelable[] newArray(int size) {
            return new RealmStorePendingValueCard$$Parcelable[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writing also starts a new map, so identity sharing covers only one writeToParcel call.
        write(realmStorePendingValueCard$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(RealmStorePendingValueCard realmStorePendingValueCard, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means the card is new to this pass; any other value is the key it was
        // given earlier.
        int identity = identityMap.getKey(realmStorePendingValueCard);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the key, which is written before the fields so that read can tell a full
            // record from a back-reference.
            parcel.writeInt(identityMap.put(realmStorePendingValueCard));
            parcel.writeString(InjectionUtil.getField(String.class, RealmStorePendingValueCard.class, realmStorePendingValueCard, "cardId"));
            parcel.writeString(InjectionUtil.getField(String.class, RealmStorePendingValueCard.class, realmStorePendingValueCard, "cardNumber"));
            parcel.writeString(InjectionUtil.getField(String.class, RealmStorePendingValueCard.class, realmStorePendingValueCard, "cardName"));
            parcel.writeString(InjectionUtil.getField(String.class, RealmStorePendingValueCard.class, realmStorePendingValueCard, "status"));
            parcel.writeDouble(InjectionUtil.getField(double.class, RealmStorePendingValueCard.class, realmStorePendingValueCard, "balance"));
            // balanceTimestamp and designId are longs; reading them with any other width would
            // shift every value that follows.
            parcel.writeLong(InjectionUtil.getField(long.class, RealmStorePendingValueCard.class, realmStorePendingValueCard, "balanceTimestamp"));
            parcel.writeLong(InjectionUtil.getField(long.class, RealmStorePendingValueCard.class, realmStorePendingValueCard, "designId"));
            parcel.writeString(InjectionUtil.getField(String.class, RealmStorePendingValueCard.class, realmStorePendingValueCard, "imageURL"));
            // true is written as 1 and false as 0; read treats only 1 as true.
            parcel.writeInt(InjectionUtil.getField(boolean.class, RealmStorePendingValueCard.class, realmStorePendingValueCard, "preferred") ? 1 : 0);
            // The Dates go through Java serialization and come back through a cast to Date.
            parcel.writeSerializable(InjectionUtil.getField(Date.class, RealmStorePendingValueCard.class, realmStorePendingValueCard, "createdAt"));
            parcel.writeSerializable(InjectionUtil.getField(Date.class, RealmStorePendingValueCard.class, realmStorePendingValueCard, "updatedAt"));
            parcel.writeString(InjectionUtil.getField(String.class, RealmStorePendingValueCard.class, realmStorePendingValueCard, "cardPin"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RealmStorePendingValueCard getParcel() {
        return realmStorePendingValueCard$$0;
    }

    public static RealmStorePendingValueCard read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key names a card still under construction, so read stops with
            // ParcelerRuntimeException rather than return a half-built object.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        } else {
            // The empty card is registered under a reserved key before its fields are read, and
            // under the parcel's key after cardPin.
            int reservation = identityMap.reserve();
            RealmStorePendingValueCard realmStorePendingValueCard = new RealmStorePendingValueCard();
            identityMap.put(reservation, realmStorePendingValueCard);
            // The reads follow the write sequence exactly: four strings, a double, two longs, a
            // string, an int, two Dates and a string.
            InjectionUtil.setField(RealmStorePendingValueCard.class, realmStorePendingValueCard, "cardId", parcel.readString());
            InjectionUtil.setField(RealmStorePendingValueCard.class, realmStorePendingValueCard, "cardNumber", parcel.readString());
            InjectionUtil.setField(RealmStorePendingValueCard.class, realmStorePendingValueCard, "cardName", parcel.readString());
            InjectionUtil.setField(RealmStorePendingValueCard.class, realmStorePendingValueCard, "status", parcel.readString());
            InjectionUtil.setField(RealmStorePendingValueCard.class, realmStorePendingValueCard, "balance", parcel.readDouble());
            InjectionUtil.setField(RealmStorePendingValueCard.class, realmStorePendingValueCard, "balanceTimestamp", parcel.readLong());
            InjectionUtil.setField(RealmStorePendingValueCard.class, realmStorePendingValueCard, "designId", parcel.readLong());
            InjectionUtil.setField(RealmStorePendingValueCard.class, realmStorePendingValueCard, "imageURL", parcel.readString());
            InjectionUtil.setField(RealmStorePendingValueCard.class, realmStorePendingValueCard, "preferred", parcel.readInt() == 1);
            InjectionUtil.setField(RealmStorePendingValueCard.class, realmStorePendingValueCard, "createdAt", (Date) parcel.readSerializable());
            InjectionUtil.setField(RealmStorePendingValueCard.class, realmStorePendingValueCard, "updatedAt", (Date) parcel.readSerializable());
            InjectionUtil.setField(RealmStorePendingValueCard.class, realmStorePendingValueCard, "cardPin", parcel.readString());
            identityMap.put(identity, realmStorePendingValueCard);
            return realmStorePendingValueCard;
        }
    }
}
