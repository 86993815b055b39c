/*
 * Wraps a Discount for Android Parcels. writeToParcel and CREATOR delegate to the static write and
 * read, which move amount as a double and then description as a string, in that order on both
 * sides. An IdentityCollection passed through each call means that a second occurrence of the same
 * Discount within one pass is written as its key only.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Discount, in the form Parceler generates: every field is written and read in
 * the same order, by name.
 */
public class Discount$$Parcelable implements Parcelable, ParcelWrapper<Discount> {

    private Discount discount$$0;

    public Discount$$Parcelable(Discount discount$$2) {
        discount$$0 = discount$$2;
    }

    public static final Parcelable.Creator<Discount$$Parcelable> CREATOR = new Parcelable.Creator<Discount$$Parcelable>() {
        @Override
        public Discount$$Parcelable createFromParcel(Parcel parcel) {
            // Each read pass starts its own identity map, so keys never carry across parcels.
            return new Discount$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Discount$$Parcelable[] newArray(int size) {
            return new Discount$$Parcelable[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(discount$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Discount discount, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 marks a Discount not yet seen in this write pass.
        int identity = identityMap.getKey(discount);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The key goes out before the fields because read takes it first to decide between a
            // back-reference and a new instance.
            parcel.writeInt(identityMap.put(discount));
            parcel.writeDouble(InjectionUtil.getField(double.class, Discount.class, discount, "amount"));
            parcel.writeString(InjectionUtil.getField(String.class, Discount.class, discount, "description"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Discount getParcel() {
        return discount$$0;
    }

    public static Discount read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key that is reserved but not yet filled stops the read with
            // ParcelerRuntimeException.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        } else {
            int reservation = identityMap.reserve();
            Discount discount = new Discount();
            identityMap.put(reservation, discount);
            // These reads must take a double and then a string, mirroring write; any mismatch
            // shifts every later value.
            InjectionUtil.setField(Discount.class, discount, "amount", parcel.readDouble());
            InjectionUtil.setField(Discount.class, discount, "description", parcel.readString());
            identityMap.put(identity, discount);
            return discount;
        }
    }
}
