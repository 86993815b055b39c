/*
 * Converts a BasketCustomField to and from an Android Parcel with the Parceler runtime. Every
 * value is reached reflectively by field name through InjectionUtil rather than directly, in the
 * order isRequired, scope, id, label, validationRegex, value, so renaming a model field breaks
 * both read and write. One IdentityCollection per parcel lets a repeated field be written once as
 * an index and restored as the same instance.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class BasketCustomField$$Parcelable implements Parcelable, ParcelWrapper {

    private BasketCustomField basketCustomField;

    public BasketCustomField$$Parcelable(BasketCustomField basketCustomField) {
        this.basketCustomField = basketCustomField;
    }

    @Override
    public BasketCustomField getParcel() {
        return basketCustomField;
    }

    public static final Parcelable.Creator<BasketCustomField$$Parcelable> CREATOR = new Parcelable.Creator<BasketCustomField$$Parcelable>() {
        public BasketCustomField$$Parcelable createFromParcel(Parcel p) {
            return new BasketCustomField$$Parcelable(read(p, new IdentityCollection()));
        }

        public BasketCustomField$$Parcelable[] newArray(int size) {
            return new BasketCustomField$$Parcelable[size];
        }
    };

    /**
     * A known index means a back-reference with no field data, so the stored instance is returned;
     * a slot that is reserved but not yet filled is reported as a loop.
     */
    public static BasketCustomField read(Parcel parcel, IdentityCollection objectRegistry) {
        int index = parcel.readInt();

        if (objectRegistry.containsKey(index)) {
            if (objectRegistry.isReserved(index)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return objectRegistry.get(index);
        }

        // The field is registered before its values are read, which fills the registry slot at the
        // same point where the writer assigned it.
        int reservation = objectRegistry.reserve();
        BasketCustomField field = new BasketCustomField();
        objectRegistry.put(reservation, field);
        // Only the int 1 reads as true, matching the 1 or 0 that write emits.
        InjectionUtil.setField(BasketCustomField.class, field, "isRequired", parcel.readInt() == 1);
        InjectionUtil.setField(BasketCustomField.class, field, "scope", parcel.readString());
        InjectionUtil.setField(BasketCustomField.class, field, "id", parcel.readLong());
        InjectionUtil.setField(BasketCustomField.class, field, "label", parcel.readString());
        InjectionUtil.setField(BasketCustomField.class, field, "validationRegex", parcel.readString());

        InjectionUtil.setField(BasketCustomField.class, field, "value", parcel.readString());
        objectRegistry.put(index, field);
        return field;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel p, int f) {
        write(basketCustomField, p, f, new IdentityCollection());
    }

    public static void write(BasketCustomField bcf, Parcel p, int f, IdentityCollection objectRegistry) {
        int identity = objectRegistry.getKey(bcf);

        // A field already written to this parcel is emitted as its index only.
        if (identity != -1) {
            p.writeInt(identity);
        } else {
            p.writeInt(objectRegistry.put(bcf));

            // Values must be written in the same order read sets them; a null string is written,
            // and Parcel reads it back as null.
            p.writeInt((InjectionUtil.getField(boolean.class, BasketCustomField.class, bcf, "isRequired") == true) ? 1 : 0);
            p.writeString(InjectionUtil.getField(String.class, BasketCustomField.class, bcf, "scope"));
            p.writeLong(InjectionUtil.getField(long.class, BasketCustomField.class, bcf, "id"));
            p.writeString(InjectionUtil.getField(String.class, BasketCustomField.class, bcf, "label"));
            p.writeString(InjectionUtil.getField(String.class, BasketCustomField.class, bcf, "validationRegex"));
            p.writeString(InjectionUtil.getField(String.class, BasketCustomField.class, bcf, "value"));
        }
    }
}
