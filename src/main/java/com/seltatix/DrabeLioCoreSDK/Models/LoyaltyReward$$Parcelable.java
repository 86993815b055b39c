/*
 * Carries a LoyaltyReward across Android Parcel boundaries by flattening its fields into a Parcel
 * and rebuilding them in exactly the same order. The static write and read methods do the work,
 * and writeToParcel and CREATOR call them with a fresh IdentityCollection for each top-level
 * transfer. The registry gives each instance an integer identity, so an object met a second time
 * is written as just that number and restored as the same object. Fields are reached by name
 * through InjectionUtil, and the nested LoyaltyRedemption is handed to
 * LoyaltyRedemption$$Parcelable along with the same registry.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.ParcelerRuntimeException;

import org.parceler.InjectionUtil;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class LoyaltyReward$$Parcelable
        implements Parcelable, ParcelWrapper<LoyaltyReward>
{

    /**
     * The wrapped reward, set once by the constructor and handed back unchanged by getParcel.
     */
    private LoyaltyReward loyaltyReward$$0;
    /**
     * Android finds this static field by the name CREATOR when unparcelling; each call starts an
     * empty registry so identities from different parcels never mix.
     */
    public static final Creator<LoyaltyReward$$Parcelable> CREATOR = new Creator<LoyaltyReward$$Parcelable>() {


        public LoyaltyReward$$Parcelable createFromParcel(Parcel parcel) {
            return new LoyaltyReward$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public LoyaltyReward$$Parcelable[] newArray(int size) {
            return new LoyaltyReward$$Parcelable[size] ;
        }

    }
    ;

    public LoyaltyReward$$Parcelable(LoyaltyReward loyaltyReward$$2) {
        loyaltyReward$$0 = loyaltyReward$$2;
    }

    /**
     * flags pass through unchanged to nested writers; the new registry means identities restart
     * for every top-level write.
     */
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(loyaltyReward$$0, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * The first int written is always the identity: an object the registry already knows costs one
     * int; a new one gets a fresh key from put, followed by its 16 fields.
     */
    public static void write(LoyaltyReward loyaltyReward$$1, Parcel parcel$$0, int flags, IdentityCollection objectRegistry$$0) {
        int identity$$0 = objectRegistry$$0 .getKey(loyaltyReward$$1);
        if (identity$$0 != -1) {
            parcel$$0 .writeInt(identity$$0);
        } else {
            parcel$$0 .writeInt(objectRegistry$$0 .put(loyaltyReward$$1));
            parcel$$0 .writeInt(InjectionUtil.getField(int.class, LoyaltyReward.class, loyaltyReward$$1, "quantityAvailable"));
            // The enum travels as its constant name (for example "Loyalty"), not its label, and a
            // null campaignType is written as a null string.
            Enum enum$$1 = ((Enum) InjectionUtil.getField(LoyaltyReward.CampaignType.class, LoyaltyReward.class, loyaltyReward$$1, "campaignType"));
            parcel$$0 .writeString((enum$$1 == null ?((String) null) :enum$$1 .name()));
            // Sharing objectRegistry$$0 lets a redemption that is referenced more than once be
            // written in full only once.
            LoyaltyRedemption$$Parcelable.write(InjectionUtil.getField(LoyaltyRedemption.class, LoyaltyReward.class, loyaltyReward$$1, "loyaltyRedemption"), parcel$$0, flags, objectRegistry$$0);
            // Every write from here on must match read field for field and type for type, or each
            // later value is read from the wrong bytes.
            parcel$$0 .writeString(InjectionUtil.getField(String.class, LoyaltyReward.class, loyaltyReward$$1, "discountChannel"));
            parcel$$0 .writeString(InjectionUtil.getField(String.class, LoyaltyReward.class, loyaltyReward$$1, "description"));
            // Dates go through Java serialization, and writeSerializable also accepts null, so
            // unset dates come back as null.
            parcel$$0 .writeSerializable(InjectionUtil.getField(Date.class, LoyaltyReward.class, loyaltyReward$$1, "readAt"));
            parcel$$0 .writeSerializable(InjectionUtil.getField(Date.class, LoyaltyReward.class, loyaltyReward$$1, "availableFrom"));
            parcel$$0 .writeString(InjectionUtil.getField(String.class, LoyaltyReward.class, loyaltyReward$$1, "reference"));
            parcel$$0 .writeString(InjectionUtil.getField(String.class, LoyaltyReward.class, loyaltyReward$$1, "externalReference"));
            parcel$$0 .writeSerializable(InjectionUtil.getField(Date.class, LoyaltyReward.class, loyaltyReward$$1, "createdAt"));
            parcel$$0 .writeSerializable(InjectionUtil.getField(Date.class, LoyaltyReward.class, loyaltyReward$$1, "lastUpdated"));
            parcel$$0 .writeString(InjectionUtil.getField(String.class, LoyaltyReward.class, loyaltyReward$$1, "rewardId"));
            parcel$$0 .writeString(InjectionUtil.getField(String.class, LoyaltyReward.class, loyaltyReward$$1, "rewardProperties"));
            parcel$$0 .writeString(InjectionUtil.getField(String.class, LoyaltyReward.class, loyaltyReward$$1, "imageUrl"));
            parcel$$0 .writeString(InjectionUtil.getField(String.class, LoyaltyReward.class, loyaltyReward$$1, "name"));
            parcel$$0 .writeSerializable(InjectionUtil.getField(Date.class, LoyaltyReward.class, loyaltyReward$$1, "expiresOn"));
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    public LoyaltyReward getParcel() {
        return loyaltyReward$$0;
    }

    /**
     * Reads the identity first: if it is already registered, the stored object is returned without
     * reading any fields; otherwise a new object is built from the fields that follow.
     */
    public static LoyaltyReward read(Parcel parcel$$1, IdentityCollection objectRegistry$$1) {
        int identity$$1 = parcel$$1 .readInt();
        if ( objectRegistry$$1 .containsKey(identity$$1)) {
            // A reserved identity with no finished object means the object refers back to itself
            // before it exists, so reading stops with an exception.
            if ( objectRegistry$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((LoyaltyReward) objectRegistry$$1 .get(identity$$1));
        } else {
            // The empty object is registered under the reserved index before its fields are read,
            // so a nested back-reference to it resolves to this same instance.
            int index$$1 =  objectRegistry$$1 .reserve();
            LoyaltyReward loyaltyReward$$3 = new LoyaltyReward();
             objectRegistry$$1 .put(index$$1, loyaltyReward$$3);
            InjectionUtil.setField(LoyaltyReward.class, loyaltyReward$$3, "quantityAvailable", parcel$$1 .readInt());
            String string$$0 = parcel$$1 .readString();
            // A null name gives a null field; any other name must match a CampaignType constant
            // exactly, or Enum.valueOf throws IllegalArgumentException.
            LoyaltyReward.CampaignType enum$$0 = ((LoyaltyReward.CampaignType)((string$$0 == null)?(null):Enum.valueOf(LoyaltyReward.CampaignType.class, string$$0)));
            InjectionUtil.setField(LoyaltyReward.class, loyaltyReward$$3, "campaignType", enum$$0);
            InjectionUtil.setField(LoyaltyReward.class, loyaltyReward$$3, "loyaltyRedemption", LoyaltyRedemption$$Parcelable.read(parcel$$1,  objectRegistry$$1));
            InjectionUtil.setField(LoyaltyReward.class, loyaltyReward$$3, "discountChannel", parcel$$1 .readString());
            InjectionUtil.setField(LoyaltyReward.class, loyaltyReward$$3, "description", parcel$$1 .readString());
            // The cast fails with ClassCastException if the serialized value is not a Date.
            InjectionUtil.setField(LoyaltyReward.class, loyaltyReward$$3, "readAt", ((Date) parcel$$1 .readSerializable()));
            InjectionUtil.setField(LoyaltyReward.class, loyaltyReward$$3, "availableFrom", ((Date) parcel$$1 .readSerializable()));
            InjectionUtil.setField(LoyaltyReward.class, loyaltyReward$$3, "reference", parcel$$1 .readString());
            InjectionUtil.setField(LoyaltyReward.class, loyaltyReward$$3, "externalReference", parcel$$1 .readString());
            InjectionUtil.setField(LoyaltyReward.class, loyaltyReward$$3, "createdAt", ((Date) parcel$$1 .readSerializable()));
            InjectionUtil.setField(LoyaltyReward.class, loyaltyReward$$3, "lastUpdated", ((Date) parcel$$1 .readSerializable()));
            InjectionUtil.setField(LoyaltyReward.class, loyaltyReward$$3, "rewardId", parcel$$1 .readString());
            InjectionUtil.setField(LoyaltyReward.class, loyaltyReward$$3, "rewardProperties", parcel$$1 .readString());
            InjectionUtil.setField(LoyaltyReward.class, loyaltyReward$$3, "imageUrl", parcel$$1 .readString());
            InjectionUtil.setField(LoyaltyReward.class, loyaltyReward$$3, "name", parcel$$1 .readString());
            InjectionUtil.setField(LoyaltyReward.class, loyaltyReward$$3, "expiresOn", ((Date) parcel$$1 .readSerializable()));
             // Registers the finished object under the identity read from the parcel so later
             // references to that identity get this instance.
             objectRegistry$$1 .put(identity$$1, loyaltyReward$$3);
            return loyaltyReward$$3;
        }
    }
}
