/*
 * Carries a LoyaltyTier across Android Parcel boundaries using the same identity-registry scheme
 * as the reward wrapper: an object already seen is written as its identity alone, and a new one is
 * written as that identity followed by its fields. write and read must handle the nine fields in
 * the same order and with the same primitive types: ints, a long, an int, two strings, a double,
 * an int and a final string. A tier contains no nested model objects, so the registry only guards
 * against the same tier being written twice in one transfer.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.InjectionUtil;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class LoyaltyTier$$Parcelable
        implements Parcelable, ParcelWrapper<LoyaltyTier>
{

    /**
     * The wrapped tier, returned as-is by getParcel.
     */
    private LoyaltyTier loyaltyTier$$0;
    /**
     * Android looks up this field by the name CREATOR; each createFromParcel starts with an empty
     * registry.
     */
    public static final Creator<LoyaltyTier$$Parcelable> CREATOR = new Creator<LoyaltyTier$$Parcelable>() {


        public LoyaltyTier$$Parcelable createFromParcel(Parcel parcel) {
            return new LoyaltyTier$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public LoyaltyTier$$Parcelable[] newArray(int size) {
            return new LoyaltyTier$$Parcelable[size] ;
        }

    }
    ;

    public LoyaltyTier$$Parcelable(LoyaltyTier loyaltyTier$$2) {
        loyaltyTier$$0 = loyaltyTier$$2;
    }

    /**
     * A fresh registry per call means identities restart for every top-level write.
     */
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(loyaltyTier$$0, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * The first int is always the identity; only new tiers are followed by their field values.
     */
    public static void write(LoyaltyTier loyaltyTier$$1, Parcel parcel$$0, int flags, IdentityCollection objectRegistry$$0) {
        int identity$$0 = objectRegistry$$0 .getKey(loyaltyTier$$1);
        if (identity$$0 != -1) {
            parcel$$0 .writeInt(identity$$0);
        } else {
            parcel$$0 .writeInt(objectRegistry$$0 .put(loyaltyTier$$1));
            parcel$$0 .writeInt(InjectionUtil.getField(int.class, LoyaltyTier.class, loyaltyTier$$1, "minimumPoints"));
            parcel$$0 .writeInt(InjectionUtil.getField(int.class, LoyaltyTier.class, loyaltyTier$$1, "maximumPoints"));
            // tierId is a long and must be read with readLong; any mismatch in width shifts every
            // later field.
            parcel$$0 .writeLong(InjectionUtil.getField(long.class, LoyaltyTier.class, loyaltyTier$$1, "tierId"));
            parcel$$0 .writeInt(InjectionUtil.getField(int.class, LoyaltyTier.class, loyaltyTier$$1, "currencyEarned"));
            parcel$$0 .writeString(InjectionUtil.getField(String.class, LoyaltyTier.class, loyaltyTier$$1, "name"));
            parcel$$0 .writeString(InjectionUtil.getField(String.class, LoyaltyTier.class, loyaltyTier$$1, "description"));
            // The double takes eight bytes; reading it with any other type shifts every field
            // after it.
            parcel$$0 .writeDouble(InjectionUtil.getField(double.class, LoyaltyTier.class, loyaltyTier$$1, "pointsMultiplier"));
            parcel$$0 .writeInt(InjectionUtil.getField(int.class, LoyaltyTier.class, loyaltyTier$$1, "pointsConversionThreshold"));
            parcel$$0 .writeString(InjectionUtil.getField(String.class, LoyaltyTier.class, loyaltyTier$$1, "backgroundImageUrl"));
        }
    }

    /**
     * Zero means no file descriptors are included.
     */
    public int describeContents() {
        return  0;
    }

    public LoyaltyTier getParcel() {
        return loyaltyTier$$0;
    }

    /**
     * A known identity returns the stored tier without reading fields; a reserved but unfinished
     * one throws, because it can only come from a self-reference during construction.
     */
    public static LoyaltyTier read(Parcel parcel$$1, IdentityCollection objectRegistry$$1) {
        int identity$$1 = parcel$$1 .readInt();
        if ( objectRegistry$$1 .containsKey(identity$$1)) {
            if ( objectRegistry$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((LoyaltyTier) objectRegistry$$1 .get(identity$$1));
        } else {
            // The blank tier is registered under the reserved index before its fields are read, so
            // any back-reference gets this instance.
            int index$$1 =  objectRegistry$$1 .reserve();
            LoyaltyTier loyaltyTier$$3 = new LoyaltyTier();
             objectRegistry$$1 .put(index$$1, loyaltyTier$$3);
            InjectionUtil.setField(LoyaltyTier.class, loyaltyTier$$3, "minimumPoints", parcel$$1 .readInt());
            InjectionUtil.setField(LoyaltyTier.class, loyaltyTier$$3, "maximumPoints", parcel$$1 .readInt());
            InjectionUtil.setField(LoyaltyTier.class, loyaltyTier$$3, "tierId", parcel$$1 .readLong());
            InjectionUtil.setField(LoyaltyTier.class, loyaltyTier$$3, "currencyEarned", parcel$$1 .readInt());
            InjectionUtil.setField(LoyaltyTier.class, loyaltyTier$$3, "name", parcel$$1 .readString());
            InjectionUtil.setField(LoyaltyTier.class, loyaltyTier$$3, "description", parcel$$1 .readString());
            InjectionUtil.setField(LoyaltyTier.class, loyaltyTier$$3, "pointsMultiplier", parcel$$1 .readDouble());
            InjectionUtil.setField(LoyaltyTier.class, loyaltyTier$$3, "pointsConversionThreshold", parcel$$1 .readInt());
            InjectionUtil.setField(LoyaltyTier.class, loyaltyTier$$3, "backgroundImageUrl", parcel$$1 .readString());
             // Registers the finished tier under the identity read from the parcel.
             objectRegistry$$1 .put(identity$$1, loyaltyTier$$3);
            return loyaltyTier$$3;
        }
    }
}
