/*
 * Moves a DeliveryAddress through an Android Parcel, reaching its private fields by name through
 * org.parceler.InjectionUtil. writeToParcel feeds the static write a fresh
 * org.parceler.IdentityCollection, and CREATOR feeds the static read another, so ids count from
 * the start of each parcel. Both sides walk the fields in one fixed order: zipCode, phoneNumber,
 * streetAddress, city, specialInstructions, id and building. A second appearance of the same
 * instance in one parcel is reduced to its int key.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.InjectionUtil;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

public class DeliveryAddress$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper
{

    public DeliveryAddress$$Parcelable(DeliveryAddress address)
    {
        deliveryAddress = address;
    }

    /**
     * Reads an int id first. A known id returns the stored DeliveryAddress, a reserved one throws,
     * and a new id builds an instance from the seven fields that follow.
     */
    public static DeliveryAddress read(Parcel parcel, org.parceler.IdentityCollection objectregistry)
    {
        int currentId = parcel.readInt();
        if (objectregistry.containsKey(currentId))
        {
            if (objectregistry.isReserved(currentId))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (DeliveryAddress)objectregistry.get(currentId);
        } else
        {
            // Reserve an id before reading so that nested references can be resolved
            int index = objectregistry.reserve();
            DeliveryAddress deliveryaddress = new DeliveryAddress();
            objectregistry.put(index, deliveryaddress);
            // Field names are passed as strings, so renaming a DeliveryAddress field is not caught
            // at compile time and must be matched here and in write.
            org.parceler.InjectionUtil.setField(DeliveryAddress.class, deliveryaddress, "zipCode", parcel.readString());
            org.parceler.InjectionUtil.setField(DeliveryAddress.class, deliveryaddress, "phoneNumber", parcel.readString());
            org.parceler.InjectionUtil.setField(DeliveryAddress.class, deliveryaddress, "streetAddress", parcel.readString());
            org.parceler.InjectionUtil.setField(DeliveryAddress.class, deliveryaddress, "city", parcel.readString());
            org.parceler.InjectionUtil.setField(DeliveryAddress.class, deliveryaddress, "specialInstructions", parcel.readString());
            // The long id is boxed with Long.valueOf because setField takes an Object; strings go
            // in as read, null included.
            org.parceler.InjectionUtil.setField(DeliveryAddress.class, deliveryaddress, "id", Long.valueOf(parcel.readLong()));
            org.parceler.InjectionUtil.setField(DeliveryAddress.class, deliveryaddress, "building", parcel.readString());
            // Storing under currentId is what later lookups of this id in the same parcel return.
            objectregistry.put(currentId, deliveryaddress);
            return deliveryaddress;
        }
    }

    /**
     * Writes only the key of an instance this registry has already seen. Otherwise it writes a new
     * key, then each field in the exact order read expects.
     */
    public static void write(DeliveryAddress deliveryaddress, Parcel parcel, int i, org.parceler.IdentityCollection objectregistry)
    {
        int index = objectregistry.getKey(deliveryaddress);
        if (index != -1)
        {
            // Already written: only its reference id is stored
            parcel.writeInt(index);
            return;
        } else
        {
            int newId = objectregistry.put(deliveryaddress);
            parcel.writeInt(newId);
            // Null strings pass through writeString and come back as null from readString, so
            // unset address parts survive the round trip.
            parcel.writeString((String)org.parceler.InjectionUtil.getField(String.class, DeliveryAddress.class, deliveryaddress, "zipCode"));
            parcel.writeString((String)org.parceler.InjectionUtil.getField(String.class, DeliveryAddress.class, deliveryaddress, "phoneNumber"));
            parcel.writeString((String)org.parceler.InjectionUtil.getField(String.class, DeliveryAddress.class, deliveryaddress, "streetAddress"));
            parcel.writeString((String)org.parceler.InjectionUtil.getField(String.class, DeliveryAddress.class, deliveryaddress, "city"));
            parcel.writeString((String)org.parceler.InjectionUtil.getField(String.class, DeliveryAddress.class, deliveryaddress, "specialInstructions"));
            // getField is asked for Long.TYPE and the boxed result is unboxed, the mirror of the
            // boxing in read; id stays sixth in both sequences.
            parcel.writeLong(((Long)org.parceler.InjectionUtil.getField(Long.TYPE, DeliveryAddress.class, deliveryaddress, "id")).longValue());
            parcel.writeString((String)org.parceler.InjectionUtil.getField(String.class, DeliveryAddress.class, deliveryaddress, "building"));
            return;
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public DeliveryAddress getParcel()
    {
        return deliveryAddress;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // A new org.parceler.IdentityCollection per call means repeated instances are only
        // collapsed within this one parcel.
        write(deliveryAddress, parcel, i, new org.parceler.IdentityCollection());
    }

    /**
     * createFromParcel rebuilds the address from the parcel into a new wrapper; newArray returns
     * an empty array of the given length.
     */
    public static final android.os.Parcelable.Creator<DeliveryAddress$$Parcelable> CREATOR = new android.os.Parcelable.Creator() {

        public DeliveryAddress$$Parcelable createFromParcel(Parcel parcel)
        {
            return new DeliveryAddress$$Parcelable(DeliveryAddress$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        public DeliveryAddress$$Parcelable[] newArray(int i)
        {
            return new DeliveryAddress$$Parcelable[i];
        }

    };
    private DeliveryAddress deliveryAddress;

}
