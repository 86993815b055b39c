/*
 * Wraps a CreditCard for Android parceling. All twenty of its private instance fields are written
 * and read by reflection through InjectionUtil, using each field's name as a string. The write
 * order is zip, lastName, cvv, amount and so on through cardNumber, and read consumes the same
 * sequence. An IdentityCollection per pass writes a card seen twice only once, with later
 * occurrences written as its index. writeToParcel and CREATOR each start that registry.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CreditCard$$Parcelable implements Parcelable, ParcelWrapper {
    public static final Parcelable.Creator<CreditCard$$Parcelable> CREATOR = new Parcelable.Creator<CreditCard$$Parcelable>() {
        @Override
        public CreditCard$$Parcelable createFromParcel(Parcel parcel) {
            return new CreditCard$$Parcelable(CreditCard$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public CreditCard$$Parcelable[] newArray(int size) {
            return new CreditCard$$Parcelable[size];
        }
    };
    private CreditCard creditCard;

    public CreditCard$$Parcelable(CreditCard creditCard) {
        this.creditCard = creditCard;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(creditCard, parcel, flags, new IdentityCollection());
    }

    public static void write(CreditCard object, Parcel parcel, int flags, IdentityCollection registry) {
        // getKey returns -1 for a card not yet written in this pass; only then are the index and
        // the fields written. A repeat writes the index alone.
        int existingIndex = registry.getKey(object);
        if (existingIndex != -1) {
            parcel.writeInt(existingIndex);
        } else {
            parcel.writeInt(registry.put(object));
            // Fields are looked up by string name, so renaming or retyping a CreditCard field
            // fails only at runtime, when this line runs.
            parcel.writeString((String) InjectionUtil.getField(String.class, CreditCard.class, object, "zip"));
            parcel.writeString((String) InjectionUtil.getField(String.class, CreditCard.class, object, "lastName"));
            parcel.writeString((String) InjectionUtil.getField(String.class, CreditCard.class, object, "cvv"));
            // Primitive fields come back boxed and are cast to Double, Integer or Long before
            // writing; the class passed in must match the declared field type.
            parcel.writeDouble((Double) InjectionUtil.getField(double.class, CreditCard.class, object, "amount"));
            parcel.writeInt((Integer) InjectionUtil.getField(int.class, CreditCard.class, object, "expirymonth"));
            parcel.writeString((String) InjectionUtil.getField(String.class, CreditCard.class, object, "address2"));
            parcel.writeString((String) InjectionUtil.getField(String.class, CreditCard.class, object, "city"));
            parcel.writeString((String) InjectionUtil.getField(String.class, CreditCard.class, object, "address1"));
            parcel.writeString((String) InjectionUtil.getField(String.class, CreditCard.class, object, "cardType"));
            parcel.writeString((String) InjectionUtil.getField(String.class, CreditCard.class, object, "description"));
            parcel.writeString((String) InjectionUtil.getField(String.class, CreditCard.class, object, "cardSuffix"));
            parcel.writeLong((Long) InjectionUtil.getField(long.class, CreditCard.class, object, "accountId"));
            parcel.writeString((String) InjectionUtil.getField(String.class, CreditCard.class, object, "firstName"));
            // Booleans are written as 1 or 0, and read restores true only for 1.
            parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, CreditCard.class, object, "saveOnFile")) ? 1 : 0);
            parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, CreditCard.class, object, "isDefault")) ? 1 : 0);
            parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, CreditCard.class, object, "isSelected")) ? 1 : 0);
            parcel.writeInt((Integer) InjectionUtil.getField(int.class, CreditCard.class, object, "expiryyear"));
            parcel.writeDouble((Double) InjectionUtil.getField(double.class, CreditCard.class, object, "tip"));
            parcel.writeString((String) InjectionUtil.getField(String.class, CreditCard.class, object, "state"));
            parcel.writeString((String) InjectionUtil.getField(String.class, CreditCard.class, object, "cardNumber"));
        }
    }

    public static CreditCard read(Parcel parcel, IdentityCollection registry) {
        int existingIndex = parcel.readInt();
        if (registry.containsKey(existingIndex)) {
            if (registry.isReserved(existingIndex))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (CreditCard) registry.get(existingIndex);
        }
        int existingIndex2 = registry.reserve();
        // The no-arg constructor applies the field defaults (empty strings, zeros, accountId 0),
        // and the reads that follow replace each of them.
        CreditCard object = new CreditCard();
        registry.put(existingIndex2, object);
        // The reads must follow write's sequence exactly; a single swapped string would shift
        // every value after it.
        InjectionUtil.setField(CreditCard.class, object, "zip", parcel.readString());
        InjectionUtil.setField(CreditCard.class, object, "lastName", parcel.readString());
        InjectionUtil.setField(CreditCard.class, object, "cvv", parcel.readString());
        InjectionUtil.setField(CreditCard.class, object, "amount", parcel.readDouble());
        InjectionUtil.setField(CreditCard.class, object, "expirymonth", parcel.readInt());
        InjectionUtil.setField(CreditCard.class, object, "address2", parcel.readString());
        InjectionUtil.setField(CreditCard.class, object, "city", parcel.readString());
        InjectionUtil.setField(CreditCard.class, object, "address1", parcel.readString());
        InjectionUtil.setField(CreditCard.class, object, "cardType", parcel.readString());
        InjectionUtil.setField(CreditCard.class, object, "description", parcel.readString());
        InjectionUtil.setField(CreditCard.class, object, "cardSuffix", parcel.readString());
        InjectionUtil.setField(CreditCard.class, object, "accountId", parcel.readLong());
        InjectionUtil.setField(CreditCard.class, object, "firstName", parcel.readString());
        InjectionUtil.setField(CreditCard.class, object, "saveOnFile", parcel.readInt() == 1);
        InjectionUtil.setField(CreditCard.class, object, "isDefault", parcel.readInt() == 1);
        InjectionUtil.setField(CreditCard.class, object, "isSelected", parcel.readInt() == 1);
        InjectionUtil.setField(CreditCard.class, object, "expiryyear", parcel.readInt());
        InjectionUtil.setField(CreditCard.class, object, "tip", parcel.readDouble());
        InjectionUtil.setField(CreditCard.class, object, "state", parcel.readString());
        InjectionUtil.setField(CreditCard.class, object, "cardNumber", parcel.readString());
        // The card is also registered under the index read from the parcel, so later references to
        // it return this same instance.
        registry.put(existingIndex, object);
        return object;
    }

    @Override
    public CreditCard getParcel() {
        return creditCard;
    }
}
