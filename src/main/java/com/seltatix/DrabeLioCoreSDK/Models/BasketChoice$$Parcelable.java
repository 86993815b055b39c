/*
 * Converts a BasketChoice to and from an Android Parcel with the Parceler runtime, writing an
 * identity index and then the fields in a fixed order that read consumes in the same sequence. A
 * shared IdentityCollection lets a repeated choice be written once and restored as the same
 * instance. Nested custom fields go through CustomChoiceField$$Parcelable with that same registry.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

public class BasketChoice$$Parcelable implements Parcelable, ParcelWrapper {

    private BasketChoice basketChoice;

    public BasketChoice$$Parcelable(BasketChoice choice) {
        basketChoice = choice;
    }

    @Override
    public BasketChoice getParcel() {
        return basketChoice;
    }

    public static final Parcelable.Creator<BasketChoice$$Parcelable> CREATOR = new Parcelable.Creator<BasketChoice$$Parcelable>() {
        public BasketChoice$$Parcelable createFromParcel(Parcel parcel) {
            return new BasketChoice$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public BasketChoice$$Parcelable[] newArray(int size) {
            return new BasketChoice$$Parcelable[size];
        }
    };

    /**
     * Reads the identity index first. A known index returns the stored choice with no further
     * data; otherwise a fresh choice is registered before its fields are read, so back-references
     * resolve to it.
     */
    public static BasketChoice read(Parcel parcel, IdentityCollection objectRegistry) {
        int number = parcel.readInt();

        if (objectRegistry.containsKey(number)) {
            if (objectRegistry.isReserved(number)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return objectRegistry.get(number);
        }

        int index=  objectRegistry.reserve();
        BasketChoice choice = new BasketChoice();
        objectRegistry.put(index, choice);

        choice.basketChoiceId = parcel.readLong();
        choice.quantity = parcel.readInt();
        choice.cost = parcel.readDouble();
        choice.metric = parcel.readInt();
        choice.indent = parcel.readInt();

        ArrayList<CustomChoiceField> customFields = null;

        // -1 marks a null list, and any other count is followed by that many custom field records,
        // so an empty list comes back empty rather than null.
        int size = parcel.readInt();
        if (size < 0) {
            customFields = null;
        } else {
            customFields = new ArrayList<CustomChoiceField>(size);
            for (int i = 0; i < size; i++) {
                CustomChoiceField customChoiceField = CustomChoiceField$$Parcelable.read(parcel, objectRegistry);
                customFields.add(customChoiceField);
            }
        }

        choice.customFields = customFields;
        choice.name = parcel.readString();
        choice.optionId = parcel.readLong();
        objectRegistry.put(number, choice);
        return choice;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(basketChoice, parcel, flags, new IdentityCollection());
    }

    /**
     * The field order here must match read exactly: id, quantity, cost, metric, indent, custom
     * fields, name, optionId.
     */
    public static void write(BasketChoice choice, Parcel parcel, int flags, IdentityCollection objectRegistry) {
        int identity = objectRegistry.getKey(choice);
        // The choice was already written to this parcel, so only its index goes out and the method
        // returns before any field data.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }

        // Registers the choice before writing nested fields, so a nested reference back to it is
        // written as an index.
        parcel.writeInt(objectRegistry.put(choice));
        parcel.writeLong(choice.basketChoiceId);
        parcel.writeInt(choice.quantity);
        parcel.writeDouble(choice.cost);
        parcel.writeInt(choice.metric);
        parcel.writeInt(choice.indent);

        if (choice.customFields == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(choice.customFields.size());
            for (CustomChoiceField customChoiceField : choice.customFields) {
                CustomChoiceField$$Parcelable.write(customChoiceField, parcel, flags, objectRegistry);
            }
        }

        parcel.writeString(choice.name);
        parcel.writeLong(choice.optionId);
    }
}
