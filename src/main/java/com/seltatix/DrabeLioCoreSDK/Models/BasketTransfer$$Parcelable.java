/*
 * Wraps a BasketTransfer for Android parceling: the nested basket, followed by the
 * itemsNotTransferred string array. The IdentityCollection passed to write and read is handed on
 * to Basket$$Parcelable, so one object graph shares a single index space. Repeated objects are
 * written as their index only. writeToParcel and CREATOR each begin a fresh registry.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BasketTransfer$$Parcelable implements Parcelable, ParcelWrapper {
    public static final Parcelable.Creator<BasketTransfer$$Parcelable> CREATOR = new Parcelable.Creator<BasketTransfer$$Parcelable>() {
        @Override
        public BasketTransfer$$Parcelable createFromParcel(Parcel parcel) {
            return new BasketTransfer$$Parcelable(BasketTransfer$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public BasketTransfer$$Parcelable[] newArray(int size) {
            return new BasketTransfer$$Parcelable[size];
        }
    };
    private BasketTransfer basketTransfer;

    public BasketTransfer$$Parcelable(BasketTransfer basketTransfer) {
        this.basketTransfer = basketTransfer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(basketTransfer, parcel, flags, new IdentityCollection());
    }

    public static void write(BasketTransfer object, Parcel parcel, int flags, IdentityCollection registry) {
        int existingIndex = registry.getKey(object);
        if (existingIndex != -1) {
            parcel.writeInt(existingIndex);
        } else {
            parcel.writeInt(registry.put(object));
            // The basket is written with the same registry, so objects shared between this
            // transfer and its basket are written once.
            Basket$$Parcelable.write(object.basket, parcel, flags, registry);
            // A null array writes -1, and a zero-length array writes 0. read restores these as
            // null and as an empty array respectively.
            if (object.itemsNotTransferred == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(object.itemsNotTransferred.length);
                for (String string : object.itemsNotTransferred) {
                    parcel.writeString(string);
                }
            }
        }
    }

    public static BasketTransfer read(Parcel parcel, IdentityCollection registry) {
        int existingIndex = parcel.readInt();
        if (registry.containsKey(existingIndex)) {
            if (registry.isReserved(existingIndex))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (BasketTransfer) registry.get(existingIndex);
        }
        int existingIndex2 = registry.reserve();
        BasketTransfer object = new BasketTransfer();
        registry.put(existingIndex2, object);
        // The basket must be read before the array because write put it first in the parcel.
        object.basket = Basket$$Parcelable.read(parcel, registry);
        int size$3 = parcel.readInt();
        String[] val$3;
        // A negative size means the array was null when written; any other size allocates exactly
        // that many slots and reads one string into each.
        if (size$3 < 0) {
            val$3 = null;
        } else {
            val$3 = new String[size$3];
            for (int i$3 = 0; i$3 < size$3; i$3++) {
                val$3[i$3] = parcel.readString();
            }
        }
        object.itemsNotTransferred = val$3;
        registry.put(existingIndex, object);
        return object;
    }

    @Override
    public BasketTransfer getParcel() {
        return basketTransfer;
    }
}
