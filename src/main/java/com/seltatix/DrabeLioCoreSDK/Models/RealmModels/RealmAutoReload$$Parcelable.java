/*
 * Wraps a RealmAutoReload so it can travel through an Android Parcel, copying its seven fields by
 * reflection through Parceler's InjectionUtil. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and pass it to the static write or read. write emits an int id followed by
 * the fields, and read consumes them in exactly the same order. The registry lets an instance
 * already written in the same pass go out as only its id, which read resolves back to the same
 * object. The field order in write and read must stay in step, because a Parcel carries no field
 * names.
 */
package com.seltatix.DrabeLioCoreSDK.Models.RealmModels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RealmAutoReload$$Parcelable
        implements Parcelable, ParcelWrapper<RealmAutoReload>
{


    /**
     * Android finds CREATOR by reflection to rebuild the wrapper; each call decodes with a new
     * registry, so ids only mean something within one parcel.
     */
    public static final Parcelable.Creator<RealmAutoReload$$Parcelable> CREATOR = new Parcelable.Creator<RealmAutoReload$$Parcelable>() {
        @Override
        public RealmAutoReload$$Parcelable createFromParcel(Parcel parcel) {
            return new RealmAutoReload$$Parcelable(RealmAutoReload$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public RealmAutoReload$$Parcelable[] newArray(int size) {
            return new RealmAutoReload$$Parcelable[size];    }
    };

    private RealmAutoReload realmAutoReload;

    public RealmAutoReload$$Parcelable(RealmAutoReload reload) {
        realmAutoReload = reload;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(realmAutoReload, parcel, flags, new IdentityCollection());
    }

    /**
     * Example: the first time id 5 is read, a slot is reserved, the object is built and filled,
     * then stored under 5; a later id 5 in the same parcel returns that same instance without
     * reading any fields.
     */
    public static RealmAutoReload read(Parcel parcel, IdentityCollection objectRegistry) {
        RealmAutoReload reload;
        int id = parcel.readInt();
        if (objectRegistry.containsKey(id)) {
            // An id that is known but still only reserved belongs to an object whose fields are
            // still being read, so meeting it again is a loop and reading stops with an exception.
            if (objectRegistry.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            reload = (RealmAutoReload) objectRegistry.get(id);
        } else {
            // The new instance is registered before its fields are read, so any reference to it
            // met while reading them hits the reserved check above.
            int realmAutoReloadId = objectRegistry.reserve();
            reload = new RealmAutoReload();
            objectRegistry.put(realmAutoReloadId,reload);
            // Read order must match write: amount, endDate, active, threshold, source, startDate,
            // billingZip.
            InjectionUtil.setField(RealmAutoReload.class, reload,"amount", Double.valueOf(parcel.readDouble()));
            InjectionUtil.setField(RealmAutoReload.class, reload,"endDate", (Date) parcel.readSerializable());
            // The boolean travels as an int, and only 1 reads back as true.
            InjectionUtil.setField(RealmAutoReload.class, reload, "active",parcel.readInt() == 1);
            InjectionUtil.setField(RealmAutoReload.class, reload,"threshold", Double.valueOf(parcel.readDouble()));
            InjectionUtil.setField(RealmAutoReload.class, reload,"source", parcel.readString());
            InjectionUtil.setField(RealmAutoReload.class, reload,"startDate", (Date) parcel.readSerializable());
            InjectionUtil.setField(RealmAutoReload.class, reload,"billingZip", parcel.readString());
            // Storing under the id taken from the parcel lets later references carrying that id
            // resolve to this instance.
            objectRegistry.put(id, reload);
        }
        return reload;
    }

    public static void write(RealmAutoReload reload, Parcel parcel, int flags, IdentityCollection objectRegistry) {
        // getKey gives -1 when this instance has not yet been written in the current pass.
        final int id = objectRegistry.getKey(reload);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            // put registers the instance and returns its new id, which precedes the fields so read
            // can reserve and fill in the same order.
            parcel.writeInt(objectRegistry.put(reload));
            parcel.writeDouble(InjectionUtil.getField(double.class, RealmAutoReload.class, reload,"amount").doubleValue());
            parcel.writeSerializable((Date) InjectionUtil.getField(Date.class, RealmAutoReload.class, reload, "endDate"));
            parcel.writeInt(
                    (((((Boolean) InjectionUtil.getField(boolean.class, RealmAutoReload.class, reload, "active")).booleanValue() == true)) ? 1 : 0)
            );
            parcel.writeDouble(InjectionUtil.getField(double.class, RealmAutoReload.class, reload,"threshold").doubleValue());
            parcel.writeString((String) InjectionUtil.getField(String.class, RealmAutoReload.class, reload,"source"));
            parcel.writeSerializable((Date) InjectionUtil.getField(Date.class, RealmAutoReload.class, reload, "startDate"));
            parcel.writeString((String) InjectionUtil.getField(String.class, RealmAutoReload.class, reload,"billingZip"));
        }
    }

    public RealmAutoReload getParcel() {
        return realmAutoReload;
    }
}
