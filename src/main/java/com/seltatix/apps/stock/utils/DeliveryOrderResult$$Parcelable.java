/*
 * Writes a DeliveryOrderResult into an Android Parcel and reads it back, and wraps one instance so
 * it can be passed as a Parcelable. The static write and read share an IdentityCollection that
 * gives each object an integer identity. An object met again is written as that identity alone and
 * read back as the same instance. Both methods handle the fields in one fixed order: identity,
 * exception, address, the three flags, the item array, then newStore. Adding or moving a field in
 * only one of them shifts every value after it.
 */
package com.seltatix.apps.stock.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.seltatix.DrabeLioCoreSDK.Models.DeliveryAddress$$Parcelable;
import com.seltatix.DrabeLioCoreSDK.Models.Store$$Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import app.parcel.ParcelHolder;

public class DeliveryOrderResult$$Parcelable
    implements Parcelable, ParcelHolder
{

    /**
     * The wrapped result that writeToParcel writes and getParcel returns.
     */
    private DeliveryOrderResult deliveryOrderResult;
    public static final Parcelable.Creator<DeliveryOrderResult$$Parcelable> CREATOR = new Parcelable.Creator<DeliveryOrderResult$$Parcelable>() {


        @Override
        public DeliveryOrderResult$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts a fresh IdentityCollection, so identities only resolve
            // among objects inside this one payload.
            return new DeliveryOrderResult$$Parcelable(DeliveryOrderResult$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public DeliveryOrderResult$$Parcelable[] newArray(int size) {
            return new DeliveryOrderResult$$Parcelable[size] ;
        }

    }
    ;

    public DeliveryOrderResult$$Parcelable(DeliveryOrderResult deliveryOrderResult) {
        this.deliveryOrderResult = deliveryOrderResult;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    public static DeliveryOrderResult read(Parcel parcel, IdentityCollection registry) {
        // The leading int is either an identity already seen in this payload or a new one followed
        // by the object's fields.
        int identity = parcel .readInt();
        if (registry .containsKey(identity)) {
            // An identity that is reserved but not yet filled points back to an object still being
            // built, so reading stops with an exception.
            if (registry .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((DeliveryOrderResult) registry .get(identity));
        }
        // Register the instance before reading its fields so nested references resolve to it.
        int reservedIndex = registry .reserve();
        DeliveryOrderResult result = new DeliveryOrderResult();
        registry .put(reservedIndex, result);
        result.exception = ((Exception) parcel .readSerializable());
        result.address = DeliveryAddress$$Parcelable.read(parcel, registry);
        // Booleans travel as ints: 1 reads as true and any other value as false.
        result.isThrottled = (parcel .readInt() == 1);
        result.isClosed = (parcel .readInt() == 1);
        result.success = (parcel .readInt() == 1);
        int length = parcel .readInt();
        // A length of -1 is the marker that write emits for a null array, and 0 gives an empty
        // array; for example 2, "A", "B" rebuilds {"A", "B"}.
        String[] items = length < 0 ?(((String[]) null)):(new String[length] );
        for (int i = 0; (i <length); i ++) {
            items [i] = parcel .readString();
        }
        result.itemsNotTransferred = items;
        result.newStore = Store$$Parcelable.read(parcel, registry);
        // Also stored under the identity read from the stream, so later references carrying that
        // number return this same instance.
        registry .put(identity, result);
        return result ;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(deliveryOrderResult, parcel, flags, new IdentityCollection());
    }

    public static void write(DeliveryOrderResult result, Parcel parcel, int flags, IdentityCollection registry) {
        // -1 means the object has not been written in this payload yet; otherwise only its
        // identity is written and read looks it up.
        int identity = registry .getKey(result);
        if ((identity != -1)) {
            parcel .writeInt(identity);
        } else {
            // put registers the object and returns its new identity, which goes out before the
            // fields, as read expects.
            parcel .writeInt(registry .put(result));
            parcel .writeSerializable(result.exception);
            DeliveryAddress$$Parcelable.write(result.address, parcel, flags, registry);
            parcel .writeInt((result.isThrottled ? 1 : 0));
            parcel .writeInt((result.isClosed ? 1 : 0));
            parcel .writeInt((result.success ? 1 : 0));
            if ((result.itemsNotTransferred == null)) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(result.itemsNotTransferred.length);
                for (String item : result.itemsNotTransferred) {
                    parcel .writeString(item);
                }
            }
            Store$$Parcelable.write(result.newStore, parcel, flags, registry);
        }
    }

    @Override
    public DeliveryOrderResult getParcel() {
        return deliveryOrderResult;
    }

}
