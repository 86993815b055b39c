/*
 * Holds an order basket's contents, prices, fulfilment choices and store, with helpers that derive
 * item counts, tip amounts, reward membership and a readable time until the order can be ready.
 * Its fields are public and copied directly by the Parcelable wrapper, except isStoreConfirmed,
 * which is reached through its accessor pair.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.text.TextUtils;

import com.seltatix.DrabeLioCoreSDK.Utils.AppUtils;

import app.location.DateFormats;
import app.model.types.FulfillmentType;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcel;

@Parcel
public class Basket {

    public String basketId;
    public String earliestReadyTime;
    public String timeWanted;
    /**
     * Starts true, so a new basket counts as an as-soon-as-possible order until this is changed.
     */
    public boolean isAsapOrder = true;
    public boolean vendorOnline;
    public boolean allowsTip;
    public List<LoyaltyReward> appliedRewards;
    public List<Discount> appliedDiscounts;
    public String contactNumber;
    public double discount;
    public double couponDiscount;
    public double deliveryFee;
    public List<Fee> fees;
    public double leadEstimateTimeInMins;
    public List<BasketProduct> products;
    public double salesTax;
    public double subtotal;
    public Store store;
    public double tip;
    public double tipPercentage;
    public double total;
    public long vendorId;
    public List<BasketCustomField> customFields;
    /**
     * Works out the tip amount as the given percentage of subtotal through AppUtils.percentOf;
     * total and salesTax play no part in it.
     */
    public double calculateTip(double percentage) {
        return AppUtils.percentOf(this.subtotal, percentage);
    }
    public String deliveryMode;
    private boolean isStoreConfirmed = false;
    public boolean isDeliveryModeSelected = false;
    public FavoriteOrder favoriteOrder;
    public FavoriteOrder initialFavoriteOrder;
    public List<BasketProduct> initialFavoriteProducts;
    /**
     * Sets the three totals together and leaves discount, tip and fees untouched.
     */
    public void update(double subtotal, double salesTax, double total) {
        this.subtotal = subtotal;
        this.salesTax = salesTax;
        this.total = total;
    }

    public FulfillmentType getDeliveryMode(){
        FulfillmentType deliveryModeValue = FulfillmentType.fromValue(this.deliveryMode);
        return deliveryModeValue;
    }
    public DeliveryAddress deliveryAddress;
    public DeliveryAddress getDeliveryAddress() {
        return this.deliveryAddress;
    }
    public void setDeliveryAddress(DeliveryAddress address) {
        this.deliveryAddress = address;
    }
    /**
     * Returns the time left until earliestReadyTime as text such as "1 day, 1 hour, 1 minute". It
     * returns an empty string when the value is missing, is the literal text null, cannot be
     * parsed, or is not in the future.
     */
    public String getFormattedRemainingReadyTime(){
        if (this.earliestReadyTime == null || "null".equals(this.earliestReadyTime)) {
            return "";
        }
        long now = System.currentTimeMillis();

        DateFormat storeTimeDateFormat = DateFormats.newSimpleDateFormat("yyyyMMdd HH:mm");

        try {
            // seconds left until the earliest ready time
            long hrsMin = (AppUtils.toStoreTime(storeTimeDateFormat.parse(this.earliestReadyTime), this.store).getTime() - now) / 1000L;

            // Each unit keeps only the remainder below the next larger one: 90,060 seconds gives 1
            // day, 25 - 24 = 1 hour and 1501 - 1500 = 1 minute. Leftover seconds are dropped, so
            // anything under a minute yields nothing, and a past time gives non-positive parts
            // that are all skipped.
            int days = (int) TimeUnit.SECONDS.toDays(hrsMin);
            long hours = TimeUnit.SECONDS.toHours(hrsMin) - (days *24);
            long minutes = TimeUnit.SECONDS.toMinutes(hrsMin) - (TimeUnit.SECONDS.toHours(hrsMin) *60);

            String[] time = {"", "", ""};

            if (days > 0)
                time[0] = days + (days > 1 ? " days" : " day");

            if (hours > 0)
                time[1] = hours + (hours > 1 ? " hours" : " hour");
            if (minutes > 0)
                time[2] = minutes + (minutes > 1 ? " minutes" : " minute");

            // Keeps only the filled parts, in day, hour, minute order, and joins them with commas,
            // so 7,200 seconds produces just "2 hours".
            String formatted = TextUtils.join(", ", rx.Observable
                    .from(time)
                    .filter(new rx.functions.Func1<String, Boolean>() {
                        @Override
                        public Boolean call(String nn) {
                            return nn != null && !nn.isEmpty();
                        }
                    })
                    .toList().toBlocking().firstOrDefault(new ArrayList<String>()));
            return formatted;
        } catch (ParseException e) {
            timber.log.Timber.e(e);
        }
        return "";
    }
    /**
     * True when any field is required and its scope equals the given one. customFields must not be
     * null, and each field's scope must be non-null for the equals call.
     */
    public boolean needCustomFields (String scope) {
        for (BasketCustomField basketCustomField : this.customFields) {
            if (basketCustomField.isRequired()
                    && basketCustomField.getScope().equals(scope)) {
                return true;
            }
        }
        return false;
    }

    public void setStoreConfirmed(boolean b) {
        this.isStoreConfirmed = b;
    }

    public boolean isStoreConfirmed() {
        return this.isStoreConfirmed;
    }

    /**
     * Sums quantities, so two entries with quantities 3 and 1 give 4 where
     * getTotalDifferentProductsCount gives 2; unlike that method, this one requires products to be
     * non-null.
     */
    public int getTotalProductsCount() {
        int totalProductsQuantity = 0;
        for (BasketProduct product : products) {
            totalProductsQuantity += product.quantity;
        }
        return totalProductsQuantity;
    }

    public int getTotalDifferentProductsCount() {
        return products != null ? products.size() : 0;
    }

    /**
     * Matches by the value of the reference rather than by object identity; a reward with a null
     * reference never counts as applied.
     */
    public boolean hasApplied(final LoyaltyReward loyaltyReward) {

        if (loyaltyReward == null || appliedRewards == null) {
            return false;
        }

        return rx.Observable.from(appliedRewards)
                .filter(new rx.functions.Func1<LoyaltyReward, Boolean>() {
                    @Override
                    public Boolean call(LoyaltyReward appliedLoyaltyReward) {
                        return (loyaltyReward.getReference() != null &&
                                appliedLoyaltyReward.getReference() != null &&
                                loyaltyReward.getReference().equals(appliedLoyaltyReward.getReference()));
                    }
                }).toBlocking().firstOrDefault(null) != null;
    }

    /**
     * Stores the derived amount in tip through setTip; this call does not change the tipPercentage
     * field itself.
     */
    public void setTipPercentage(double percentage) {
        double tip = calculateTip(percentage);
        setTip(tip);
    }
    public void setTip(double tip) {
        this.tip = tip;
    }
}
