/*
 * Lets a RichMessageHeroContent travel in an Android Parcel by writing and reading its four string
 * fields in a fixed order. writeToParcel and CREATOR.createFromParcel each start a fresh
 * IdentityCollection and hand off to the static write and read. Those methods tag each instance
 * with an integer identity, so an instance already seen in the same pass is written as just its
 * identity and read back as the same object.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

public class RichMessageHeroContent$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<RichMessageHeroContent>
{

    /**
     * The wrapped model, returned unchanged by getParcel; writeToParcel dereferences its fields,
     * so it must not be null when written.
     */
    private RichMessageHeroContent richMessageHeroContent$$0;
    public static final android.os.Parcelable.Creator<RichMessageHeroContent$$Parcelable> CREATOR = new android.os.Parcelable.Creator<RichMessageHeroContent$$Parcelable>() {


        public RichMessageHeroContent$$Parcelable createFromParcel(Parcel parcel)
        {
            return new RichMessageHeroContent$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        public RichMessageHeroContent$$Parcelable[] newArray(int size)
        {
            return new RichMessageHeroContent$$Parcelable[size];
        }

    };

    public RichMessageHeroContent$$Parcelable(RichMessageHeroContent richMessageHeroContent)
    {
        richMessageHeroContent$$0 = richMessageHeroContent;
    }

    public int describeContents()
    {
        return 0;
    }

    public RichMessageHeroContent getParcel()
    {
        return richMessageHeroContent$$0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(richMessageHeroContent$$0, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(RichMessageHeroContent richMessageHeroContent, Parcel parcel, int flags, org.parceler.IdentityCollection identityCollection)
    {
        // getKey gives -1 for an instance not yet recorded in this pass; a repeat of the same
        // instance writes only its identity, not its fields again.
        int existingIdentity = identityCollection.getKey(richMessageHeroContent);
        if(existingIdentity != -1)
        {
            parcel.writeInt(existingIdentity);
        } else
        {
            // The new identity is written ahead of the fields so read can key on it.
            parcel.writeInt(identityCollection.put(richMessageHeroContent));
            // Parcel carries no field names, so this order (altText, type, url, initialFrame) must
            // match read exactly.
            parcel.writeString(richMessageHeroContent.altText);
            parcel.writeString(richMessageHeroContent.type);
            parcel.writeString(richMessageHeroContent.url);
            parcel.writeString(richMessageHeroContent.initialFrame);
        }
    }

    public static RichMessageHeroContent read(Parcel parcel, org.parceler.IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        if(identityCollection.containsKey(identity))
        {
            // A reserved identity means the object is referenced while it is still being built.
            if(identityCollection.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (RichMessageHeroContent)identityCollection.get(identity);
            }
        }
        // The instance is registered under a reserved slot before its fields are read, so a nested
        // reference to it during reading is caught.
        int reservedIdentity = identityCollection.reserve();
        RichMessageHeroContent richMessageHeroContent = new RichMessageHeroContent();
        identityCollection.put(reservedIdentity, richMessageHeroContent);
        richMessageHeroContent.altText = parcel.readString();
        richMessageHeroContent.type = parcel.readString();
        richMessageHeroContent.url = parcel.readString();
        richMessageHeroContent.initialFrame = parcel.readString();
        // Registering under the identity from the parcel lets later occurrences of that identity
        // resolve to this same instance.
        identityCollection.put(identity, richMessageHeroContent);
        return richMessageHeroContent;
    }
}
