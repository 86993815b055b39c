/*
 * Writes an OrderProduct and its choices into a Parcel and reads them back in the same order. The
 * static write records the product in an IdentityCollection and writes its plain fields. It reads
 * the private name through InjectionUtil, then passes each choice to OrderChoice$$Parcelable.write
 * with the same registry, so a choice written twice comes back as one shared instance. read
 * mirrors this sequence field for field, and CREATOR and writeToParcel supply a fresh registry for
 * each top-level call.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.InjectionUtil;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class OrderProduct$$Parcelable implements Parcelable, ParcelWrapper {

    public static final Parcelable.Creator<OrderProduct$$Parcelable> CREATOR = new Parcelable.Creator<OrderProduct$$Parcelable>() {


        @Override
        public OrderProduct$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new OrderProduct$$Parcelable(OrderProduct$$Parcelable.read(parcel, new IdentityCollection()));

        }

        @Override
        public OrderProduct$$Parcelable[] newArray(int size) {
            return new OrderProduct$$Parcelable[size];

        }

    };

    private OrderProduct orderProduct;

    public OrderProduct$$Parcelable(OrderProduct orderProduct) {
        this.orderProduct = orderProduct;

    }

    @Override
    public OrderProduct getParcel() {
        return orderProduct;

    }

    @Override
    public int describeContents() {
        return 0;

    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(orderProduct, parcel, flags, new IdentityCollection());

    }

    public static OrderProduct read(android.os.Parcel parcel, IdentityCollection registry) {
        // A previously registered id is a back-reference to an instance already rebuilt from this
        // parcel.
        int _id = parcel.readInt();
        OrderProduct instance;
        if (registry.containsKey(_id)) {
            // A reserved id means a cycle back into an object that is still under construction.
            if (registry.isReserved(_id)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (OrderProduct) registry.get(_id);

        }
        int _tempId = registry.reserve();
        instance = new OrderProduct();
        registry.put(_tempId, instance);
        // The order must match write: chainproductid, quantity, specialInstructions, name,
        // choices, then totalCost.
        instance.chainproductid = parcel.readLong();
        instance.quantity = parcel.readInt();
        instance.specialInstructions = parcel.readString();
        // name is private, so it is set reflectively
        InjectionUtil.setField(OrderProduct.class, instance, "name", parcel.readString());

        List<OrderChoice> choices;
        int _size = parcel.readInt();
        // A negative count encodes a null list. This keeps null distinct from an empty list, which
        // arrives as count 0.
        if (_size < 0) {
            choices = null;

        } else {
            choices = new ArrayList<OrderChoice>(_size);
            int _i = 0;
            while (_i < _size) {
                OrderChoice _value;
                // The choice reader shares this registry, so choices written as back-references
                // resolve to instances that were already read.
                _value = OrderChoice$$Parcelable.read(parcel, registry);
                choices.add(_value);
                _i++;

            }

        }
        instance.choices = choices;
        instance.totalCost = parcel.readDouble();
        registry.put(_id, instance);
        return instance;

    }

    public static void write(OrderProduct orderProduct, android.os.Parcel parcel, int flags, IdentityCollection registry) {
        // A product already written with this registry is emitted as just its id.
        int _id = registry.getKey(orderProduct);
        if (_id != -1) {
            parcel.writeInt(_id);

        } else {
            parcel.writeInt(registry.put(orderProduct));
            parcel.writeLong(orderProduct.chainproductid);
            parcel.writeInt(orderProduct.quantity);
            parcel.writeString(orderProduct.specialInstructions);
            parcel.writeString((String) InjectionUtil.getField(String.class, OrderProduct.class, orderProduct, "name"));

            // -1 marks a null list. For example, two choices write 2, followed by each choice's
            // own id and fields.
            if (orderProduct.choices == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(orderProduct.choices.size());
                for (OrderChoice orderChoicesItem : orderProduct.choices) {
                    OrderChoice$$Parcelable.write(orderChoicesItem, parcel, flags, registry);
                }
            }
            parcel.writeDouble(orderProduct.totalCost);
        }

    }
}
