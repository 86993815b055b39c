/*
 * Moves a StartEndTime and its chain of previous days through a Parcel. The fields are
 * package-private, so they are reached through InjectionUtil by name and not by direct access.
 * write and read recurse on prevDay with the same IdentityCollection. As a result, one
 * StartEndTime that several entries point to is sent once and then referenced by its index.
 * writeToParcel and CREATOR each begin with a new collection.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import java.util.Date;

/**
 * Parcelable wrapper for StartEndTime, in the form Parceler generates: every field is written and read in
 * the same order, by name.
 */
public class StartEndTime$$Parcelable implements Parcelable, ParcelWrapper<StartEndTime> {

    private StartEndTime startEndTime$$0;

    public StartEndTime$$Parcelable(StartEndTime startEndTime$$2) {
        startEndTime$$0 = startEndTime$$2;
    }

    public static final Parcelable.Creator<StartEndTime$$Parcelable> CREATOR = new Parcelable.Creator<StartEndTime$$Parcelable>() {
        @Override
        public StartEndTime$$Parcelable createFromParcel(Parcel parcel) {
            return new StartEndTime$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public StartEndTime$$Parcelable[] newArray(int size) {
            return new StartEndTime$$Parcelable[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(startEndTime$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Sends the identity index first. If this instance is already in the map, only the index is
     * written; otherwise a new index is assigned and the three fields follow it.
     */
    public static void write(StartEndTime startEndTime, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(startEndTime);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(startEndTime));
            // The fields are fetched by their names as strings. Renaming startTime, endTime or
            // prevDay in StartEndTime therefore breaks parcelling when the code runs rather than
            // when it is compiled. Dates are written as Serializable objects.
            parcel.writeSerializable(InjectionUtil.getField(Date.class, StartEndTime.class, startEndTime, "startTime"));
            parcel.writeSerializable(InjectionUtil.getField(Date.class, StartEndTime.class, startEndTime, "endTime"));
            // prevDay goes through this same writer, so each earlier day in the chain is written
            // in turn, or as an index if it was already sent.
            StartEndTime$$Parcelable.write(InjectionUtil.getField(StartEndTime.class, StartEndTime.class, startEndTime, "prevDay"), parcel, flags, identityMap);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public StartEndTime getParcel() {
        return startEndTime$$0;
    }

    /**
     * Reads the identity index first. A completed instance is returned as is, while one that is
     * only reserved is still being built and makes the read fail.
     */
    public static StartEndTime read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        } else {
            // The object is reserved and registered before its fields are read, so the recursive
            // read of prevDay runs with this instance already in the map.
            int reservation = identityMap.reserve();
            StartEndTime startEndTime = new StartEndTime();
            identityMap.put(reservation, startEndTime);
            // The casts match the writeSerializable calls above. The order start, end, previous
            // day must be the same in write and read.
            InjectionUtil.setField(StartEndTime.class, startEndTime, "startTime", (Date) parcel.readSerializable());
            InjectionUtil.setField(StartEndTime.class, startEndTime, "endTime", (Date) parcel.readSerializable());
            InjectionUtil.setField(StartEndTime.class, startEndTime, "prevDay", StartEndTime$$Parcelable.read(parcel, identityMap));
            // Registers the finished object under the index taken from the parcel.
            identityMap.put(identity, startEndTime);
            return startEndTime;
        }
    }
}
