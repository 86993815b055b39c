/*
 * Serializes a Fee into a Parcel and back for Android. The wrapper's writeToParcel and CREATOR
 * call the static write and read, which carry amount, description and note in that order and look
 * up each field by name through InjectionUtil. A shared IdentityCollection lets a Fee seen twice
 * in one pass be written once in full and then referred to by its key.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Fee, in the form Parceler generates: every field is written and read in
 * the same order, by name.
 */
public class Fee$$Parcelable implements Parcelable, ParcelWrapper<Fee> {

    /**
     * The Fee handed in at construction; getParcel returns this same reference.
     */
    private Fee fee$$0;

    public Fee$$Parcelable(Fee fee$$2) {
        fee$$0 = fee$$2;
    }

    public static final Parcelable.Creator<Fee$$Parcelable> CREATOR = new Parcelable.Creator<Fee$$Parcelable>() {
        @Override
        public Fee$$Parcelable createFromParcel(Parcel parcel) {
            return new Fee$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Fee$$Parcelable[] newArray(int size) {
            return new Fee$$Parcelable[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(fee$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Fee fee, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for a Fee that is not yet in the map.
        int identity = identityMap.getKey(fee);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(fee));
            parcel.writeDouble(InjectionUtil.getField(double.class, Fee.class, fee, "amount"));
            parcel.writeString(InjectionUtil.getField(String.class, Fee.class, fee, "description"));
            parcel.writeString(InjectionUtil.getField(String.class, Fee.class, fee, "note"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Fee getParcel() {
        return fee$$0;
    }

    public static Fee read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        } else {
            // Reserving a key before the fields are read registers the new Fee early. It is stored
            // under the parcel's key only after note has been read.
            int reservation = identityMap.reserve();
            Fee fee = new Fee();
            identityMap.put(reservation, fee);
            // The reads must follow the write order: a double, then a string, then a string.
            InjectionUtil.setField(Fee.class, fee, "amount", parcel.readDouble());
            InjectionUtil.setField(Fee.class, fee, "description", parcel.readString());
            InjectionUtil.setField(Fee.class, fee, "note", parcel.readString());
            identityMap.put(identity, fee);
            return fee;
        }
    }
}
