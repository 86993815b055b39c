/*
 * Lets a StoreSchedule travel through an Android Parcel. The nested StartEndTime values are passed
 * to StartEndTime$$Parcelable, and the same IdentityCollection is shared with it. Because of that,
 * one StartEndTime instance that appears in both the list and a weekday field is written once and
 * comes back as one shared object. The mSchedule list is written as a count followed by its
 * elements, with -1 standing for a null list. write and read must walk the fields in the same
 * order: list, sunday, saturday, tuesday through friday, label, storeId, type, monday.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import org.parceler.InjectionUtil;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class StoreSchedule$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * The wrapped schedule, returned as-is by getParcel.
     */
    private StoreSchedule storeSchedule;
    /**
     * Android looks up this static CREATOR field by name when it unmarshals the wrapper.
     */
    public static final Parcelable.Creator<StoreSchedule$$Parcelable> CREATOR = new Parcelable.Creator<StoreSchedule$$Parcelable>() {


        public StoreSchedule$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level read starts its own registry, matching the fresh registry that
            // writeToParcel uses.
            return new StoreSchedule$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public StoreSchedule$$Parcelable[] newArray(int size)
        {
            return new StoreSchedule$$Parcelable[size];
        }

    }
    ;

    public StoreSchedule$$Parcelable(StoreSchedule storeSchedule)
    {
        this.storeSchedule = storeSchedule;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // This is the only place a new registry is made on the write side; nested writes below
        // reuse the one passed in.
        write(storeSchedule, parcel, flags, new IdentityCollection());
    }

    public static void write(StoreSchedule storeSchedule, Parcel parcel, int flags, IdentityCollection objectRegistry)
    {
        // -1 from getKey means the schedule has not been written yet in this pass.
        int identity = objectRegistry.getKey(storeSchedule);
        if (identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            // The schedule is registered before its nested values are written, so a reference back
            // to it becomes a key.
            int newIdentity = objectRegistry.put(storeSchedule);
            parcel.writeInt(newIdentity);
            // mSchedule is package-visible, so it is read directly instead of through
            // InjectionUtil.
            ArrayList<StartEndTime> scheduleList = storeSchedule.mSchedule;
            if (scheduleList == null)
            {
                // -1 keeps a null list apart from an empty one, which is written as 0.
                parcel.writeInt(-1);
            } else
            {
                // The element count comes first so read can size the list, for example 3 followed
                // by three StartEndTime records.
                parcel.writeInt(scheduleList.size());
                for (StartEndTime startEndTime : storeSchedule.mSchedule)
                {
                    // Passing the shared registry lets an element that is already written, perhaps
                    // as a weekday field, go out as a key only.
                    StartEndTime$$Parcelable.write(startEndTime, parcel, flags, objectRegistry);
                }

            }
            // The weekday order here is not calendar order; read relies on sunday, saturday,
            // tuesday, wednesday, thursday, friday coming next.
            StartEndTime$$Parcelable.write((StartEndTime)InjectionUtil.getField(StartEndTime.class, StoreSchedule.class, storeSchedule, "sunday"), parcel, flags, objectRegistry);
            StartEndTime$$Parcelable.write((StartEndTime)InjectionUtil.getField(StartEndTime.class, StoreSchedule.class, storeSchedule, "saturday"), parcel, flags, objectRegistry);
            StartEndTime$$Parcelable.write((StartEndTime)InjectionUtil.getField(StartEndTime.class, StoreSchedule.class, storeSchedule, "tuesday"), parcel, flags, objectRegistry);
            StartEndTime$$Parcelable.write((StartEndTime)InjectionUtil.getField(StartEndTime.class, StoreSchedule.class, storeSchedule, "wednesday"), parcel, flags, objectRegistry);
            StartEndTime$$Parcelable.write((StartEndTime)InjectionUtil.getField(StartEndTime.class, StoreSchedule.class, storeSchedule, "thursday"), parcel, flags, objectRegistry);
            StartEndTime$$Parcelable.write((StartEndTime)InjectionUtil.getField(StartEndTime.class, StoreSchedule.class, storeSchedule, "friday"), parcel, flags, objectRegistry);
            // label and type are public and are accessed directly, while the private storeId and
            // weekday fields go through InjectionUtil.
            parcel.writeString(storeSchedule.label);
            parcel.writeLong(((Long)InjectionUtil.getField(Long.TYPE, StoreSchedule.class, storeSchedule, "storeId")).longValue());
            parcel.writeString(storeSchedule.type);
            // monday is written last, after type, and read takes it from the same final position.
            StartEndTime$$Parcelable.write((StartEndTime)InjectionUtil.getField(StartEndTime.class, StoreSchedule.class, storeSchedule, "monday"), parcel, flags, objectRegistry);
        }
    }

    public StoreSchedule getParcel()
    {
        return storeSchedule;
    }

    public static StoreSchedule read(Parcel parcel, IdentityCollection objectRegistry)
    {
        // The leading int is the identity key, either new or a reference to an earlier object.
        int identity = parcel.readInt();
        if (objectRegistry.containsKey(identity))
        {
            // A reserved key refers to an object whose fields are still being read, so a loop is
            // reported with an exception.
            if (objectRegistry.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (StoreSchedule)objectRegistry.get(identity);
            }
        } else
        {
            // The instance is placed under a reserved key before the nested reads, which may refer
            // back to it.
            int key = objectRegistry.reserve();
            StoreSchedule storeSchedule = new StoreSchedule();
            objectRegistry.put(key, storeSchedule);
            ArrayList<StartEndTime> scheduleList = null;
            // A negative count leaves the list null, and 0 gives an empty list.
            int size = parcel.readInt();
            if (size >= 0)
            {
                // The list is presized to the count written by write.
                scheduleList = new ArrayList<StartEndTime>(size);
                for (int i = 0; i < size; i++)
                {
                    // Elements are read with the shared registry, so a key written for a repeated
                    // StartEndTime returns the same instance.
                    scheduleList.add(StartEndTime$$Parcelable.read(parcel, objectRegistry));
                }

            }
            storeSchedule.mSchedule = scheduleList;
            // These reads mirror the write order exactly, so each value lands in the field it came
            // from.
            InjectionUtil.setField(StoreSchedule.class, storeSchedule, "sunday", StartEndTime$$Parcelable.read(parcel, objectRegistry));
            InjectionUtil.setField(StoreSchedule.class, storeSchedule, "saturday", StartEndTime$$Parcelable.read(parcel, objectRegistry));
            InjectionUtil.setField(StoreSchedule.class, storeSchedule, "tuesday", StartEndTime$$Parcelable.read(parcel, objectRegistry));
            InjectionUtil.setField(StoreSchedule.class, storeSchedule, "wednesday", StartEndTime$$Parcelable.read(parcel, objectRegistry));
            InjectionUtil.setField(StoreSchedule.class, storeSchedule, "thursday", StartEndTime$$Parcelable.read(parcel, objectRegistry));
            InjectionUtil.setField(StoreSchedule.class, storeSchedule, "friday", StartEndTime$$Parcelable.read(parcel, objectRegistry));
            storeSchedule.label = parcel.readString();
            InjectionUtil.setField(StoreSchedule.class, storeSchedule, "storeId", Long.valueOf(parcel.readLong()));
            storeSchedule.type = parcel.readString();
            InjectionUtil.setField(StoreSchedule.class, storeSchedule, "monday", StartEndTime$$Parcelable.read(parcel, objectRegistry));
            // The writer's key now maps to the finished schedule for any later reference in the
            // parcel.
            objectRegistry.put(identity, storeSchedule);
            return storeSchedule;
        }
    }
}
