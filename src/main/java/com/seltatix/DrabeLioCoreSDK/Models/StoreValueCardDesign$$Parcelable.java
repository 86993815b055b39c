/*
 * Flattens a StoreValueCardDesign into an Android Parcel and rebuilds it as a Parceler wrapper.
 * writeToParcel and CREATOR each start a fresh IdentityCollection, then hand it to the static
 * write and read, which other wrappers can also call with a shared registry. Each object is
 * written as an integer id followed, the first time only, by its four fields through reflective
 * InjectionUtil access. read must consume cardType, name, designId and backgroundImageUrl in
 * exactly the order write emits them, or later values land in the wrong fields.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.InjectionUtil;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class StoreValueCardDesign$$Parcelable implements Parcelable, ParcelWrapper {
    public static final Parcelable.Creator<StoreValueCardDesign$$Parcelable> CREATOR = new Parcelable.Creator<StoreValueCardDesign$$Parcelable>() {
      public StoreValueCardDesign$$Parcelable createFromParcel(Parcel parcel) {
        return new StoreValueCardDesign$$Parcelable(StoreValueCardDesign$$Parcelable.read(parcel, new IdentityCollection()));
      }

      public StoreValueCardDesign$$Parcelable[] newArray(int size) {
        return new StoreValueCardDesign$$Parcelable[size];
      }
    };
    private StoreValueCardDesign storeValueCardDesign;

    public StoreValueCardDesign$$Parcelable(StoreValueCardDesign storeValueCardDesign) {
        this.storeValueCardDesign = storeValueCardDesign;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(storeValueCardDesign, parcel, flags, new IdentityCollection());
    }

    /**
     * Reads the id first. An id already finished in the registry returns that same instance, and
     * an id still only reserved signals a construction loop, which aborts with an exception.
     * Otherwise the new object is registered under a reservation before its fields are read, then
     * stored under the wire id so later references to it resolve.
     */
    public static StoreValueCardDesign read(Parcel parcel, IdentityCollection registry) {
        int id = parcel.readInt();
        if(registry.containsKey(id)) {
            if(registry.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (StoreValueCardDesign)registry.get(id);
        } else {
            int reservation = registry.reserve();
            StoreValueCardDesign storeValueCardDesign = new StoreValueCardDesign();
            registry.put(reservation, storeValueCardDesign);
            // Field Name: cardType
            // Calling Type: String
            InjectionUtil.setField(StoreValueCardDesign.class, storeValueCardDesign, "cardType", parcel.readString());

            // Field Name: name
            // Calling Type: String
            InjectionUtil.setField(StoreValueCardDesign.class, storeValueCardDesign, "name", parcel.readString());

            // Field Name: designId
            // Calling Type: Long
            InjectionUtil.setField(StoreValueCardDesign.class, storeValueCardDesign, "designId", parcel.readLong());

            // Field Name: backgroundImageUrl
            // Calling Type: String
            InjectionUtil.setField(StoreValueCardDesign.class, storeValueCardDesign, "backgroundImageUrl", parcel.readString());

            registry.put(id, storeValueCardDesign);
            return storeValueCardDesign;
        }
    }

    /**
     * getKey gives -1 for an object not yet in this registry. A repeat is written as its id alone,
     * while a first occurrence gets a new id from put, written ahead of the fields so read sees it
     * first.
     */
    public static void write(StoreValueCardDesign storeValueCardDesign, Parcel parcel, int flags, IdentityCollection registry) {
        int id = registry.getKey(storeValueCardDesign);
        if(id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(registry.put(storeValueCardDesign));
            // Field Name: cardType
            // Calling Type: String
            parcel.writeString((String)InjectionUtil.getField(String.class, StoreValueCardDesign.class, storeValueCardDesign, "cardType"));

            // Field Name: name
            // Calling Type: String
            parcel.writeString((String)InjectionUtil.getField(String.class, StoreValueCardDesign.class, storeValueCardDesign, "name"));

            // Field Name: designId
            // Calling Type: Long
            parcel.writeLong(((Long)InjectionUtil.getField(long.class, StoreValueCardDesign.class, storeValueCardDesign, "designId")).longValue());

            // Field Name: backgroundImageUrl
            // Calling Type: String
            parcel.writeString((String)InjectionUtil.getField(String.class, StoreValueCardDesign.class, storeValueCardDesign, "backgroundImageUrl"));

        }
    }

    /**
     * Zero, because the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public StoreValueCardDesign getParcel() {
        return this.storeValueCardDesign;
    }
}
