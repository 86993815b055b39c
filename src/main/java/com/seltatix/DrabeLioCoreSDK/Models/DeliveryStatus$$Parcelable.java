package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of DeliveryStatus. The string field names used here must match the field names of
 * DeliveryStatus.
 */
public class DeliveryStatus$$Parcelable
    implements Parcelable, re.f_2
{

    public DeliveryStatus$$Parcelable(DeliveryStatus status)
    {
        deliveryStatus = status;
    }

    /**
     * Layout: an int id, then, for a first occurrence, deliveryService, driverName, id as a long,
     * driverPhoneNumber and status. Swapping two string reads would silently swap their values.
     */
    public static DeliveryStatus read(Parcel parcel, re.a_2 objectregistry)
    {
        int currentId = parcel.readInt();
        if (objectregistry.a(currentId))
        {
            if (objectregistry.d(currentId))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (DeliveryStatus)objectregistry.b(currentId);
        } else
        {
            // Reserve an id before reading so that nested references can be resolved
            int index = objectregistry.g();
            // DeliveryStatus must have a no-argument constructor for this line to compile.
            DeliveryStatus deliverystatus = new DeliveryStatus();
            objectregistry.f(index, deliverystatus);
            re.b_2.c(DeliveryStatus.class, deliverystatus, "deliveryService", parcel.readString());
            re.b_2.c(DeliveryStatus.class, deliverystatus, "driverName", parcel.readString());
            re.b_2.c(DeliveryStatus.class, deliverystatus, "id", Long.valueOf(parcel.readLong()));
            re.b_2.c(DeliveryStatus.class, deliverystatus, "driverPhoneNumber", parcel.readString());
            re.b_2.c(DeliveryStatus.class, deliverystatus, "status", parcel.readString());
            objectregistry.f(currentId, deliverystatus);
            return deliverystatus;
        }
    }

    public static void write(DeliveryStatus deliverystatus, Parcel parcel, int i, re.a_2 objectregistry)
    {
        int index = objectregistry.c(deliverystatus);
        if (index != -1)
        {
            // Already written: only its reference id is stored
            parcel.writeInt(index);
            return;
        } else
        {
            int newId = objectregistry.e(deliverystatus);
            parcel.writeInt(newId);
            parcel.writeString((String)re.b_2.a(String.class, DeliveryStatus.class, deliverystatus, "deliveryService"));
            parcel.writeString((String)re.b_2.a(String.class, DeliveryStatus.class, deliverystatus, "driverName"));
            // id is read through Long.TYPE and unboxed, so the field must be a primitive long. It
            // sits between the two driver strings, and read expects it in that position.
            parcel.writeLong(((Long)re.b_2.a(Long.TYPE, DeliveryStatus.class, deliverystatus, "id")).longValue());
            parcel.writeString((String)re.b_2.a(String.class, DeliveryStatus.class, deliverystatus, "driverPhoneNumber"));
            parcel.writeString((String)re.b_2.a(String.class, DeliveryStatus.class, deliverystatus, "status"));
            return;
        }
    }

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
        // A fresh re.a_2 is made for every top-level write, so ids are numbered per parcel.
        write(deliveryStatus, parcel, i, new re.a_2());
    }

    public static final android.os.Parcelable.Creator<DeliveryStatus$$Parcelable> CREATOR = new android.os.Parcelable.Creator() {

        public DeliveryStatus$$Parcelable createFromParcel(Parcel parcel)
        {
            return new DeliveryStatus$$Parcelable(DeliveryStatus$$Parcelable.read(parcel, new re.a_2()));
        }

        public DeliveryStatus$$Parcelable[] newArray(int i)
        {
            return new DeliveryStatus$$Parcelable[i];
        }

    };
    private DeliveryStatus deliveryStatus;

}
