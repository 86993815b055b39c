/*
 * Lets a Disclaimer travel in an Android Parcel, reaching its private fields by name through
 * org.parceler.InjectionUtil. The images map goes first, as a count followed by alternating key
 * and value strings, or -1 when it is null; then code, name and disclaimer follow. read rebuilds
 * the map as a HashMap whatever Map type the original held. write and read each use an
 * org.parceler.IdentityCollection per parcel, so a repeated instance is stored once.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelerRuntimeException;

public class Disclaimer$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper
{

    public Disclaimer$$Parcelable(Disclaimer value)
    {
        disclaimer = value;
    }

    /**
     * Returns the registered Disclaimer for a known leading id and throws for a reserved one.
     * Otherwise it reads the map and the three strings.
     */
    public static Disclaimer read(Parcel parcel, org.parceler.IdentityCollection objectregistry)
    {
        int currentId = parcel.readInt();
        if (objectregistry.containsKey(currentId))
        {
            if (objectregistry.isReserved(currentId))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Disclaimer)objectregistry.get(currentId);
        } else
        {
            // Reserve an id before reading so that nested references can be resolved
            int index = objectregistry.reserve();
            Disclaimer instance = new Disclaimer();
            objectregistry.put(index, instance);
            int size = parcel.readInt();
            HashMap hashmap;
            // A negative size marks a null map
            if (size < 0)
            {
                hashmap = null;
            } else
            {
                // The capacity is derived from the count just read; a count of 0 gives an empty
                // map rather than null.
                hashmap = new HashMap(org.parceler.MapsUtil.initialHashMapCapacity(size));
                for (int k = 0; k < size; k++)
                    hashmap.put(parcel.readString(), parcel.readString());
            }

            // images is set even when null, so a parceled Disclaimer can hold a null map although
            // the four-argument constructor always builds one.
            org.parceler.InjectionUtil.setField(Disclaimer.class, instance, "images", hashmap);
            org.parceler.InjectionUtil.setField(Disclaimer.class, instance, "code", parcel.readString());
            org.parceler.InjectionUtil.setField(Disclaimer.class, instance, "name", parcel.readString());
            org.parceler.InjectionUtil.setField(Disclaimer.class, instance, "disclaimer", parcel.readString());
            objectregistry.put(currentId, instance);
            return instance;
        }
    }

    /**
     * Writes just the key for an instance this registry already has. Otherwise it writes a new
     * key, the map, then code, name and disclaimer.
     */
    public static void write(Disclaimer instance, Parcel parcel, int i, org.parceler.IdentityCollection objectregistry)
    {
        int index = objectregistry.getKey(instance);
        if (index != -1)
        {
            // Already written: only its reference id is stored
            parcel.writeInt(index);
            return;
        }
        parcel.writeInt(objectregistry.put(instance));
        Map images = (Map)org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType(), Disclaimer.class, instance, "images");
        if (images == null)
        {
            parcel.writeInt(-1);
        } else
        {
            // Example: a map with two entries writes 2, then key1, value1, key2, value2, in the
            // map's own iteration order.
            parcel.writeInt(((Map)org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType(), Disclaimer.class, instance, "images")).size());
            Map map = (Map)org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType(), Disclaimer.class, instance, "images");
            Set set = map.entrySet();
            for (Iterator iterator = set.iterator(); iterator.hasNext();)
            {
                Map.Entry entry = (Map.Entry)iterator.next();
                parcel.writeString((String)entry.getKey());
                // Values are cast to String, matching the Map<String, String> type of the images
                // field.
                String s = (String)entry.getValue();
                parcel.writeString(s);
            }

        }
        parcel.writeString((String)org.parceler.InjectionUtil.getField(String.class, Disclaimer.class, instance, "code"));
        parcel.writeString((String)org.parceler.InjectionUtil.getField(String.class, Disclaimer.class, instance, "name"));
        parcel.writeString((String)org.parceler.InjectionUtil.getField(String.class, Disclaimer.class, instance, "disclaimer"));
    }

    public int describeContents()
    {
        return 0;
    }

    public Disclaimer getParcel()
    {
        return disclaimer;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // Each top-level write starts from a new org.parceler.IdentityCollection, so keys begin
        // afresh per parcel.
        write(disclaimer, parcel, i, new org.parceler.IdentityCollection());
    }

    /**
     * createFromParcel rebuilds the Disclaimer into a new wrapper; newArray returns an empty array
     * of the given length.
     */
    public static final android.os.Parcelable.Creator<Disclaimer$$Parcelable> CREATOR = new android.os.Parcelable.Creator() {

        public Disclaimer$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Disclaimer$$Parcelable(Disclaimer$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        public Disclaimer$$Parcelable[] newArray(int i)
        {
            return new Disclaimer$$Parcelable[i];
        }

    };
    private Disclaimer disclaimer;

}
