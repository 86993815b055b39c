/*
 * Moves a RecentOrder through an Android Parcel. write flattens the order, its product lists, its
 * custom fields and its delivery address. read rebuilds them by reading the same values in the
 * same sequence, so any change to one side must be made to the other. Both methods pass one
 * IdentityCollection through every nested call. An object met twice in a single pass is therefore
 * sent once and later referred to by its index. writeToParcel and CREATOR each start a fresh
 * collection, so indexes never carry over from one parcel to another.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.List;

/**
 * Parceler's wrapper for RecentOrder (the order handed to the confirmation and tip screens). The
 * fields are public, so they are read and written directly, in declaration order.
 */
public class RecentOrder$$Parcelable implements Parcelable, ParcelWrapper<RecentOrder> {
    /**
     * Android looks this field up by name to unparcel the wrapper. Each read starts with an empty
     * identity registry.
     */
    public static final Parcelable.Creator<RecentOrder$$Parcelable> CREATOR = new Parcelable.Creator<RecentOrder$$Parcelable>() {
        @Override
        public RecentOrder$$Parcelable createFromParcel(Parcel parcel) {
            return new RecentOrder$$Parcelable(RecentOrder$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public RecentOrder$$Parcelable[] newArray(int size) {
            return new RecentOrder$$Parcelable[size];
        }
    };
    private RecentOrder recentOrder;

    public RecentOrder$$Parcelable(RecentOrder recentOrder) {
        this.recentOrder = recentOrder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(recentOrder, parcel, flags, new IdentityCollection());
    }

    @Override
    public RecentOrder getParcel() {
        return recentOrder;
    }

    /**
     * The first int is always an identity index. If the registry already holds this exact order,
     * only that index is written. Otherwise put assigns a new index and all fields follow it. For
     * example, the same order written twice in one pass produces its fields once and then its bare
     * index. The nested writers share the registry, so sharing is kept across types as well.
     */
    public static void write(RecentOrder object, Parcel parcel, int flags, IdentityCollection registry) {
        int existingIndex = registry.getKey(object);
        if (existingIndex != -1) {
            parcel.writeInt(existingIndex);
        } else {
            parcel.writeInt(registry.put(object));
            parcel.writeString(object.orderId);
            parcel.writeString(object.oloId);
            parcel.writeString(object.orderRef);
            parcel.writeLong(object.storeId);
            parcel.writeLong(object.vendorId);
            parcel.writeString(object.vendorName);
            parcel.writeString(object.vendorReference);
            // Each list goes through a helper that writes a count before its items; read uses that
            // count to know how many items follow.
            writeListOrderProduct(object.orderProducts, parcel, flags, registry);
            writeListOrderProduct(object.unavailableOrderProducts, parcel, flags, registry);
            parcel.writeDouble(object.subtotal);
            parcel.writeDouble(object.taxes);
            parcel.writeDouble(object.discount);
            parcel.writeDouble(object.tip);
            parcel.writeDouble(object.total);
            parcel.writeString(object.status);
            parcel.writeString(object.timePlaced);
            parcel.writeString(object.readyTime);
            parcel.writeString(object.deliveryMode);
            writeListBasketCustomField(object.customFields, parcel, flags, registry);
            // The flag travels as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(object.isEditable ? 1 : 0);
            parcel.writeLong(object.favoriteOrderId);
            DeliveryAddress$$Parcelable.write(object.deliveryAddress, parcel, flags, registry);
        }
    }

    /**
     * Reads the identity index first. An index that is already known and complete returns the same
     * instance, so shared references stay shared. An index that is only reserved belongs to an
     * object still being built further up the call stack. Returning it would hand out a
     * half-filled order, so the read fails instead.
     */
    public static RecentOrder read(Parcel parcel, IdentityCollection registry) {
        int existingIndex = parcel.readInt();
        if (registry.containsKey(existingIndex)) {
            if (registry.isReserved(existingIndex))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (RecentOrder) registry.get(existingIndex);
        }
        // The new order is registered under a reserved slot before its fields are read, so nested
        // reads that run while it is still being filled find it in the registry.
        int reservedIndex = registry.reserve();
        RecentOrder object = new RecentOrder();
        registry.put(reservedIndex, object);
        object.orderId = parcel.readString();
        object.oloId = parcel.readString();
        object.orderRef = parcel.readString();
        object.storeId = parcel.readLong();
        object.vendorId = parcel.readLong();
        object.vendorName = parcel.readString();
        object.vendorReference = parcel.readString();
        object.orderProducts = readListOrderProduct(parcel, registry);
        object.unavailableOrderProducts = readListOrderProduct(parcel, registry);
        object.subtotal = parcel.readDouble();
        object.taxes = parcel.readDouble();
        object.discount = parcel.readDouble();
        object.tip = parcel.readDouble();
        object.total = parcel.readDouble();
        object.status = parcel.readString();
        object.timePlaced = parcel.readString();
        object.readyTime = parcel.readString();
        object.deliveryMode = parcel.readString();
        object.customFields = readListBasketCustomField(parcel, registry);
        object.isEditable = parcel.readInt() == 1;
        object.favoriteOrderId = parcel.readLong();
        object.deliveryAddress = DeliveryAddress$$Parcelable.read(parcel, registry);
        // Registers the finished order under the index read from the parcel, which is the index
        // that later back-references in the same parcel carry.
        registry.put(existingIndex, object);
        return object;
    }

    /**
     * A null list is written as count -1 and an empty one as 0, so the reader can tell the two
     * apart.
     */
    private static void writeListOrderProduct(List<OrderProduct> list, Parcel parcel, int flags, IdentityCollection registry) {
        if (list == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(list.size());
            for (OrderProduct item : list) OrderProduct$$Parcelable.write(item, parcel, flags, registry);
        }
    }

    private static List<OrderProduct> readListOrderProduct(Parcel parcel, IdentityCollection registry) {
        int count = parcel.readInt();
        // Any negative count restores null, matching the -1 written for a null list.
        if (count < 0) return null;
        List<OrderProduct> list = new ArrayList<OrderProduct>(count);
        for (int i = 0; i < count; i++) list.add(OrderProduct$$Parcelable.read(parcel, registry));
        return list;
    }

    private static void writeListBasketCustomField(List<BasketCustomField> list, Parcel parcel, int flags, IdentityCollection registry) {
        if (list == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(list.size());
            for (BasketCustomField item : list) BasketCustomField$$Parcelable.write(item, parcel, flags, registry);
        }
    }

    private static List<BasketCustomField> readListBasketCustomField(Parcel parcel, IdentityCollection registry) {
        int count = parcel.readInt();
        if (count < 0) return null;
        List<BasketCustomField> list = new ArrayList<BasketCustomField>(count);
        for (int i = 0; i < count; i++) list.add(BasketCustomField$$Parcelable.read(parcel, registry));
        return list;
    }
}
