/*
 * Wraps a CustomChoiceField so Android can pass it in a Parcel. writeToParcel calls the static
 * write with a fresh org.parceler.IdentityCollection, and CREATOR calls the static read with
 * another fresh one to rebuild it. Both static methods use the same sequence: an int id, then
 * value, then fieldId. A change to one side must be mirrored in the other. The registry lets an
 * instance met twice in one parcel be written once and come back as one shared object.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

public class CustomChoiceField$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper
{

    public CustomChoiceField$$Parcelable(CustomChoiceField field)
    {
        customChoiceField = field;
    }

    /**
     * Returns a CustomChoiceField for the next int id in the parcel. An id already registered with
     * an instance returns that instance without reading more. An id registered but still only
     * reserved throws. An unknown id reads the full fields.
     */
    public static CustomChoiceField read(Parcel parcel, org.parceler.IdentityCollection objectregistry)
    {
        int currentId = parcel.readInt();
        if (objectregistry.containsKey(currentId))
        {
            if (objectregistry.isReserved(currentId))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (CustomChoiceField)objectregistry.get(currentId);
        } else
        {
            // Reserve an id before reading so that nested references can be resolved
            int index = objectregistry.reserve();
            CustomChoiceField customchoicefield = new CustomChoiceField();
            objectregistry.put(index, customchoicefield);
            // Reads must follow write's order of value then fieldId, or every value after the swap
            // is misaligned.
            customchoicefield.value = parcel.readString();
            customchoicefield.fieldId = parcel.readLong();
            // Storing under currentId is what later lookups of the same id in this parcel find
            // through get.
            objectregistry.put(currentId, customchoicefield);
            return customchoicefield;
        }
    }

    /**
     * Emits only the registry key for an instance this registry has already seen; otherwise emits
     * a new key followed by value and fieldId.
     */
    public static void write(CustomChoiceField customchoicefield, Parcel parcel, int i, org.parceler.IdentityCollection objectregistry)
    {
        int index = objectregistry.getKey(customchoicefield);
        if (index != -1)
        {
            // Already written: only its reference id is stored
            parcel.writeInt(index);
            return;
        } else
        {
            // put registers the instance and returns the id that read meets first for it on the
            // other side.
            int newId = objectregistry.put(customchoicefield);
            parcel.writeInt(newId);
            parcel.writeString(customchoicefield.value);
            parcel.writeLong(customchoicefield.fieldId);
            return;
        }
    }

    /**
     * Only strings and numbers are written and no file descriptors, so the contents flags are 0.
     */
    public int describeContents()
    {
        return 0;
    }

    public CustomChoiceField getParcel()
    {
        return customChoiceField;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // A new org.parceler.IdentityCollection is created on every call, so ids written here have no link to those of any
        // other parcel write.
        write(customChoiceField, parcel, i, new org.parceler.IdentityCollection());
    }

    /**
     * Android calls createFromParcel to rebuild the wrapper; newArray only returns an empty array
     * of the given length.
     */
    public static final android.os.Parcelable.Creator<CustomChoiceField$$Parcelable> CREATOR = new android.os.Parcelable.Creator() {

        public CustomChoiceField$$Parcelable createFromParcel(Parcel parcel)
        {
            return new CustomChoiceField$$Parcelable(CustomChoiceField$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        public CustomChoiceField$$Parcelable[] newArray(int i)
        {
            return new CustomChoiceField$$Parcelable[i];
        }

    };
    private CustomChoiceField customChoiceField;

}
