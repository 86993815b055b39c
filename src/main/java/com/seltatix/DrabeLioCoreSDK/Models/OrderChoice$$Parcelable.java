/*
 * Flattens an OrderChoice into an Android Parcel and rebuilds it. CREATOR and writeToParcel each
 * start a fresh IdentityCollection and hand off to the static read and write. Other wrappers, such
 * as the OrderProduct one, call read and write directly with their own shared registry, so a
 * choice object that appears more than once is stored once. read must consume values in exactly
 * the order write produced them.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class OrderChoice$$Parcelable implements Parcelable, ParcelWrapper {

    public static final Parcelable.Creator<OrderChoice$$Parcelable> CREATOR = new Parcelable.Creator<OrderChoice$$Parcelable>() {


        @Override
        public OrderChoice$$Parcelable createFromParcel(android.os.Parcel in) {
            // A new registry for each top-level read means back-references only resolve within
            // this one parcel payload.
            return new OrderChoice$$Parcelable(OrderChoice$$Parcelable.read(in, new IdentityCollection()));

        }

        @Override
        public OrderChoice$$Parcelable[] newArray(int size) {
            return new OrderChoice$$Parcelable[size];

        }

    };

    private OrderChoice orderChoice;

    public OrderChoice$$Parcelable(OrderChoice orderChoice) {
        this.orderChoice = orderChoice;
    }

    @Override
    public OrderChoice getParcel() {
        return orderChoice;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are flagged.
        return 0;

    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(orderChoice, parcel, flags, new IdentityCollection());

    }

    public static OrderChoice read(android.os.Parcel parcel, IdentityCollection registry) {
        // The leading int is the registry id that write emitted. An id already seen means write
        // emitted only a back-reference, so the earlier instance is returned instead of reading
        // any fields.
        int _id = parcel.readInt();
        OrderChoice instance;
        if (registry.containsKey(_id)) {
            // An id that is reserved but not yet filled means the object refers back to itself
            // while it is still being built, and that cannot be resolved.
            if (registry.isReserved(_id)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (OrderChoice) registry.get(_id);

        }
        // The instance is registered under a reserved id before its fields are read, then under
        // its real id once it is complete.
        int _tempId = registry.reserve();
        instance = new OrderChoice();
        registry.put(_tempId, instance);
        // Field order here must mirror write: quantity, then name, then chainchoiceid.
        instance.quantity = parcel.readInt();
        instance.name = parcel.readString();
        instance.chainchoiceid = parcel.readLong();
        registry.put(_id, instance);
        return instance;

    }

    public static void write(OrderChoice orderChoice, android.os.Parcel parcel, int flags, IdentityCollection registry) {
        // getKey returns -1 for an object not yet written with this registry. Otherwise only its
        // id is written, and read resolves that id to the same instance.
        int _id = registry.getKey(orderChoice);
        if (_id != -1) {
            parcel.writeInt(_id);

        } else {
            // put assigns the new id, which read will later see first.
            parcel.writeInt(registry.put(orderChoice));
            parcel.writeInt(orderChoice.quantity);
            parcel.writeString(orderChoice.name);
            parcel.writeLong(orderChoice.chainchoiceid);

        }

    }
}
