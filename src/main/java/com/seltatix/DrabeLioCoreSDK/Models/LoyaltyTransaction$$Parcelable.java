/*
 * Wraps a LoyaltyTransaction so it can travel through an Android Parcel, writing and reading each
 * private field by its name string through Parceler's InjectionUtil. writeToParcel and the CREATOR
 * each start a fresh IdentityCollection. The static write and read take that collection as a
 * parameter and pass it on, so nested redemption, tip and card objects share it with the enclosing
 * transaction. An instance already recorded in the collection is written as its integer key alone
 * and read back as the same object. The parcel holds no field names, so write and read must list
 * the fields in exactly the same order.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LoyaltyTransaction$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * Held only so writeToParcel can write it out and getParcel can hand it back.
     */
    private LoyaltyTransaction loyaltyTransaction;
    /**
     * Android uses this to rebuild the wrapper on the receiving side; each rebuild starts with an
     * empty IdentityCollection, so keys never carry over between separate parcels.
     */
    public final static Parcelable.Creator<LoyaltyTransaction$$Parcelable> CREATOR = new Parcelable.Creator<LoyaltyTransaction$$Parcelable>() {


        public LoyaltyTransaction$$Parcelable createFromParcel(Parcel parcel) {
            return new LoyaltyTransaction$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public LoyaltyTransaction$$Parcelable[] newArray(int size) {
            return new LoyaltyTransaction$$Parcelable[size] ;
        }

    }
    ;

    public LoyaltyTransaction$$Parcelable(LoyaltyTransaction transaction) {
        loyaltyTransaction = transaction;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(loyaltyTransaction, parcel, flags, new IdentityCollection());
    }

    public static void write(LoyaltyTransaction transaction, Parcel parcel, int parcelableFlags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet written in this pass; any other value is the key
        // it got earlier, and only that key is written, so a shared reference costs a single int.
        int identity = identityMap.getKey(transaction);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put records the instance and returns its new key; the key goes first so read can
            // tell a fresh record from a back-reference.
            parcel.writeInt(identityMap.put(transaction));
            // The Date is written with Java serialization rather than as a long.
            parcel.writeSerializable(((java.util.Date)InjectionUtil.getField(java.util.Date.class, LoyaltyTransaction.class, transaction, "date")));
            parcel.writeString(((java.lang.String)InjectionUtil.getField(java.lang.String.class, LoyaltyTransaction.class, transaction, "eventTitle")));
            parcel.writeString(((java.lang.String)InjectionUtil.getField(java.lang.String.class, LoyaltyTransaction.class, transaction, "storeNumber")));
            parcel.writeString(((java.lang.String)InjectionUtil.getField(java.lang.String.class, LoyaltyTransaction.class, transaction, "eventValue")));
            parcel.writeDouble(((double)InjectionUtil.getField(double.class, LoyaltyTransaction.class, transaction, "eventAmount")));
            // Nested objects share identityMap, so a redemption, tip or card that appears more
            // than once in the same parcel is written in full once and then referenced by key.
            LoyaltyRedemption$$Parcelable.write(((LoyaltyRedemption)InjectionUtil.getField(LoyaltyRedemption.class, LoyaltyTransaction.class, transaction, "loyaltyRedemption")), parcel, parcelableFlags, identityMap);
            // The nullable Boolean uses a marker int: null writes -1 alone, a value writes 1
            // followed by 1 or 0, so true becomes 1,1 and false becomes 1,0.
            if (((java.lang.Boolean)InjectionUtil.getField(java.lang.Boolean.class, LoyaltyTransaction.class, transaction, "isHeader")) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(((((java.lang.Boolean)InjectionUtil.getField(java.lang.Boolean.class, LoyaltyTransaction.class, transaction, "isHeader")))? 1 : 0));
            }
            parcel.writeString(((java.lang.String)InjectionUtil.getField(java.lang.String.class, LoyaltyTransaction.class, transaction, "description")));
            TipDetails$$Parcelable.write(((TipDetails)InjectionUtil.getField(TipDetails.class, LoyaltyTransaction.class, transaction, "tipDetails")), parcel, parcelableFlags, identityMap);
            parcel.writeString(((java.lang.String)InjectionUtil.getField(java.lang.String.class, LoyaltyTransaction.class, transaction, "eventType")));
            // The primitive boolean has no null case, so it takes a single int.
            parcel.writeInt(((((boolean)InjectionUtil.getField(boolean.class, LoyaltyTransaction.class, transaction, "pendingRefresh")))? 1 : 0));
            StoreValueCard$$Parcelable.write(((StoreValueCard)InjectionUtil.getField(StoreValueCard.class, LoyaltyTransaction.class, transaction, "card")), parcel, parcelableFlags, identityMap);
        }
    }

    public static LoyaltyTransaction read(Parcel parcel, IdentityCollection identityMap) {
        // The first int is either a key seen earlier in this parcel or the key of a new record
        // whose fields follow.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key that is still only reserved belongs to an object whose fields are still being
            // read, so returning it would hand out a half-built instance; Parceler treats that as
            // a loop and stops.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((LoyaltyTransaction)identityMap.get(identity));
        }
        // The empty instance is registered under a reserved key before any nested read, so nested
        // records that point back to it can resolve while it is being filled.
        int identity2 = identityMap.reserve();
        LoyaltyTransaction transaction = new LoyaltyTransaction();
        identityMap.put(identity2, transaction);
        InjectionUtil.setField(LoyaltyTransaction.class, transaction, "date", ((java.util.Date)parcel.readSerializable()));
        InjectionUtil.setField(LoyaltyTransaction.class, transaction, "eventTitle", ((java.lang.String)parcel.readString()));
        InjectionUtil.setField(LoyaltyTransaction.class, transaction, "storeNumber", ((java.lang.String)parcel.readString()));
        InjectionUtil.setField(LoyaltyTransaction.class, transaction, "eventValue", ((java.lang.String)parcel.readString()));
        InjectionUtil.setField(LoyaltyTransaction.class, transaction, "eventAmount", ((double)parcel.readDouble()));
        InjectionUtil.setField(LoyaltyTransaction.class, transaction, "loyaltyRedemption", ((LoyaltyRedemption)LoyaltyRedemption$$Parcelable.read(parcel, identityMap)));
        // Reads the marker first and reads a second int only when the marker is not negative,
        // matching write: -1 gives null, 1 then 1 gives true, 1 then 0 gives false.
        Boolean header = ((parcel.readInt()< 0)? null : ((parcel.readInt()== 1)));
        InjectionUtil.setField(LoyaltyTransaction.class, transaction, "isHeader", ((java.lang.Boolean)header));
        InjectionUtil.setField(LoyaltyTransaction.class, transaction, "description", ((java.lang.String)parcel.readString()));
        InjectionUtil.setField(LoyaltyTransaction.class, transaction, "tipDetails", ((TipDetails)TipDetails$$Parcelable.read(parcel, identityMap)));
        InjectionUtil.setField(LoyaltyTransaction.class, transaction, "eventType", ((java.lang.String)parcel.readString()));
        InjectionUtil.setField(LoyaltyTransaction.class, transaction, "pendingRefresh", ((boolean)(parcel.readInt() == 1)));
        InjectionUtil.setField(LoyaltyTransaction.class, transaction, "card", ((StoreValueCard)StoreValueCard$$Parcelable.read(parcel, identityMap)));
        // Registers the finished instance under the key taken from the parcel, so later
        // back-references in the same parcel return this object.
        identityMap.put(identity, transaction);
        return transaction;
    }

    public LoyaltyTransaction getParcel() {
        return loyaltyTransaction;
    }

}
