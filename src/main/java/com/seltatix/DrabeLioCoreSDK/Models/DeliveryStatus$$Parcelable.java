/*
 * Carries a DeliveryStatus through an Android Parcel, reading and writing its private fields by
 * name via org.parceler.InjectionUtil. write lays down an int registry key, then deliveryService,
 * driverName, the long id, driverPhoneNumber and status. read consumes the same sequence and
 * rebuilds the object. The org.parceler.IdentityCollection passed to both lets a second appearance
 * of one instance be encoded as just its key and restored as the same object.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.InjectionUtil;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

public class DeliveryStatus$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper
{

    public DeliveryStatus$$Parcelable(DeliveryStatus status)
    {
        deliveryStatus = status;
    }

    /**
     * Returns the instance already registered under the leading id, and throws if that id is only
     * reserved. Otherwise it reads the five fields in write's order.
     */
    public static DeliveryStatus read(Parcel parcel, org.parceler.IdentityCollection objectregistry)
    {
        int currentId = parcel.readInt();
        if (objectregistry.containsKey(currentId))
        {
            if (objectregistry.isReserved(currentId))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (DeliveryStatus)objectregistry.get(currentId);
        } else
        {
            // Reserve an id before reading so that nested references can be resolved
            int index = objectregistry.reserve();
            DeliveryStatus deliverystatus = new DeliveryStatus();
            objectregistry.put(index, deliverystatus);
            // The field names are strings checked only at run time, so they must track the
            // DeliveryStatus field names exactly.
            org.parceler.InjectionUtil.setField(DeliveryStatus.class, deliverystatus, "deliveryService", parcel.readString());
            org.parceler.InjectionUtil.setField(DeliveryStatus.class, deliverystatus, "driverName", parcel.readString());
            // The one long field sits third in the sequence; read and write must both keep it
            // there to stay aligned.
            org.parceler.InjectionUtil.setField(DeliveryStatus.class, deliverystatus, "id", Long.valueOf(parcel.readLong()));
            org.parceler.InjectionUtil.setField(DeliveryStatus.class, deliverystatus, "driverPhoneNumber", parcel.readString());
            org.parceler.InjectionUtil.setField(DeliveryStatus.class, deliverystatus, "status", parcel.readString());
            // Registering under currentId is what later lookups of the same id in this parcel find
            // through get.
            objectregistry.put(currentId, deliverystatus);
            return deliverystatus;
        }
    }

    /**
     * Emits only the key for an instance this registry already holds; otherwise emits a new key
     * followed by the five fields.
     */
    public static void write(DeliveryStatus deliverystatus, Parcel parcel, int i, org.parceler.IdentityCollection objectregistry)
    {
        int index = objectregistry.getKey(deliverystatus);
        if (index != -1)
        {
            // Already written: only its reference id is stored
            parcel.writeInt(index);
            return;
        } else
        {
            int newId = objectregistry.put(deliverystatus);
            parcel.writeInt(newId);
            parcel.writeString((String)org.parceler.InjectionUtil.getField(String.class, DeliveryStatus.class, deliverystatus, "deliveryService"));
            parcel.writeString((String)org.parceler.InjectionUtil.getField(String.class, DeliveryStatus.class, deliverystatus, "driverName"));
            // getField returns the primitive long boxed, hence the cast to Long and the call to
            // longValue.
            parcel.writeLong(((Long)org.parceler.InjectionUtil.getField(Long.TYPE, DeliveryStatus.class, deliverystatus, "id")).longValue());
            parcel.writeString((String)org.parceler.InjectionUtil.getField(String.class, DeliveryStatus.class, deliverystatus, "driverPhoneNumber"));
            parcel.writeString((String)org.parceler.InjectionUtil.getField(String.class, DeliveryStatus.class, deliverystatus, "status"));
            return;
        }
    }

    /**
     * Only strings and a long are written, with no file descriptors, so the flags are 0.
     */
    public int describeContents()
    {
        return 0;
    }

    public DeliveryStatus getParcel()
    {
        return deliveryStatus;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // A fresh org.parceler.IdentityCollection is made for every top-level write, so ids are numbered per parcel.
        write(deliveryStatus, parcel, i, new org.parceler.IdentityCollection());
    }

    /**
     * Android uses this Creator to rebuild a DeliveryStatus$$Parcelable from a parcel and to make
     * empty arrays of it.
     */
    public static final android.os.Parcelable.Creator<DeliveryStatus$$Parcelable> CREATOR = new android.os.Parcelable.Creator() {

        public DeliveryStatus$$Parcelable createFromParcel(Parcel parcel)
        {
            return new DeliveryStatus$$Parcelable(DeliveryStatus$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        public DeliveryStatus$$Parcelable[] newArray(int i)
        {
            return new DeliveryStatus$$Parcelable[i];
        }

    };
    private DeliveryStatus deliveryStatus;

}
