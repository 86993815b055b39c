/*
 * Moves a RichMessage through a Parcel: title, body, an optional hero content and the end date, in
 * that order on both sides. The static write and read share an IdentityCollection. A message met
 * again in the same pass is therefore sent as its index instead of its fields. writeToParcel and
 * CREATOR each start a new collection.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

/**
 * Android Parcelable wrapper for RichMessage (as Parceler generates it, beside the others here);
 * write and read below must keep the same field order.
 */
public class RichMessage$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<RichMessage>
{

    private RichMessage richMessage$$0;
    /**
     * Android finds this field by name when unparcelling, and each read starts with an empty
     * identity registry.
     */
    public static final android.os.Parcelable.Creator<RichMessage$$Parcelable> CREATOR = new android.os.Parcelable.Creator<RichMessage$$Parcelable>() {

        public RichMessage$$Parcelable createFromParcel(Parcel parcel)
        {
            return new RichMessage$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        public RichMessage$$Parcelable[] newArray(int size)
        {
            return new RichMessage$$Parcelable[size];
        }

    };

    public RichMessage$$Parcelable(RichMessage richMessage)
    {
        richMessage$$0 = richMessage;
    }

    public int describeContents()
    {
        return 0;
    }

    public RichMessage getParcel()
    {
        return richMessage$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(richMessage$$0, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * Writes the message's identity index first. A message already in the registry is sent as that
     * index alone; otherwise a new index is assigned and the fields follow it.
     */
    public static void write(RichMessage richMessage, Parcel parcel, int flags, org.parceler.IdentityCollection identityCollection)
    {
        int existingIdentity = identityCollection.getKey(richMessage);
        if(existingIdentity != -1)
        {
            parcel.writeInt(existingIdentity);
        } else
        {
            parcel.writeInt(identityCollection.put(richMessage));
            parcel.writeString(richMessage.title);
            parcel.writeString(richMessage.body);
            // Hero content gets its own presence marker: -1 for none, or 1 followed by the nested
            // write. read checks this marker before it calls the nested reader.
            if (richMessage.heroContent == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                RichMessageHeroContent$$Parcelable.write(richMessage.heroContent, parcel, flags, identityCollection);
            }
            // endDate is package-private in RichMessage, and this class can reach it because both
            // sit in the same package.
            parcel.writeString(richMessage.endDate);
        }
    }

    public static RichMessage read(Parcel parcel, org.parceler.IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        // A known index returns the instance that was already built. An index that is only
        // reserved means that message is still being filled, so the read stops with an exception.
        if(identityCollection.containsKey(identity))
        {
            if(identityCollection.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (RichMessage)identityCollection.get(identity);
            }
        }
        // The message is registered under a reserved slot before its fields are read, so a nested
        // read that points back at it can find it.
        int reservedIdentity = identityCollection.reserve();
        RichMessage richMessage = new RichMessage();
        identityCollection.put(reservedIdentity, richMessage);
        richMessage.title = parcel.readString();
        richMessage.body = parcel.readString();
        // Any negative marker means no hero content. Otherwise the nested reader carries on from
        // the same position in the parcel.
        richMessage.heroContent = parcel.readInt() < 0 ? null : RichMessageHeroContent$$Parcelable.read(parcel, identityCollection);
        richMessage.endDate = parcel.readString();
        // Registers the finished message under the index that came from the parcel.
        identityCollection.put(identity, richMessage);
        return richMessage;
    }
}
