/*
 * Lets an Address travel in an Android Parcel by wrapping it. writeToParcel hands the instance to
 * the static write, and CREATOR rebuilds it through the static read. Both sides pass an
 * IdentityCollection through the call, so an instance already written in the same pass is sent as
 * its key alone and read back as the same object. Fields are reached by name through
 * InjectionUtil. Write and read handle the seven strings in one fixed order, so a renamed, added
 * or reordered field in Address must be changed in both methods together.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Address, in the form Parceler generates: every field is written and read in
 * the same order, by name.
 */
public class Address$$Parcelable implements Parcelable, ParcelWrapper<Address> {

    /**
     * The Address this wrapper carries; getParcel returns it and writeToParcel serializes it.
     */
    private Address address$$0;

    public Address$$Parcelable(Address address$$2) {
        address$$0 = address$$2;
    }

    public static final Parcelable.Creator<Address$$Parcelable> CREATOR = new Parcelable.Creator<Address$$Parcelable>() {
        @Override
        public Address$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel gets a fresh IdentityCollection, so shared-instance keys only have
            // meaning inside this one parcel.
            return new Address$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Address$$Parcelable[] newArray(int size) {
            return new Address$$Parcelable[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(address$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Address address, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means this instance has not been written yet in the current pass.
        int identity = identityMap.getKey(address);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // Registers the instance and writes its new key ahead of the fields, because the key
            // is the first value read takes from the parcel.
            parcel.writeInt(identityMap.put(address));
            parcel.writeString(InjectionUtil.getField(String.class, Address.class, address, "street"));
            parcel.writeString(InjectionUtil.getField(String.class, Address.class, address, "street2"));
            parcel.writeString(InjectionUtil.getField(String.class, Address.class, address, "city"));
            parcel.writeString(InjectionUtil.getField(String.class, Address.class, address, "state"));
            parcel.writeString(InjectionUtil.getField(String.class, Address.class, address, "zip"));
            parcel.writeString(InjectionUtil.getField(String.class, Address.class, address, "country"));
            parcel.writeString(InjectionUtil.getField(String.class, Address.class, address, "description"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Address getParcel() {
        return address$$0;
    }

    public static Address read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key is a back-reference to an instance already read earlier in this pass.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        } else {
            // The empty Address is registered under a reserved key before its strings are read,
            // and under the parcel's key once it is filled.
            int reservation = identityMap.reserve();
            Address address = new Address();
            identityMap.put(reservation, address);
            InjectionUtil.setField(Address.class, address, "street", parcel.readString());
            InjectionUtil.setField(Address.class, address, "street2", parcel.readString());
            InjectionUtil.setField(Address.class, address, "city", parcel.readString());
            InjectionUtil.setField(Address.class, address, "state", parcel.readString());
            InjectionUtil.setField(Address.class, address, "zip", parcel.readString());
            InjectionUtil.setField(Address.class, address, "country", parcel.readString());
            InjectionUtil.setField(Address.class, address, "description", parcel.readString());
            identityMap.put(identity, address);
            return address;
        }
    }
}
