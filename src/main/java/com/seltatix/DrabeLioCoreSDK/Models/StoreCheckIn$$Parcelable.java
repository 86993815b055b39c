/*
 * Lets a StoreCheckIn travel through an Android Parcel by writing its seven fields in a fixed
 * order and reading them back in that same order. Private fields are read and set through
 * InjectionUtil. An IdentityCollection records each instance already handled in the current pass.
 * An instance met a second time is written as its integer key alone and is read back as the same
 * object. writeToParcel starts marshalling and CREATOR starts unmarshalling, and each begins with
 * a fresh registry.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.ParcelerRuntimeException;

import org.parceler.InjectionUtil;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class StoreCheckIn$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * The wrapped instance, handed back unchanged by getParcel.
     */
    private StoreCheckIn storeCheckIn;
    /**
     * Android finds this static field by name to rebuild the wrapper, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<StoreCheckIn$$Parcelable> CREATOR = new Parcelable.Creator<StoreCheckIn$$Parcelable>() {


        public StoreCheckIn$$Parcelable createFromParcel(Parcel parcel)
        {
            // A new registry per parcel means keys from other parcels never resolve here.
            return new StoreCheckIn$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public StoreCheckIn$$Parcelable[] newArray(int size)
        {
            return new StoreCheckIn$$Parcelable[size];
        }

    }
    ;

    public StoreCheckIn$$Parcelable(StoreCheckIn storeCheckIn)
    {
        this.storeCheckIn = storeCheckIn;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // The registry is created per top-level write, so keys start afresh for each parcel.
        write(storeCheckIn, parcel, flags, new IdentityCollection());
    }

    public static void write(StoreCheckIn storeCheckIn, Parcel parcel, int flags, IdentityCollection objectRegistry)
    {
        // getKey returns -1 when this instance has not yet been registered in the current pass.
        int identity = objectRegistry.getKey(storeCheckIn);
        if (identity != -1)
        {
            // A repeated instance costs only its key, and read maps that key back to the object
            // built earlier.
            parcel.writeInt(identity);
        } else
        {
            // The instance is registered before its fields are written, so any later reference to
            // it becomes a key.
            int newIdentity = objectRegistry.put(storeCheckIn);
            parcel.writeInt(newIdentity);
            // The order createdAt, receiptAmount, checkInId, storeName, storeId, storeCode, status
            // is the wire format; read consumes the values in exactly this order, and changing one
            // side alone shifts every later value.
            parcel.writeSerializable((Date)InjectionUtil.getField(Date.class, StoreCheckIn.class, storeCheckIn, "createdAt"));
            // Double.TYPE fetches the primitive field boxed, so it is unboxed before writing.
            parcel.writeDouble(((Double)InjectionUtil.getField(Double.TYPE, StoreCheckIn.class, storeCheckIn, "receiptAmount")).doubleValue());
            parcel.writeInt(((Integer)InjectionUtil.getField(Integer.TYPE, StoreCheckIn.class, storeCheckIn, "checkInId")).intValue());
            parcel.writeString((String)InjectionUtil.getField(String.class, StoreCheckIn.class, storeCheckIn, "storeName"));
            parcel.writeInt(((Integer)InjectionUtil.getField(Integer.TYPE, StoreCheckIn.class, storeCheckIn, "storeId")).intValue());
            parcel.writeString((String)InjectionUtil.getField(String.class, StoreCheckIn.class, storeCheckIn, "storeCode"));
            parcel.writeString((String)InjectionUtil.getField(String.class, StoreCheckIn.class, storeCheckIn, "status"));
        }
    }

    public StoreCheckIn getParcel()
    {
        return storeCheckIn;
    }

    public static StoreCheckIn read(Parcel parcel, IdentityCollection objectRegistry)
    {
        // The first int is always the identity key written by write.
        int identity = parcel.readInt();
        if (objectRegistry.containsKey(identity))
        {
            // A reserved key belongs to an object still being built, so reaching it again means a
            // loop that cannot be resolved.
            if (objectRegistry.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (StoreCheckIn)objectRegistry.get(identity);
            }
        } else
        {
            // A slot is reserved and the new instance is stored under it before any fields are
            // read.
            int key = objectRegistry.reserve();
            StoreCheckIn storeCheckIn = new StoreCheckIn();
            objectRegistry.put(key, storeCheckIn);
            InjectionUtil.setField(StoreCheckIn.class, storeCheckIn, "createdAt", (Date)parcel.readSerializable());
            InjectionUtil.setField(StoreCheckIn.class, storeCheckIn, "receiptAmount", Double.valueOf(parcel.readDouble()));
            InjectionUtil.setField(StoreCheckIn.class, storeCheckIn, "checkInId", Integer.valueOf(parcel.readInt()));
            InjectionUtil.setField(StoreCheckIn.class, storeCheckIn, "storeName", parcel.readString());
            InjectionUtil.setField(StoreCheckIn.class, storeCheckIn, "storeId", Integer.valueOf(parcel.readInt()));
            InjectionUtil.setField(StoreCheckIn.class, storeCheckIn, "storeCode", parcel.readString());
            InjectionUtil.setField(StoreCheckIn.class, storeCheckIn, "status", parcel.readString());
            // Mapping the writer's key to the finished object lets later references in the same
            // parcel return this instance.
            objectRegistry.put(identity, storeCheckIn);
            return storeCheckIn;
        }
    }
}
