/*
 * Carries a LoyaltyRedeemableReward through an Android Parcel. writeToParcel and CREATOR each
 * create a fresh IdentityCollection and pass it to the static write and read. Those copy six
 * private fields by name with InjectionUtil in a fixed order: redeemableId, redeemableProperties,
 * name, pointsRequiredToRedeem, description, redeemableImageUrl. The two ints use writeInt and
 * readInt and the four strings writeString and readString, so a null string comes back as null.
 * Each object is prefixed by an int identity; an object the registry already knows is written as
 * that identity alone and read back as the same instance.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.InjectionUtil;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class LoyaltyRedeemableReward$$Parcelable
    implements Parcelable, ParcelWrapper<LoyaltyRedeemableReward>
{

    /**
     * The reward handed to the constructor or rebuilt by CREATOR; writeToParcel writes it and
     * getParcel returns it.
     */
    private LoyaltyRedeemableReward reward;
    /**
     * Android looks this field up by name; createFromParcel reads with a new registry, so
     * identities from other parcels never apply.
     */
    public static final Parcelable.Creator<LoyaltyRedeemableReward$$Parcelable> CREATOR = new Parcelable.Creator<LoyaltyRedeemableReward$$Parcelable>() {


        @Override
        public LoyaltyRedeemableReward$$Parcelable createFromParcel(Parcel parcel) {
            return new LoyaltyRedeemableReward$$Parcelable(LoyaltyRedeemableReward$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public LoyaltyRedeemableReward$$Parcelable[] newArray(int size) {
            return new LoyaltyRedeemableReward$$Parcelable[size] ;// length number of elements
        }

    }
    ;

    public LoyaltyRedeemableReward$$Parcelable(LoyaltyRedeemableReward loyaltyRedeemableReward) {
        super();
        reward = loyaltyRedeemableReward;
    }

    @Override
    public int describeContents() {
        return 0 ;// int value of 0
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write gets its own registry, so identity numbering starts over for every
        // parcel.
        write(reward, parcel, flags, new IdentityCollection());
    }

    /**
     * Either returns the instance already registered for the leading identity, or builds a new
     * reward, fills all six fields and returns it from inside the else branch.
     */
    public final static LoyaltyRedeemableReward read(Parcel parcel, IdentityCollection objectRegistry) {
        LoyaltyRedeemableReward redeemableReward;
        int index_param = parcel .readInt();
        // When the identity is known the parcel holds no fields for it, so nothing more is read.
        if (objectRegistry .containsKey(index_param)) {
            // A reserved identity is one whose object is still being read; reaching it again is
            // treated as a loop and throws ParcelerRuntimeException.
            if (objectRegistry .isReserved(index_param)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            redeemableReward = ((LoyaltyRedeemableReward) objectRegistry .get(index_param));
        } else {

            int addPlaceholder = objectRegistry .reserve();
            // The no-argument constructor is required here; the fields are then set reflectively,
            // so the setters never run.
            LoyaltyRedeemableReward reward = new LoyaltyRedeemableReward();
            // Registered under a reserved slot before any field is read.
            objectRegistry .put(addPlaceholder, reward);

            // read redeemableId
            String redeemableIdField = "redeemableId";
            Class class_LoyaltyRedeemableReward = LoyaltyRedeemableReward.class;
            String field = redeemableIdField;
            // Must match the write order, an int first and then a string; reading them in another
            // order would misread every later value.
            int data = parcel .readInt();
            InjectionUtil.setField(class_LoyaltyRedeemableReward, reward, field, data);

            String redeemablePropertiesField = "redeemableProperties";
            Class class_redeemableProperties = LoyaltyRedeemableReward.class;
            String field2 = redeemablePropertiesField;
            String data2 = parcel .readString();
            InjectionUtil.setField(class_redeemableProperties, reward, field2, data2);

            String nameField = "name";
            Class class_name = LoyaltyRedeemableReward.class;
            String field3 = nameField;
            String data3 = parcel .readString();
            InjectionUtil.setField(class_name, reward, field3, data3);

            // read pts to redeem
            String pointsRequiredToRedeemField = "pointsRequiredToRedeem";
            Class class_LoyaltyRedeemableReward_4 = LoyaltyRedeemableReward.class;
            String field_4 = pointsRequiredToRedeemField;
            // pointsRequiredToRedeem follows the name string, mirroring the write side.
            int data_4 = parcel .readInt();
            InjectionUtil.setField(class_LoyaltyRedeemableReward_4, reward, field_4, data_4);

            // read description
            String descriptionField = "description";
            Class class_description = LoyaltyRedeemableReward.class;
            String field_5 = descriptionField;
            String data_5 = parcel .readString();
            InjectionUtil.setField(class_description, reward, field_5, data_5);

            // read imageUrl
            String redeemableImageUrlField = "redeemableImageUrl";
            Class class_imageUrl = LoyaltyRedeemableReward.class;
            String field_6 = redeemableImageUrlField;
            String data_6 = parcel .readString();
            InjectionUtil.setField(class_imageUrl, reward, field_6, data_6);
            // Registers the finished reward under the identity read at the start, so later
            // occurrences of that identity in this registry resolve to it.
            objectRegistry .put(index_param, reward);
            return reward;
        }
        return redeemableReward;
    }

    /**
     * Writes just the identity when this object is already registered, otherwise a new identity
     * followed by the six fields.
     */
    public final static void write(LoyaltyRedeemableReward loyaltyRedeemableReward, Parcel parcel, int flags, IdentityCollection objectRegistry) {
        int index_param  = objectRegistry.getKey(loyaltyRedeemableReward);
        // getKey yields -1 for an object not yet in the registry.
        if (index_param != -1) {
            parcel.writeInt(index_param);
        } else {
            // put assigns the identity; it is written before any field because read consumes it
            // first.
            parcel.writeInt(objectRegistry.put(loyaltyRedeemableReward));

            String redeemableIdField = "redeemableId";
            Class<?> class_LoyaltyRedeemableReward = LoyaltyRedeemableReward.class;
            String field = redeemableIdField;

            // The int field is fetched boxed and unboxed before writeInt.
            Integer data3 = InjectionUtil.getField(int .class, class_LoyaltyRedeemableReward, loyaltyRedeemableReward, field);

            int redeemableId = data3;
            parcel.writeInt(redeemableId);

            String redeemablePropertiesField = "redeemableProperties";
            Class<?> class_LoyaltyRedeemableReward_2 = LoyaltyRedeemableReward.class;
            String field_2 = redeemablePropertiesField;
            String data2 = InjectionUtil.getField(String.class , class_LoyaltyRedeemableReward_2, loyaltyRedeemableReward, field_2);
            String redeemableProperties = data2;
            parcel.writeString(redeemableProperties);

            String nameField = "name";
            Class<?> class_LoyaltyRedeemableReward_3 = LoyaltyRedeemableReward.class;
            String field_3 = nameField;
            String data3_two = InjectionUtil.getField(String.class , class_LoyaltyRedeemableReward_3, loyaltyRedeemableReward, field_3);
            String redeemableName = data3_two;
            parcel.writeString(redeemableName);

            String pointsRequiredToRedeemField = "pointsRequiredToRedeem";
            Class<?> class_LoyaltyRedeemableReward_4 = LoyaltyRedeemableReward.class;
            String field_4 = pointsRequiredToRedeemField;
            Integer data_4 = InjectionUtil.getField(int .class, class_LoyaltyRedeemableReward_4, loyaltyRedeemableReward, field_4);
            int redeemablePointsToRedeem = data_4;
            parcel.writeInt(redeemablePointsToRedeem);

            String descriptionField = "description";
            Class<?> class_LoyaltyRedeemableReward_5 = LoyaltyRedeemableReward.class;
            String field_5 = descriptionField;
            String data_5 = InjectionUtil.getField(String.class , class_LoyaltyRedeemableReward_5, loyaltyRedeemableReward, field_5);
            String description = data_5;
            parcel.writeString(description);

            String redeemableImageUrlField = "redeemableImageUrl";
            Class<?> class_LoyaltyRedeemableReward_6 = LoyaltyRedeemableReward.class;
            String field_6 = redeemableImageUrlField;
            String data_6 = InjectionUtil.getField(String.class , class_LoyaltyRedeemableReward_6, loyaltyRedeemableReward, field_6);
            String redeemableImageUrl = data_6;
            // Last field written and also the last one read; a new field must be added to both
            // methods at the same position.
            parcel.writeString(redeemableImageUrl);
        }
    }

    @Override
    public LoyaltyRedeemableReward getParcel() {
        // Returns the reward given to the constructor or rebuilt by CREATOR.
        return reward;
    }
}
