/*
 * Parcels a StoreValueCardInvite the same way as the other wrappers, but reads and writes its
 * fields directly instead of through reflection. The nested giftCard goes through
 * StoreValueCard$$Parcelable with the same registry, so a card reached twice in one parcel is
 * written once and read back as one shared instance. The seven fields follow a fixed order
 * (amount, invitationType, claimToken, giftCard, invitationId, invitationDate, status) that read
 * and write must keep in step.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.Date;

import org.parceler.ParcelerRuntimeException;

public class StoreValueCardInvite$$Parcelable implements Parcelable, ParcelWrapper {
    public static final Parcelable.Creator<StoreValueCardInvite$$Parcelable> CREATOR = new Parcelable.Creator<StoreValueCardInvite$$Parcelable>() {
      public StoreValueCardInvite$$Parcelable createFromParcel(Parcel parcel) {
        return new StoreValueCardInvite$$Parcelable(StoreValueCardInvite$$Parcelable.read(parcel, new IdentityCollection()));
      }

      public StoreValueCardInvite$$Parcelable[] newArray(int size) {
        return new StoreValueCardInvite$$Parcelable[size];
      }
    };
    private StoreValueCardInvite storeValueCardInvite;

    public StoreValueCardInvite$$Parcelable(StoreValueCardInvite storeValueCardInvite) {
        this.storeValueCardInvite = storeValueCardInvite;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(storeValueCardInvite, parcel, flags, new IdentityCollection());
    }

    /**
     * An id found in the registry returns the existing invite, or throws if that id is still only
     * reserved. A new invite is registered under a reservation before its fields, including the
     * nested card, are read.
     */
    public static StoreValueCardInvite read(Parcel parcel, IdentityCollection registry) {
        int id = parcel.readInt();
        if(registry.containsKey(id)) {
            if(registry.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (StoreValueCardInvite)registry.get(id);
        } else {
            int reservation = registry.reserve();
            StoreValueCardInvite storeValueCardInvite = new StoreValueCardInvite();
            registry.put(reservation, storeValueCardInvite);
            storeValueCardInvite.amount = parcel.readDouble();
            storeValueCardInvite.invitationType = parcel.readString();
            storeValueCardInvite.claimToken = parcel.readString();
            // Consumes the card's own id and fields from the current parcel position, so this call
            // must stay between claimToken and invitationId.
            storeValueCardInvite.giftCard = StoreValueCard$$Parcelable.read(parcel, registry);
            storeValueCardInvite.invitationId = parcel.readLong();
            // The Date travels as a Java-serialized object; a null date is written and read back
            // as null.
            storeValueCardInvite.invitationDate = (Date)parcel.readSerializable();
            storeValueCardInvite.status = parcel.readString();

            registry.put(id, storeValueCardInvite);
            return storeValueCardInvite;
        }
    }

    public static void write(StoreValueCardInvite storeValueCardInvite, Parcel parcel, int flags, IdentityCollection registry) {
        int id = registry.getKey(storeValueCardInvite);
        if(id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(registry.put(storeValueCardInvite));
            parcel.writeDouble(storeValueCardInvite.amount); // amount
            parcel.writeString(storeValueCardInvite.invitationType); // invitationType
            parcel.writeString(storeValueCardInvite.claimToken); // claimToken
            StoreValueCard$$Parcelable.write(storeValueCardInvite.giftCard, parcel, flags, registry); // giftCard
            parcel.writeLong(storeValueCardInvite.invitationId); // invitationId
            parcel.writeSerializable(storeValueCardInvite.invitationDate); // invitationDate
            parcel.writeString(storeValueCardInvite.status); // status

        }
    }

    public int describeContents() {
        return 0;
    }

    public StoreValueCardInvite getParcel() {
        return this.storeValueCardInvite;
    }
}
