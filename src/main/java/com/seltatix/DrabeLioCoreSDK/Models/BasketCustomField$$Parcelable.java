package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.a_2;
import app.parcel.b_2;
import app.parcel.f_2;

import org.parceler.ParcelerRuntimeException;

/**
 * Every field is read and written through its name as a string, so renaming a field in
 * BasketCustomField breaks only at runtime.
 */
public class BasketCustomField$$Parcelable implements Parcelable, f_2 {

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
            return new BasketCustomField$$Parcelable(read(p, new a_2()));
        }

        public BasketCustomField$$Parcelable[] newArray(int size) {
            return new BasketCustomField$$Parcelable[size];
        }
    };

    public static BasketCustomField read(Parcel parcel, a_2 objectRegistry) {
        // The identity int written first by write must be read before the fields.
        int index = parcel.readInt();

        if (objectRegistry.a(index)) {
            if (objectRegistry.d(index)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return objectRegistry.b(index);
        }

        int reservation = objectRegistry.g();
        BasketCustomField field = new BasketCustomField();
        objectRegistry.f(reservation, field);
        // The order isRequired, scope, id, label, validationRegex, value must match the writes in
        // write. The boolean travels as 1 or 0.
        b_2.c(BasketCustomField.class, field, "isRequired", parcel.readInt() == 1);
        b_2.c(BasketCustomField.class, field, "scope", parcel.readString());
        b_2.c(BasketCustomField.class, field, "id", parcel.readLong());
        b_2.c(BasketCustomField.class, field, "label", parcel.readString());
        b_2.c(BasketCustomField.class, field, "validationRegex", parcel.readString());

        b_2.c(BasketCustomField.class, field, "value", parcel.readString());
        objectRegistry.f(index, field);
        return field;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel p, int f) {
        write(basketCustomField, p, f, new a_2());
    }

    public static void write(BasketCustomField bcf, Parcel p, int f, a_2 objectRegistry) {
        int identity = objectRegistry.c(bcf);

        // In this case only the identity goes out, and read returns early without reading any
        // fields.
        if (identity != -1) {
            p.writeInt(identity);
        } else {
            p.writeInt(objectRegistry.e(bcf));

            // A value of true is written as 1, and anything else as 0.
            p.writeInt((b_2.a(boolean.class, BasketCustomField.class, bcf, "isRequired") == true) ? 1 : 0);
            p.writeString(b_2.a(String.class, BasketCustomField.class, bcf, "scope"));
            p.writeLong(b_2.a(long.class, BasketCustomField.class, bcf, "id"));
            p.writeString(b_2.a(String.class, BasketCustomField.class, bcf, "label"));
            p.writeString(b_2.a(String.class, BasketCustomField.class, bcf, "validationRegex"));
            p.writeString(b_2.a(String.class, BasketCustomField.class, bcf, "value"));
        }
    }
}
