/*
 * Holds one loyalty redemption: ids, reward name, redeemed value, tracking code, message, three
 * timestamps and a status. Equality rests on redemptionId alone, so collections treat two copies
 * with the same id as one entry even when other fields differ. The nested Status enum maps each
 * constant to a lowercase text value and parses text back case-insensitively.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class LoyaltyRedemption {

    private Date createdAt;
    private Date expiringAt;
    private String imageUrl;
    private String message;
    private long redeemableId;
    private String redeemableName;
    private double redeemedValue;
    private long redemptionId;
    private Status status;
    private String trackingCode;
    private Date updatedAt;

    @Override
    public boolean equals(Object o) {
        // Only redemptionId is compared; status, dates and text fields are ignored, so an updated
        // copy equals the older one.
        return o instanceof LoyaltyRedemption && ((LoyaltyRedemption)o).redemptionId == redemptionId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, the same result as
        // Long.hashCode; for example, id 0x100000005 gives 0x100000005 ^ 0x1 = 0x100000004, which
        // casts to 4.
        return (int) (redemptionId ^ (redemptionId >>> 32));
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getExpiringAt() {
        return expiringAt;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMessage() {
        return message;
    }

    public long getRedeemableId() {
        return redeemableId;
    }

    public String getRedeemableName() {
        return redeemableName;
    }

    public double getRedeemedValue() {
        return redeemedValue;
    }

    public long getRedemptionId() {
        return redemptionId;
    }

    public Status getStatus() {
        return status;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setExpiringAt(Date expiringAt) {
        this.expiringAt = expiringAt;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRedeemableId(long redeemableId) {
        this.redeemableId = redeemableId;
    }

    public void setRedeemableName(String redeemableName) {
        this.redeemableName = redeemableName;
    }

    public void setRedeemedValue(double redeemedValue) {
        this.redeemedValue = redeemedValue;
    }

    public void setRedemptionId(long redemptionId) {
        this.redemptionId = redemptionId;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String toString() {
        // Includes the name, value, message and tracking code but neither id.
        return "LoyaltyRedemption ( "+redeemableName+", " + redeemedValue + ", " + message + ", " + trackingCode + " )";
    }

    /**
     * Each constant carries a lowercase text value; the parcel wrapper stores the constant name
     * instead, and fromValue is the way back from a text value.
     */
    public enum Status{
        Redeemable("redeemable"),
        Expired("expired"),
        Honoured("honoured"),
        Cancelled("cancelled"),
        Unknown("unknown");

        /**
         * The lowercase text this constant stands for; fromValue matches against it.
         */
        public String value;

        Status(String status){
            value = status;
        }

        /**
         * Walks the constants in declaration order and returns the first whose value equals the
         * text ignoring case, so "HONOURED" gives Honoured; null or unmatched text such as
         * "pending" gives Unknown, never null.
         */
        public static Status fromValue(String text){
            if(text != null){
                for(Status s : Status.values()){
                    if(text.equalsIgnoreCase(s.value)){
                        return s;
                    }
                }
            }

            return Unknown;
        }

    }



}
