package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.InjectionUtil;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.io.Serializable;
import java.util.Date;

import org.parceler.ParcelerRuntimeException;

/**
 * Wraps a StoreValueCard so it can travel in an Android Parcel. The parcel holds no field names,
 * only values in sequence. read must take fields in exactly the order write puts them, or every
 * value after the first mismatch is misread.
 */
public class StoreValueCard$$Parcelable implements Parcelable, ParcelWrapper {
    public static final Parcelable.Creator<StoreValueCard$$Parcelable> CREATOR = new Parcelable.Creator<StoreValueCard$$Parcelable>() {
      public StoreValueCard$$Parcelable createFromParcel(Parcel parcel) {
        // Each top-level read starts a new registry, so shared instances are matched only within
        // one parcel.
        return new StoreValueCard$$Parcelable(StoreValueCard$$Parcelable.read(parcel, new IdentityCollection()));
      }

      public StoreValueCard$$Parcelable[] newArray(int size) {
        return new StoreValueCard$$Parcelable[size];
      }
    };
    private StoreValueCard storeValueCard;

    public StoreValueCard$$Parcelable(StoreValueCard storeValueCard) {
        this.storeValueCard = storeValueCard;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a new registry, keeping object indexes in step with the
        // fresh registry used by createFromParcel.
        write(storeValueCard, parcel, flags, new IdentityCollection());
    }

    /**
     * The leading int is an object index. An index already in the registry is a back reference to
     * a card read earlier from this parcel, and that same instance is returned.
     */
    public static StoreValueCard read(Parcel parcel, IdentityCollection registry) {
        int id = parcel.readInt();
        if(registry.containsKey(id)) {
            // A slot that still holds a placeholder belongs to an object whose construction has
            // not finished. A reference to it cannot be resolved, so reading stops.
            if(registry.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (StoreValueCard)registry.get(id);
        } else {
            // The slot is reserved and filled with the empty card before any field is read. A
            // nested autoReload or creditCard that refers back to this card then gets this
            // instance instead of failing the placeholder check.
            int reservation = registry.reserve();
            StoreValueCard storeValueCard = new StoreValueCard();
            registry.put(reservation, storeValueCard);
            // Field Name: image
            // Calling Type: String
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "image", parcel.readString());

            // Field Name: cardPin
            // Calling Type: String
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "cardPin", parcel.readString());

            // Field Name: amount
            // Calling Type: Double
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "amount", parcel.readDouble());

