/*
 * Wraps a BasketTimeWanted for Android parceling, writing its six fields as ints in a fixed order
 * that read consumes in the same order. A per-pass IdentityCollection means an instance referenced
 * more than once is written in full only once, with later occurrences written as its index.
 * writeToParcel and CREATOR start that registry, while the static write and read let other
 * wrappers share theirs.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BasketTimeWanted$$Parcelable implements Parcelable, ParcelWrapper {
    public static final Parcelable.Creator<BasketTimeWanted$$Parcelable> CREATOR = new Parcelable.Creator<BasketTimeWanted$$Parcelable>() {
        @Override
        public BasketTimeWanted$$Parcelable createFromParcel(Parcel parcel) {
            return new BasketTimeWanted$$Parcelable(BasketTimeWanted$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public BasketTimeWanted$$Parcelable[] newArray(int size) {
            return new BasketTimeWanted$$Parcelable[size];
        }
    };
    private BasketTimeWanted basketTimeWanted;

    public BasketTimeWanted$$Parcelable(BasketTimeWanted basketTimeWanted) {
        this.basketTimeWanted = basketTimeWanted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(basketTimeWanted, parcel, flags, new IdentityCollection());
    }

    /**
     * The order month, hour, year, flag, day, minute is not the field order of the class; read
     * depends on this exact sequence.
     */
    public static void write(BasketTimeWanted object, Parcel parcel, int flags, IdentityCollection registry) {
        int existingIndex = registry.getKey(object);
        if (existingIndex != -1) {
            parcel.writeInt(existingIndex);
        } else {
            parcel.writeInt(registry.put(object));
            parcel.writeInt(object.month);
            parcel.writeInt(object.hour);
            parcel.writeInt(object.year);
            // The boolean travels as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(object.isManualFire ? 1 : 0);
            parcel.writeInt(object.day);
            parcel.writeInt(object.minute);
        }
    }

    public static BasketTimeWanted read(Parcel parcel, IdentityCollection registry) {
        int existingIndex = parcel.readInt();
        if (registry.containsKey(existingIndex)) {
            // A reserved index means that object's fields are still being read, which this format
            // cannot resolve, so reading stops with an exception.
            if (registry.isReserved(existingIndex))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (BasketTimeWanted) registry.get(existingIndex);
        }
        int existingIndex2 = registry.reserve();
        // The no-arg constructor first stamps the current time; each field is then overwritten
        // from the parcel.
        BasketTimeWanted object = new BasketTimeWanted();
        registry.put(existingIndex2, object);
        object.month = parcel.readInt();
        object.hour = parcel.readInt();
        object.year = parcel.readInt();
        object.isManualFire = parcel.readInt() == 1;
        object.day = parcel.readInt();
        object.minute = parcel.readInt();
        registry.put(existingIndex, object);
        return object;
    }

    @Override
    public BasketTimeWanted getParcel() {
        return basketTimeWanted;
    }
}
