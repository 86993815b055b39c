/*
 * Carries a LoyaltyRedemption through an Android Parcel, eleven fields in one fixed order.
 * writeToParcel and CREATOR each make a fresh IdentityCollection. The static write emits an int
 * identity and then the fields. The static read consumes the identity, then either reuses an
 * already registered instance or builds a new one and fills it. Longs, a double and strings use
 * the matching Parcel calls, the three Dates go through Java serialisation, and the status enum
 * travels as its constant name. Fields are reached by name through InjectionUtil, so the model's
 * setters are never called.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.InjectionUtil;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class LoyaltyRedemption$$Parcelable
    implements Parcelable, ParcelWrapper<LoyaltyRedemption>
{

    /**
     * The redemption handed to the constructor or rebuilt by CREATOR; writeToParcel writes it and
     * getParcel returns it.
     */
    private LoyaltyRedemption redemption;
    /**
     * Android looks this field up by name; each createFromParcel call reads with its own new
     * registry.
     */
    public static final Parcelable.Creator<LoyaltyRedemption$$Parcelable> CREATOR  = new Parcelable.Creator<LoyaltyRedemption$$Parcelable>() {


        @Override
        public LoyaltyRedemption$$Parcelable createFromParcel(Parcel parcel) {
            return new LoyaltyRedemption$$Parcelable(LoyaltyRedemption$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public LoyaltyRedemption$$Parcelable[] newArray(int size) {
            return new LoyaltyRedemption$$Parcelable[size];
        }

    }
    ;

    public LoyaltyRedemption$$Parcelable(LoyaltyRedemption loyaltyRedemption) {
        super();
        redemption = loyaltyRedemption;
    }

    @Override
    public int describeContents() {
        return 0 ;// int value of 0
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write has its own registry, so identity numbering restarts for every
        // parcel.
        write(redemption, parcel, flags, new IdentityCollection());
    }

    /**
     * Returns the registered instance for a known identity, otherwise a new redemption filled from
     * the parcel in write order.
     */
    public final static LoyaltyRedemption read(Parcel parcel , IdentityCollection objectRegistry) {
        LoyaltyRedemption result = null;
        int identity = parcel .readInt();
        // A known identity was written without any field data, so the registered object is
        // returned and nothing else is read.
        if (objectRegistry .containsKey(identity)) {
            // A still-reserved identity belongs to an object whose read has not finished; reaching
            // it again is reported as a loop.
            if (objectRegistry .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = ((LoyaltyRedemption) objectRegistry .get(identity));
        } else {
            int reservation = objectRegistry .reserve();
            // Relies on the implicit no-argument constructor, since the model declares none; the
            // fields are set reflectively afterwards.
            LoyaltyRedemption redemption = new LoyaltyRedemption();
            // Registered under a reserved slot before any field is read.
            objectRegistry .put(reservation, redemption);
            String redeemableIdField = "redeemableId";
            Class class_LoyaltyRedemption = LoyaltyRedemption.class;
            String field = redeemableIdField;
            // First of eleven reads; the order and Parcel type of each must match write exactly,
            // or every later value is misread.
            long data = parcel .readLong();
            InjectionUtil.setField(class_LoyaltyRedemption, redemption, field, data);

            // read createdAt
            Date data_2 = ((Date) parcel .readSerializable());
            String createdAtField = "createdAt";
            Class class_create_date = LoyaltyRedemption.class;
            String field_2 = createdAtField;
            Date createdAt = data_2;
            InjectionUtil.setField(class_create_date, redemption, field_2, createdAt);
            String redeemableNameField = "redeemableName";
            Class class_LoyaltyRedemption_4 = LoyaltyRedemption.class;
            String field_4 = redeemableNameField;
            String data_4 = parcel .readString();
            InjectionUtil.setField(class_LoyaltyRedemption_4, redemption, field_4, data_4);
            String redeemedValueField = "redeemedValue";
            Class class_redeemed_value = LoyaltyRedemption.class;
            String field_5 = redeemedValueField;
            // The double is read with readDouble to match writeDouble; redeemedValue sits between
            // the name and the image URL.
            double data_5 = parcel .readDouble();
            InjectionUtil.setField(class_redeemed_value, redemption, field_5, data_5);
            String imageUrlField = "imageUrl";
            Class class_imageUrl = LoyaltyRedemption.class;
            String field_6 = imageUrlField;
            String data_6 = parcel .readString();
            InjectionUtil.setField(class_imageUrl, redemption, field_6, data_6);
            String redemptionIdField = "redemptionId";
            Class class_redemptionId = LoyaltyRedemption.class;
            String field_7 = redemptionIdField;
            // The second long is redemptionId, the only value LoyaltyRedemption.equals compares.
            long data_7 = parcel .readLong();
            InjectionUtil.setField(class_redemptionId, redemption, field_7, data_7);
            String trackingCodeField = "trackingCode";
            Class class_trackingCode = LoyaltyRedemption.class;
            String field_8 = trackingCodeField;
            String data_8 = parcel .readString();
            InjectionUtil.setField(class_trackingCode, redemption, field_8, data_8);
            String messageField = "message";
            Class class_message = LoyaltyRedemption.class;
            String field_9 = messageField;
            String data_9 = parcel .readString();
            InjectionUtil.setField(class_message, redemption, field_9, data_9);
            // read expiringAt
            Date createdAt_two = ((Date) parcel .readSerializable());
            String expiringAtField = "expiringAt";
            Class class_expiringAt = LoyaltyRedemption.class;
            String field_10 = expiringAtField;
            Date expiringAt = createdAt_two;
            InjectionUtil.setField(class_expiringAt, redemption, field_10, expiringAt);
            String enumValue = parcel .readString();
            // Enum.valueOf expects the constant name as write stores it, for example "Honoured"
            // rather than the lowercase value "honoured"; a name with no matching constant throws
            // IllegalArgumentException, and null restores a null status.
            LoyaltyRedemption.Status value = ((enumValue) == null?null:Enum.valueOf(LoyaltyRedemption.Status.class, enumValue));

            String statusField = "status";
            Class class_status = LoyaltyRedemption.class;
            String field_11 = statusField;
            LoyaltyRedemption.Status status = value;
            InjectionUtil.setField(class_status, redemption, field_11, status);
            // check updated at field
            Date data_12 = ((Date) parcel .readSerializable());
            String updatedAtField = "updatedAt";
            Class class_updatedAt = LoyaltyRedemption.class;
            String field_12 = updatedAtField;
            Date updatedAt = data_12;
            InjectionUtil.setField(class_updatedAt, redemption, field_12, updatedAt);
            // Registers the finished redemption under the identity read at the start, for later
            // references in the same registry.
            objectRegistry .put(identity, redemption);
            result = redemption;
        }
        return result;
    }

    /**
     * Writes only the identity when this object is already registered, otherwise a new identity
     * followed by all eleven fields.
     */
    public final static void write(LoyaltyRedemption loyaltyRedemption, Parcel parcel, int flags, IdentityCollection objectRegistry) {
        int identity = objectRegistry.getKey(loyaltyRedemption);
        // getKey returns -1 for an object not yet in the registry.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the new identity, written ahead of the fields because read consumes it
            // first.
            parcel.writeInt(objectRegistry.put(loyaltyRedemption));
            // write redeemableId
            String redeemableIdField = "redeemableId";
            Class<?> class_LoyaltyRedemption = LoyaltyRedemption.class;
            String field = redeemableIdField;
            // The long field is fetched boxed and unboxed before writeLong.
            Long data = InjectionUtil.getField(long .class, class_LoyaltyRedemption, loyaltyRedemption, field);
            long redeemableId = data;
            parcel.writeLong(redeemableId);
            // created at
            String createdAtField = "createdAt";
            Class<?> class_LoyaltyRedemption_2 = LoyaltyRedemption.class;
            String field_2 = createdAtField;
            Date date = InjectionUtil.getField(Date.class , class_LoyaltyRedemption_2, loyaltyRedemption, field_2);
            Date createdAt = date;
            // writeSerializable accepts null, so an unset date needs no special case here.
            parcel.writeSerializable(createdAt);
            // get redeemableName
            String redeemableNameField = "redeemableName";
            Class<?> class_LoyaltyRedemption_3 = LoyaltyRedemption.class;
            String field_3 = redeemableNameField;
            String data_3 = InjectionUtil.getField(String.class , class_LoyaltyRedemption_3, loyaltyRedemption, field_3);
            String redeemableName = data_3;
            parcel.writeString(redeemableName);
            //redeemed value
            String redeemedValueField = "redeemedValue";
            Class<?> class_LoyaltyRedemption_4 = LoyaltyRedemption.class;
            String field_4 = redeemedValueField;
            // The double field is fetched boxed and unboxed before writeDouble.
            Double data_4 = InjectionUtil.getField(double .class, class_LoyaltyRedemption_4, loyaltyRedemption, field_4);

            double redeemedValue = data_4;
            parcel.writeDouble(redeemedValue);
            //redeemed image url
            String imageUrlField = "imageUrl";
            Class<?> class_LoyaltyRedemption_5 = LoyaltyRedemption.class;
            String field_5 = imageUrlField;
            String data_5 = InjectionUtil.getField(String.class , class_LoyaltyRedemption_5, loyaltyRedemption, field_5);

            String imageUrl = data_5;
            parcel.writeString(imageUrl);
            // redemption id
            String redemptionIdField = "redemptionId";
            Class<?> class_LoyaltyRedemption_6 = LoyaltyRedemption.class;
            String field_6 = redemptionIdField;
            Long data_6 = InjectionUtil.getField(long .class, class_LoyaltyRedemption_6, loyaltyRedemption, field_6);

            long redemptionId = data_6;
            parcel.writeLong(redemptionId);
            // tracking code
            String trackingCodeField = "trackingCode";
            Class<?> class_LoyaltyRedemption_7 = LoyaltyRedemption.class;
            String field_7 = trackingCodeField;
            String data_7 = InjectionUtil.getField(String.class , class_LoyaltyRedemption_7, loyaltyRedemption, field_7);

            String trackingCode = data_7;
            parcel.writeString(trackingCode);
            // message
            String messageField = "message";
            Class<?> class_LoyaltyRedemption_8 = LoyaltyRedemption.class;
            String field_8 = messageField;
            String data_8 = InjectionUtil.getField(String.class , class_LoyaltyRedemption_8, loyaltyRedemption, field_8);
            String message = data_8;
            parcel.writeString(message);
            // expiring at
            String expiringAtField = "expiringAt";
            Class<?> class_LoyaltyRedemption_9 = LoyaltyRedemption.class;
            String field_9 = expiringAtField;
            Date date_9 = InjectionUtil.getField(Date.class , class_LoyaltyRedemption_9, loyaltyRedemption, field_9);
            Date expiringAt = date_9;
            parcel .writeSerializable(expiringAt);
            // status, written by its constant name
            String statusField = "status";
            Class<?> class_LoyaltyRedemption_10 = LoyaltyRedemption.class;
            String field_10 = statusField;
            LoyaltyRedemption.Status status = InjectionUtil.getField(LoyaltyRedemption.Status.class , class_LoyaltyRedemption_10, loyaltyRedemption, field_10);
            // A null status is written as a null string, so read can skip Enum.valueOf and restore
            // null.
            parcel.writeString(status == null ? null : status.name());
            // updated at
            String updatedAtField = "updatedAt";
            Class<?> class_LoyaltyRedemption_11 = LoyaltyRedemption.class;
            String field_11 = updatedAtField;
            Date date2 = InjectionUtil.getField(Date.class , class_LoyaltyRedemption_11, loyaltyRedemption, field_11);
            Date updatedAt = date2;
            // Last field written and last read; new fields must be added at the same position in
            // both methods.
            parcel.writeSerializable(updatedAt);
        }
    }

    @Override
    public LoyaltyRedemption getParcel() {
        // Returns the redemption given to the constructor or rebuilt by CREATOR.
        return redemption;
    }
}
