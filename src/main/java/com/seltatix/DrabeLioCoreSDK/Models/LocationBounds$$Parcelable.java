/*
 * Carries a LocationBounds through an Android Parcel by writing its two fields, a Location and a
 * LatLngBounds, as nested Parcelables in that order. writeToParcel and CREATOR each start a fresh
 * IdentityCollection. The static write and read prefix the object with an int identity, so one
 * instance referenced twice within a shared registry is written once and read back as the same
 * object. The fields are reached by name through InjectionUtil, bypassing any setters.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.InjectionUtil;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import com.google.android.gms.maps.model.LatLngBounds;

import org.parceler.ParcelerRuntimeException;

public class LocationBounds$$Parcelable
    implements Parcelable, ParcelWrapper<LocationBounds>
{

    /**
     * The wrapped object; writeToParcel writes it and getParcel returns it.
     */
    private LocationBounds bounds;
    /**
     * Android looks this field up by name to rebuild the wrapper; each rebuild reads with a new
     * registry.
     */
    public static final Parcelable.Creator<LocationBounds$$Parcelable> CREATOR = new Parcelable.Creator<LocationBounds$$Parcelable>() {


        @Override
        public LocationBounds$$Parcelable createFromParcel(Parcel parcel) {
            return new LocationBounds$$Parcelable(LocationBounds$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public LocationBounds$$Parcelable[] newArray(int size) {
            return new LocationBounds$$Parcelable[size] ;// length number of elements
        }

    }
    ;

    public LocationBounds$$Parcelable(LocationBounds locationBounds) {
        super();
        bounds = locationBounds;
    }

    @Override
    public int describeContents() {
        return 0 ;// int value of 0
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The flags are handed on, so the nested writeParcelable calls receive the same flags.
        write(bounds, parcel, flags, new IdentityCollection());
    }

    public final static LocationBounds read(Parcel parcel , IdentityCollection objectRegistry) {
        LocationBounds result = null;
        int identity = parcel .readInt();
        // A known identity carries no field data in the parcel, so the registered instance is
        // returned as it is.
        if (objectRegistry .containsKey(identity)) {
            // A reserved identity means that object's read is still under way; reaching it again
            // is treated as a loop and throws.
            if (objectRegistry .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = ((LocationBounds) objectRegistry .get(identity));
        } else {
            int reservation = objectRegistry .reserve();
            LocationBounds bounds = new LocationBounds();
            // Registered before the nested reads, so the placeholder exists while the Location and
            // LatLngBounds are being read.
            objectRegistry .put(reservation, bounds);
            // readParcelable needs a class loader to find the nested type's creator; this class's
            // loader is used for both fields.
            Location location = ((Location) parcel .readParcelable((LocationBounds$$Parcelable.class).getClassLoader()));
            String locationField = "location";
            Class class_LocationBounds = LocationBounds.class;
            String field = locationField;
            Location data = location;
            InjectionUtil.setField(class_LocationBounds, bounds, field, data);
            // read latlng
            LatLngBounds latLngBounds = ((LatLngBounds) parcel .readParcelable((LocationBounds$$Parcelable.class).getClassLoader()));
            String latLngBoundsField = "latLngBounds";
            Class class_latLngBounds = LocationBounds.class;
            String field_4 = latLngBoundsField;
            LatLngBounds data_4 = latLngBounds;
            InjectionUtil.setField(class_latLngBounds, bounds, field_4, data_4);
            // Registers the finished object under its identity for later references in the same
            // registry.
            objectRegistry .put(identity, bounds);
            result = bounds;
        }
        return result;
    }

    public final static void write(LocationBounds locationBounds, Parcel parcel, int flags, IdentityCollection objectRegistry) {
        int identity = objectRegistry.getKey(locationBounds);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // A new identity is assigned and written ahead of the fields, matching what read
            // consumes first.
            parcel.writeInt(objectRegistry.put(locationBounds));

            // write first 'location'
            String _location_FIELD = "location";
            Class<?> _location_FIELD2 = LocationBounds.class;
            String field = _location_FIELD;
            Location loc = InjectionUtil.getField(Location.class , _location_FIELD2, locationBounds, field);
            Location location = loc;
            // Location goes first because read takes it first; the two writeParcelable calls must
            // keep this order.
            parcel.writeParcelable(location, flags);

            // write second 'latlongbounds'
            String latLngBoundsField = "latLngBounds";
            Class<?> class_LatLngBounds = LocationBounds.class;
            String field2 = latLngBoundsField;
            LatLngBounds data = InjectionUtil.getField(LatLngBounds.class, class_LatLngBounds, locationBounds, field2);
            LatLngBounds latLngBounds = data;
            parcel.writeParcelable(latLngBounds, flags);
        }
    }

    @Override
    public LocationBounds getParcel() {
        // Returns the object given to the constructor or rebuilt by CREATOR.
        return bounds;
    }
}
