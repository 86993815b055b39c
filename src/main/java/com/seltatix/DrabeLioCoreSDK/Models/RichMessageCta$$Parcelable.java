/*
 * Serializes a RichMessageCta into an Android Parcel and rebuilds it, using Parceler's
 * IdentityCollection so an instance already handled in the same pass is written or read only as
 * its integer key. write and read must stay mirror images: after the identity int, both handle the
 * four strings in the order ctaType, link, label, type. Android unmarshalling goes through CREATOR
 * into read, and writeToParcel calls write.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RichMessageCta$$Parcelable
    implements Parcelable, ParcelWrapper<RichMessageCta>
{

    private RichMessageCta richMessageCta;
    /**
     * Each createFromParcel call starts a fresh IdentityCollection, so identity keys are only
     * shared within one unmarshalling pass.
     */
    public static final Parcelable.Creator<RichMessageCta$$Parcelable> CREATOR = new Parcelable.Creator<RichMessageCta$$Parcelable>() {


        public RichMessageCta$$Parcelable createFromParcel(Parcel parcel) {
            return new RichMessageCta$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public RichMessageCta$$Parcelable[] newArray(int size) {
            return new RichMessageCta$$Parcelable[size] ;
        }

    }
    ;

    public RichMessageCta$$Parcelable(RichMessageCta cta) {
        richMessageCta = cta;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(richMessageCta, parcel, flags, new IdentityCollection());
    }

    public static void write(RichMessageCta cta, Parcel parcel, int flags0, IdentityCollection identityCollection) {
        // getKey returns -1 for an instance not yet recorded; a known instance is written only as
        // its existing key, which read later resolves back to the same object.
        int identity = identityCollection .getKey(cta);
        if (identity != -1) {
            parcel .writeInt((identity));
            return ;
        } else {
            int newIdentity = (identityCollection .put(cta));
            parcel .writeInt((newIdentity));
            // This field order must match read exactly, or every string lands in the wrong field.
            parcel .writeString((cta .ctaType));
            parcel .writeString((cta .link));
            parcel .writeString((cta .label));
            parcel .writeString((cta .type));
            return ;
        }
    }

    public RichMessageCta getParcel() {
        return richMessageCta;
    }

    public static RichMessageCta read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel .readInt();
        // A reserved identity means that object is still being built, so meeting it again signals
        // an instance loop and aborts.
        if (identityCollection .containsKey(identity)) {
            if (identityCollection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((RichMessageCta) identityCollection .get(identity));
        } else {
            com.seltatix.DrabeLioCoreSDK.Models.RichMessageCta dto =  new com.seltatix.DrabeLioCoreSDK.Models.RichMessageCta();
            // Reserving a slot before reading the fields marks the object as in progress while its
            // strings are read.
            int localRichMessageCtaId = identityCollection .reserve();
            identityCollection .put(localRichMessageCtaId, dto);
            dto .ctaType = parcel .readString();
            dto .link = parcel .readString();
            dto .label = parcel .readString();
            dto .type = parcel .readString();
            com.seltatix.DrabeLioCoreSDK.Models.RichMessageCta result = dto;
            // Registers the result under the identity read from the stream, so later
            // back-references in the same parcel return this same instance.
            identityCollection .put(identity, result);
            return result;
        }
    }

}
