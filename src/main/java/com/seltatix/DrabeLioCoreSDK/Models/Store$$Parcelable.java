/*
 * Converts a Store to and from an Android Parcel. Private fields are read and set by name through
 * Parceler's InjectionUtil, and storeScheduleMap is accessed directly. Every value goes into the
 * parcel at a fixed position, so write and read must handle the same fields in the same order. A
 * Store and each nested StoreSchedule, Disclaimer and Address are recorded in one
 * IdentityCollection, so an object seen twice is written once and read back as the same instance.
 * The CREATOR rebuilds a wrapper from a parcel, and getParcel hands back the wrapped Store.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.MapsUtil;
import org.parceler.InjectionUtil;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Store$$Parcelable
    implements Parcelable, ParcelWrapper<Store>
{
    /**
     * Android calls this to rebuild wrappers. Each createFromParcel starts a fresh
     * IdentityCollection, so shared instances are only kept within a single parcel.
     */
    public static final Parcelable.Creator<Store$$Parcelable> CREATOR = new Creator<Store$$Parcelable>() {
        @Override
        public Store$$Parcelable createFromParcel(Parcel parcel) {
            return new Store$$Parcelable(Store$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Store$$Parcelable[] newArray(int size) {
            return new Store$$Parcelable[size] ;
        }
    };
    /**
     * The Store being wrapped; writeToParcel serializes it and getParcel returns it.
     */
    private Store store;

    public Store$$Parcelable(Store store) {
        this.store = store;
    }

    @Override
    public int describeContents() {
        // Zero flags that the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new registry per top-level write makes the first Store in every parcel a full write
        // rather than an id-only reference.
        write(store, parcel, flags, new IdentityCollection());
    }

    /**
     * The id written first tells read whether a full object follows. Nested writers get the same
     * registry and flags, so an object reached twice is written in full only the first time.
     */
    public static void write(Store store, Parcel parcel, int i, IdentityCollection registry) {
        int mappedId = registry.getKey(store);
        if (mappedId == -1) {
            mappedId = registry.put(store);
            parcel .writeInt(mappedId);
            // Booleans are stored as int 1 or 0; read turns them back with ==1, so any other int
            // reads as false.
            parcel .writeInt(InjectionUtil.<Boolean>getField(boolean.class, Store.class, store, "supportsPayments")?1:0);
            parcel .writeString(InjectionUtil.<String>getField(String.class, Store.class, store, "amenities"));
            parcel .writeInt(InjectionUtil.<Boolean>getField(boolean.class, Store.class, store, "isAvailable")?1:0);
            parcel .writeString(InjectionUtil.<String>getField(String.class, Store.class, store, "storeNumber"));
            parcel .writeInt(InjectionUtil.<Boolean>getField(boolean.class, Store.class, store, "supportsOrderAhead")?1:0);
            parcel .writeInt(InjectionUtil.<Boolean>getField(boolean.class, Store.class, store, "supportsDriveThru")?1:0);
            // A double is written with writeDouble and must be read back with readDouble at the
            // same position.
            parcel .writeDouble(InjectionUtil.<Double>getField(double.class, Store.class, store, "distance"));
            parcel .writeDouble(InjectionUtil.<Double>getField(double.class, Store.class, store, "latitude"));
            parcel .writeInt(InjectionUtil.<Boolean>getField(boolean.class, Store.class, store, "supportsCurbside")?1:0);
            parcel .writeInt(InjectionUtil.<Integer>getField(int.class, Store.class, store, "advanceOrderDays"));
            // Collections use a count prefix: -1 for null, otherwise the size and then the
            // elements. An empty map writes 0 and reads back as an empty map, not null.
            if (store .storeScheduleMap == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(store .storeScheduleMap.size());
                for (Map.Entry<String,StoreSchedule> entry : store .storeScheduleMap.entrySet()) {
                    parcel .writeString(entry .getKey());
                    // The schedule goes through its own wrapper with the shared registry, so a
                    // schedule already written appears only as its id.
                    StoreSchedule$$Parcelable.write(entry .getValue(), parcel , i, registry);
                }
            }
            // The disclaimers list follows the same -1-or-size convention, with each element
            // written by Disclaimer$$Parcelable.
            if (null == InjectionUtil.getField(new InjectionUtil.GenericType(), Store.class, store, "disclaimers")) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(((List) InjectionUtil.getField(new InjectionUtil.GenericType(), Store.class, store, "disclaimers")).size());
                for (Disclaimer disclaimer : (List<Disclaimer>) InjectionUtil.getField(new InjectionUtil.GenericType(), Store.class, store, "disclaimers")) {
                    Disclaimer$$Parcelable.write(disclaimer, parcel , i, registry);
                }
            }
            parcel .writeInt(InjectionUtil.<Boolean>getField(boolean.class, Store.class, store, "supportsRewards")?1:0);
            parcel .writeDouble(InjectionUtil.<Double>getField(double.class, Store.class, store, "longitude"));
            parcel .writeInt(InjectionUtil.<Boolean>getField(boolean.class, Store.class, store, "supportsTips")?1:0);
            // The address is always handed to Address$$Parcelable, which writes its own id and
            // fields; no -1 marker is written here.
            Address$$Parcelable.write(InjectionUtil.<Address>getField(Address.class, Store.class, store, "address"), parcel , i, registry);
            parcel .writeInt(InjectionUtil.<Integer>getField(int.class, Store.class, store, "utcOffset"));
            parcel .writeLong(InjectionUtil.<Long>getField(long.class, Store.class, store, "storeId"));
            if (null == InjectionUtil.getField(new InjectionUtil.GenericType(), Store.class, store, "labels")) {
                parcel .writeInt(-1);
            } else {
                // Labels are written as size followed by key and value string pairs, in the map's
                // iteration order.
                parcel .writeInt(((HashMap) InjectionUtil.getField(new InjectionUtil.GenericType(), Store.class, store, "labels")).size());
                for (Map.Entry<String,String> entry : ((HashMap<String,String>) InjectionUtil.getField(new InjectionUtil.GenericType(), Store.class, store, "labels")).entrySet()) {
                    parcel .writeString(entry .getKey());
                    parcel .writeString(entry .getValue());
                }
            }
            parcel .writeInt(InjectionUtil.<Boolean>getField(boolean.class, Store.class, store, "recentlyOrdered")?1:0);
            parcel .writeLong(InjectionUtil.<Long>getField(long.class, Store.class, store, "storeOrderId"));
            parcel .writeString(InjectionUtil.<String>getField(String.class, Store.class, store, "phone"));
            parcel .writeString(InjectionUtil.<String>getField(String.class, Store.class, store, "name"));
            parcel .writeInt(InjectionUtil.<Boolean>getField(boolean.class, Store.class, store, "supportsLoyalty")?1:0);
            // The attribute strings are written after a size prefix, or -1 when the list is null.
            if (null == InjectionUtil.getField(new InjectionUtil.GenericType(), Store.class, store, "attributes")) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(((List) InjectionUtil.getField(new InjectionUtil.GenericType(), Store.class, store, "attributes")).size());
                for (String attribute : (List<String>) InjectionUtil.getField(new InjectionUtil.GenericType(), Store.class, store, "attributes")) {
                    parcel .writeString(attribute);
                }
            }
            parcel .writeString(InjectionUtil.<String>getField(String.class, Store.class, store, "customerFacingMessage"));
            parcel .writeInt(InjectionUtil.<Boolean>getField(boolean.class, Store.class, store, "supportsDispatch")?1:0);
            parcel .writeInt(InjectionUtil.<Boolean>getField(boolean.class, Store.class, store, "isFavorite")?1:0);
        } else {
            // A Store already in the registry is written as its id alone; read resolves that id to
            // the instance it already built.
            parcel .writeInt(mappedId);
        }
    }

    @Override
    public Store getParcel() {
        return store;
    }

    /**
     * Mirrors write step by step. It reads the id and returns a known instance, or it builds a new
     * Store and reads every field in the order write used.
     */
    public static Store read(Parcel parcel, IdentityCollection registry) {
        int mappedId = parcel .readInt();
        if (registry .containsKey(mappedId)) {
            // A registered id that is still reserved means the object is only partly built, so
            // returning it would hand out an incomplete instance; deserialization stops instead.
            if (registry .isReserved(mappedId)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (Store) registry .get(mappedId);
        }
        // The empty Store is registered before any field is read. A nested object in the same
        // parcel that points back to this store then resolves to this instance.
        int placeholderId = registry .reserve();
        Store store = new Store();
        registry .put(placeholderId, store);
        // Each read must match the type and position of its write. One mismatch moves every later
        // read off by that many bytes.
        InjectionUtil.setField(Store.class, store, "supportsPayments", parcel .readInt()==1);
        InjectionUtil.setField(Store.class, store, "amenities", parcel .readString());
        InjectionUtil.setField(Store.class, store, "isAvailable", parcel .readInt()==1);
        InjectionUtil.setField(Store.class, store, "storeNumber", parcel .readString());
        InjectionUtil.setField(Store.class, store, "supportsOrderAhead", parcel .readInt()==1);
        InjectionUtil.setField(Store.class, store, "supportsDriveThru", parcel .readInt()==1);
        InjectionUtil.setField(Store.class, store, "distance", parcel .readDouble());
        InjectionUtil.setField(Store.class, store, "latitude", parcel .readDouble());
        InjectionUtil.setField(Store.class, store, "supportsCurbside", parcel .readInt()==1);
        InjectionUtil.setField(Store.class, store, "advanceOrderDays", parcel .readInt());
        // A negative count restores null, matching the -1 that write uses for a null map.
        int scheduleCount = parcel .readInt();
        HashMap<String,StoreSchedule> storeScheduleMap;
        if (scheduleCount<0) {
            storeScheduleMap = null;
        } else {
            // MapsUtil sizes the map for the number of entries that follow.
            storeScheduleMap = new HashMap<String,StoreSchedule>(MapsUtil.initialHashMapCapacity(scheduleCount));
            for (int index = 0; index<scheduleCount; index++) {
                String key = parcel .readString();
                StoreSchedule storeSchedule = StoreSchedule$$Parcelable.read(parcel, registry);
                storeScheduleMap .put(key, storeSchedule);
            }
        }
        store .storeScheduleMap = storeScheduleMap;
        int disclaimerCount = parcel .readInt();
        List<Disclaimer> disclaimers;
        if (disclaimerCount<0) {
            disclaimers = null;
        } else {
            // The list is created with the exact element count read from the parcel.
            disclaimers = new ArrayList<Disclaimer>(disclaimerCount);
            for (int index = 0; index<disclaimerCount; index++) {
                Disclaimer disclaimer = Disclaimer$$Parcelable.read(parcel, registry);
                disclaimers .add(disclaimer);
            }
        }
        InjectionUtil.setField(Store.class, store, "disclaimers", disclaimers);
        InjectionUtil.setField(Store.class, store, "supportsRewards", parcel .readInt()==1);
        InjectionUtil.setField(Store.class, store, "longitude", parcel .readDouble());
        InjectionUtil.setField(Store.class, store, "supportsTips", parcel .readInt()==1);
        // The address is read through its own wrapper at the same position write used, with the
        // shared registry.
        InjectionUtil.setField(Store.class, store, "address", Address$$Parcelable.read(parcel, registry));
        InjectionUtil.setField(Store.class, store, "utcOffset", parcel .readInt());
        InjectionUtil.setField(Store.class, store, "storeId", parcel .readLong());
        // A label count below zero gives null labels; otherwise that many key and value string
        // pairs follow.
        int labelCount = parcel .readInt();
        HashMap<String,String> labels;
        if (labelCount<0) {
            labels = null;
        } else {
            labels = new HashMap<String,String>(MapsUtil.initialHashMapCapacity(labelCount));
            for (int index = 0; index<labelCount; index++) {
                String key = parcel .readString();
                String value = parcel .readString();
                labels .put(key, value);
            }
        }
        InjectionUtil.setField(Store.class, store, "labels", labels);
        InjectionUtil.setField(Store.class, store, "recentlyOrdered", parcel .readInt()==1);
        InjectionUtil.setField(Store.class, store, "storeOrderId", parcel .readLong());
        InjectionUtil.setField(Store.class, store, "phone", parcel .readString());
        InjectionUtil.setField(Store.class, store, "name", parcel .readString());
        InjectionUtil.setField(Store.class, store, "supportsLoyalty", parcel .readInt()==1);
        // A negative count leaves attributes null, matching the -1 write emits for a null list.
        int attributeCount = parcel .readInt();
        List<String> attributes;
        if (attributeCount<0) {
            attributes = null;
        } else {
            attributes = new ArrayList<String>(attributeCount);
            for (int index = 0; index<attributeCount; index++) {
                String attribute = parcel .readString();
                attributes .add(attribute);
            }
        }
        InjectionUtil.setField(Store.class, store, "attributes", attributes);
        InjectionUtil.setField(Store.class, store, "customerFacingMessage", parcel .readString());
        InjectionUtil.setField(Store.class, store, "supportsDispatch", parcel .readInt()==1);
        InjectionUtil.setField(Store.class, store, "isFavorite", parcel .readInt()==1);
        // The finished Store is stored under the id read from the parcel, so later references to
        // that id return this instance.
        registry .put(mappedId, store);
        return store;
    }
}
