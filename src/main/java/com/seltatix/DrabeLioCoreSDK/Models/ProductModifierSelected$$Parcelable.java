/*
 * Wraps a ProductModifierSelected for Android Parcels. The static write and read carry its
 * ProductModifier and then its quantity, and they hand the modifier to ProductModifier$$Parcelable
 * with the same IdentityCollection. Because the map is shared, a ProductModifier reached twice in
 * one pass, for example from two selections, is written in full once and restored as one shared
 * instance. The nested write and read must stay in the same position, before quantity, on both
 * sides.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for ProductModifierSelected, in the form Parceler generates: every field is written and read in
 * the same order, by name.
 */
public class ProductModifierSelected$$Parcelable implements Parcelable, ParcelWrapper<ProductModifierSelected> {

    /**
     * The reference supplied to the constructor, which getParcel hands back.
     */
    private ProductModifierSelected productModifierSelected$$0;

    public ProductModifierSelected$$Parcelable(ProductModifierSelected productModifierSelected$$2) {
        productModifierSelected$$0 = productModifierSelected$$2;
    }

    public static final Parcelable.Creator<ProductModifierSelected$$Parcelable> CREATOR = new Parcelable.Creator<ProductModifierSelected$$Parcelable>() {
        @Override
        public ProductModifierSelected$$Parcelable createFromParcel(Parcel parcel) {
            return new ProductModifierSelected$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ProductModifierSelected$$Parcelable[] newArray(int size) {
            return new ProductModifierSelected$$Parcelable[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(productModifierSelected$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ProductModifierSelected productModifierSelected, Parcel parcel, int flags, IdentityCollection identityMap) {
        // Returns -1 when this selection has not been written in the current pass.
        int identity = identityMap.getKey(productModifierSelected);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(productModifierSelected));
            // Passing the same identityMap lets the modifier reuse keys already assigned in this
            // pass.
            ProductModifier$$Parcelable.write(InjectionUtil.getField(ProductModifier.class, ProductModifierSelected.class, productModifierSelected, "productModifier"), parcel, flags, identityMap);
            parcel.writeInt(InjectionUtil.getField(int.class, ProductModifierSelected.class, productModifierSelected, "quantity"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ProductModifierSelected getParcel() {
        return productModifierSelected$$0;
    }

    public static ProductModifierSelected read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // A reserved key means an instance is still being built, so reading stops.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        } else {
            // The selection is registered under a reserved key before the nested modifier read,
            // which can add entries of its own to the map.
            int reservation = identityMap.reserve();
            ProductModifierSelected productModifierSelected = new ProductModifierSelected();
            identityMap.put(reservation, productModifierSelected);
            InjectionUtil.setField(ProductModifierSelected.class, productModifierSelected, "productModifier", ProductModifier$$Parcelable.read(parcel, identityMap));
            // quantity is read as an int only after the whole modifier has been consumed from the
            // parcel.
            InjectionUtil.setField(ProductModifierSelected.class, productModifierSelected, "quantity", parcel.readInt());
            identityMap.put(identity, productModifierSelected);
            return productModifierSelected;
        }
    }
}
