/*
 * Wraps a BasketProduct so it can be passed as an Android Parcelable, writing and reading its
 * fields in one fixed order. writeToParcel and CREATOR.createFromParcel each start a fresh
 * IdentityCollection, and the static write and read pass it down into BasketChoice$$Parcelable for
 * each choice. An object seen twice in one pass is written once and then referenced by its index.
 * Any change to the order of writes must be mirrored in read.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BasketProduct$$Parcelable implements Parcelable, ParcelWrapper {
    /**
     * Each createFromParcel call gets its own empty registry, so indices in the parcel are
     * resolved only within that single read.
     */
    public static final Parcelable.Creator<BasketProduct$$Parcelable> CREATOR = new Parcelable.Creator<BasketProduct$$Parcelable>() {
        @Override
        public BasketProduct$$Parcelable createFromParcel(Parcel parcel) {
            return new BasketProduct$$Parcelable(BasketProduct$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public BasketProduct$$Parcelable[] newArray(int size) {
            return new BasketProduct$$Parcelable[size];
        }
    };
    private BasketProduct basketProduct;

    public BasketProduct$$Parcelable(BasketProduct basketProduct) {
        this.basketProduct = basketProduct;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The registry created here is shared by every nested choice write, so a BasketChoice
        // referenced twice is written in full only once.
        write(basketProduct, parcel, flags, new IdentityCollection());
    }

    public static void write(BasketProduct object, Parcel parcel, int flags, IdentityCollection registry) {
        // getKey gives -1 for an object not yet written; the object is then written as its new
        // index followed by every field, otherwise as the index alone.
        int existingIndex = registry.getKey(object);
        if (existingIndex != -1) {
            parcel.writeInt(existingIndex);
        } else {
            parcel.writeInt(registry.put(object));
            parcel.writeLong(object.basketProductId);
            parcel.writeDouble(object.baseCost);
            parcel.writeInt(object.quantity);
            parcel.writeLong(object.productId);
            parcel.writeString(object.specialInstructions);
            // name is private and is reached by reflection using the literal field name, so
            // renaming the field in BasketProduct breaks this at runtime rather than at compile
            // time.
            parcel.writeString((String) InjectionUtil.getField(String.class, BasketProduct.class, object, "name"));
            parcel.writeString(object.recipientName);
            // -1 marks a null list, while an empty list writes 0, so read can tell the two apart
            // (for example, two choices write 2 and then each choice).
            if (object.choices == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(object.choices.size());
                for (BasketChoice elem$1 : object.choices) {
                    BasketChoice$$Parcelable.write(elem$1, parcel, flags, registry);
                }
            }
            parcel.writeDouble(object.totalCost);
        }
    }

    public static BasketProduct read(Parcel parcel, IdentityCollection registry) {
        int existingIndex = parcel.readInt();
        // An index already in the registry means the object was read earlier in this parcel; a
        // reserved entry means its fields are still being read.
        if (registry.containsKey(existingIndex)) {
            if (registry.isReserved(existingIndex))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (BasketProduct) registry.get(existingIndex);
        }
        // The new object is registered before its fields are read, so nested reads that point back
        // to it can find it.
        int existingIndex2 = registry.reserve();
        BasketProduct object = new BasketProduct();
        registry.put(existingIndex2, object);
        object.basketProductId = parcel.readLong();
        object.baseCost = parcel.readDouble();
        object.quantity = parcel.readInt();
        object.productId = parcel.readLong();
        object.specialInstructions = parcel.readString();
        InjectionUtil.setField(BasketProduct.class, object, "name", parcel.readString());
        object.recipientName = parcel.readString();
        int size$2 = parcel.readInt();
        ArrayList<BasketChoice> list$2;
        if (size$2 < 0) {
            list$2 = null;
        } else {
            list$2 = new ArrayList<BasketChoice>(size$2);
            for (int i$2 = 0; i$2 < size$2; i$2++) {
                list$2.add(BasketChoice$$Parcelable.read(parcel, registry));
            }
        }
        object.choices = list$2;
        object.totalCost = parcel.readDouble();
        // The object is also stored under the index read from the parcel, so later references to
        // that index return this instance.
        registry.put(existingIndex, object);
        return object;
    }

    @Override
    public BasketProduct getParcel() {
        return basketProduct;
    }
}