            // Field Name: cardName
            // Calling Type: String
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "cardName", parcel.readString());

            // Field Name: autoReload
            // Calling Type: AutoReload
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "autoReload", AutoReload$$Parcelable.read(parcel, registry));

            // Field Name: createdAt
            // Calling Type: Date
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "createdAt", (Date)parcel.readSerializable());

            // Field Name: accountId
            // Calling Type: Long
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "accountId", parcel.readLong());

            // Field Name: lastUpdated
            // Calling Type: Date
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "lastUpdated", (Date)parcel.readSerializable());

            // Field Name: balance
            // Calling Type: Double
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "balance", parcel.readDouble());

            // Field Name: balanceDate
            // Calling Type: Date
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "balanceDate", (Date)parcel.readSerializable());

            // Field Name: cardId
            // Calling Type: String
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "cardId", parcel.readString());

            // Field Name: design
            // Calling Type: String
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "design", parcel.readString());

            // Field Name: isSelected
            // Calling Type: Boolean
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "isSelected", parcel.readInt() == 1);

            // Field Name: designId
            // Calling Type: Long
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "designId", parcel.readLong());

            // Field Name: tip
            // Calling Type: Double
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "tip", parcel.readDouble());

            // Field Name: creditCard
            // Calling Type: CreditCard
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "creditCard", CreditCard$$Parcelable.read(parcel, registry));

            // Field Name: cardNumber
            // Calling Type: String
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "cardNumber", parcel.readString());

            // Field Name: preferred
            // Calling Type: Boolean
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "preferred", parcel.readInt() == 1);

            // Field Name: status
            // Calling Type: CardStatus
            String enumName = parcel.readString();
            // status is restored by constant name, such as "Active", not by label. Enum.valueOf
            // throws for a name that CardStatus lacks. A null name gives a null status, not
            // Unknown.
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "status", (StoreValueCard.CardStatus)(enumName == null ? null : Enum.valueOf(StoreValueCard.CardStatus.class, enumName)));

            // Field Name: updatedAt
            // Calling Type: Date
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "updatedAt", (Date)parcel.readSerializable());

            // Registers the finished card under the index that was read, so later references in
            // this parcel resolve to it.
            registry.put(id, storeValueCard);
            return storeValueCard;
        }
    }

    /**
     * A card already in the registry is written as its index alone. A new card gets a new index
     * followed by all of its fields.
     */
    public static void write(StoreValueCard storeValueCard, Parcel parcel, int flags, IdentityCollection registry) {
        int id = registry.getKey(storeValueCard);
        if(id != -1) {
            parcel.writeInt(id);
        } else {
            // The index from registry.add goes out before the fields so that read can register the
            // card under the same number.
            parcel.writeInt(registry.put(storeValueCard));
            // Field Name: image
            // Calling Type: String
            parcel.writeString((String)InjectionUtil.getField(String.class, StoreValueCard.class, storeValueCard, "image"));

            // Field Name: cardPin
            // Calling Type: String
            parcel.writeString((String)InjectionUtil.getField(String.class, StoreValueCard.class, storeValueCard, "cardPin"));

            // Field Name: amount
            // Calling Type: Double
            parcel.writeDouble(((Double)InjectionUtil.getField(double.class, StoreValueCard.class, storeValueCard, "amount")).doubleValue());

            // Field Name: cardName
            // Calling Type: String
            parcel.writeString((String)InjectionUtil.getField(String.class, StoreValueCard.class, storeValueCard, "cardName"));

            // Field Name: autoReload
            // Calling Type: AutoReload
            AutoReload$$Parcelable.write((AutoReload)InjectionUtil.getField(AutoReload.class, StoreValueCard.class, storeValueCard, "autoReload"), parcel, flags, registry);

            // Field Name: createdAt
            // Calling Type: Date
            parcel.writeSerializable((Serializable)InjectionUtil.getField(Date.class, StoreValueCard.class, storeValueCard, "createdAt"));

            // Field Name: accountId
            // Calling Type: Long
            parcel.writeLong(((Long)InjectionUtil.getField(long.class, StoreValueCard.class, storeValueCard, "accountId")).longValue());

            // Field Name: lastUpdated
            // Calling Type: Date
            parcel.writeSerializable((Serializable)InjectionUtil.getField(Date.class, StoreValueCard.class, storeValueCard, "lastUpdated"));

            // Field Name: balance
            // Calling Type: Double
            parcel.writeDouble(((Double)InjectionUtil.getField(double.class, StoreValueCard.class, storeValueCard, "balance")).doubleValue());

            // Field Name: balanceDate
            // Calling Type: Date
            parcel.writeSerializable((Serializable)InjectionUtil.getField(Date.class, StoreValueCard.class, storeValueCard, "balanceDate"));

            // Field Name: cardId
            // Calling Type: String
            parcel.writeString((String)InjectionUtil.getField(String.class, StoreValueCard.class, storeValueCard, "cardId"));

            // Field Name: design
            // Calling Type: String
            parcel.writeString((String)InjectionUtil.getField(String.class, StoreValueCard.class, storeValueCard, "design"));

            // Field Name: isSelected
            // Calling Type: Boolean
            parcel.writeInt(((Boolean)InjectionUtil.getField(boolean.class, StoreValueCard.class, storeValueCard, "isSelected")).booleanValue() ? 1 : 0);

            // Field Name: designId
            // Calling Type: Long
            parcel.writeLong(((Long)InjectionUtil.getField(long.class, StoreValueCard.class, storeValueCard, "designId")).longValue());

            // Field Name: tip
            // Calling Type: Double
            parcel.writeDouble(((Double)InjectionUtil.getField(double.class, StoreValueCard.class, storeValueCard, "tip")).doubleValue());

            // Field Name: creditCard
            // Calling Type: CreditCard
            CreditCard$$Parcelable.write((CreditCard)InjectionUtil.getField(CreditCard.class, StoreValueCard.class, storeValueCard, "creditCard"), parcel, flags, registry);

            // Field Name: cardNumber
            // Calling Type: String
            parcel.writeString((String)InjectionUtil.getField(String.class, StoreValueCard.class, storeValueCard, "cardNumber"));

            // Field Name: preferred
            // Calling Type: Boolean
            parcel.writeInt(((Boolean)InjectionUtil.getField(boolean.class, StoreValueCard.class, storeValueCard, "preferred")).booleanValue() ? 1 : 0);

            // Field Name: status
            // Calling Type: CardStatus
            StoreValueCard.CardStatus enum_status = (StoreValueCard.CardStatus)InjectionUtil.getField(StoreValueCard.CardStatus.class, StoreValueCard.class, storeValueCard, "status");
            // Writes name() because read uses Enum.valueOf, which is case-sensitive. The label
            // "EXISTS" would not match the constant Exists.
            parcel.writeString(enum_status == null ? null : enum_status.name());

            // Field Name: updatedAt
            // Calling Type: Date
            parcel.writeSerializable((Serializable)InjectionUtil.getField(Date.class, StoreValueCard.class, storeValueCard, "updatedAt"));

        }
    }

    /**
     * No field holds a file descriptor, so the contents flags are 0.
     */
    public int describeContents() {
        return 0;
    }

    public StoreValueCard getParcel() {
        return this.storeValueCard;
    }
}
