/*
 * Persists a loyalty tier in Realm (point range, tier id, currency earned, name, description,
 * points multiplier, conversion threshold, background image URL) and converts it to and from the
 * plain LoyaltyTier model. Each public getter and setter delegates to a realmGet$ or realmSet$
 * method that, in this class, reads or writes the private field. A subclass overriding those
 * methods, such as the RealmObjectProxy type the constructors check for, therefore controls all
 * access. @Parcel links the class to RealmLoyaltyTier$$Parcelable, which reads and writes the
 * fields directly by their names. loyaltyTier() and the LoyaltyTier constructor copy the same nine
 * values in opposite directions, and both need updating when a field is added.
 */
package com.seltatix.DrabeLioCoreSDK.Models.RealmModels;

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyTier;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_DrabeLioCoreSDK_Models_RealmModels_RealmLoyaltyTierRealmProxyInterface;

import org.parceler.Parcel;

@Parcel
public class RealmLoyaltyTier extends RealmObject implements com_seltatix_DrabeLioCoreSDK_Models_RealmModels_RealmLoyaltyTierRealmProxyInterface {

    /**
     * RealmLoyaltyTier$$Parcelable refers to every one of these fields by its name as a string, so
     * a rename must be mirrored there or parcelling fails at run time.
     */
    private String backgroundImageUrl;
    private int currencyEarned;
    private String description;
    private int maximumPoints;
    private int minimumPoints;
    private String name;
    private int pointsConversionThreshold;
    private double pointsMultiplier;
    /**
     * Realm treats tierId as the primary key, so no two stored tiers may share the same value.
     */
    @PrimaryKey
    private long tierId;

    /**
     * No-argument constructor that RealmLoyaltyTier$$Parcelable.read uses before it sets the
     * fields by reflection.
     */
    public RealmLoyaltyTier() {
        // Managed instances are Realm proxy subclasses that need their object context attached.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getBackgroundImageUrl() {
        return realmGet$backgroundImageUrl();
    }

    public int getCurrencyEarned() {
        return realmGet$currencyEarned();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public int getMaximumPoints() {
        return realmGet$maximumPoints();
    }

    public int getMinimumPoints() {
        return realmGet$minimumPoints();
    }

    public String getName() {
        return realmGet$name();
    }

    public int getPointsConversionThreshold() {
        return realmGet$pointsConversionThreshold();
    }

    public double getPointsMultiplier() {
        return realmGet$pointsMultiplier();
    }

    public long getTierId() {
        return realmGet$tierId();
    }

    /**
     * Builds a detached LoyaltyTier by passing each getter's value to the matching model setter,
     * so values come through the realmGet$ methods rather than from the fields directly.
     */
    public LoyaltyTier loyaltyTier() {

        LoyaltyTier loyaltyTier = new LoyaltyTier();
        loyaltyTier.setTierId(getTierId());
        loyaltyTier.setName(getName());
        loyaltyTier.setDescription(getDescription());
        loyaltyTier.setBackgroundImageUrl(getBackgroundImageUrl());
        loyaltyTier.setPointsMultiplier(getPointsMultiplier());
        loyaltyTier.setMaximumPoints(getMaximumPoints());
        loyaltyTier.setMinimumPoints(getMinimumPoints());
        loyaltyTier.setCurrencyEarned(getCurrencyEarned());
        loyaltyTier.setPointsConversionThreshold(getPointsConversionThreshold());

        return loyaltyTier;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        realmSet$backgroundImageUrl(backgroundImageUrl);
    }

    public void setCurrencyEarned(int currencyEarned) {
        realmSet$currencyEarned(currencyEarned);
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public void setMaximumPoints(int maximumPoints) {
        realmSet$maximumPoints(maximumPoints);
    }

    public void setMinimumPoints(int minimumPoints) {
        realmSet$minimumPoints(minimumPoints);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setPointsConversionThreshold(int pointsConversionThreshold) {
        realmSet$pointsConversionThreshold(pointsConversionThreshold);
    }

    /**
     * The int argument is widened to double before it is stored; for example, 2 becomes 2.0.
     */
    public void setPointsMultiplier(int pointsMultiplier) {
        realmSet$pointsMultiplier(pointsMultiplier);
    }

    public void setTierId(long tierId) {
        realmSet$tierId(tierId);
    }

    /**
     * Copies all nine values out of a LoyaltyTier, which must not be null since its getters are
     * called at once; the proxy check runs first so a managed instance has its object context
     * before any realmSet$ call.
     */
    public RealmLoyaltyTier(LoyaltyTier loyaltyTier) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$tierId(loyaltyTier.getTierId());
        realmSet$name(loyaltyTier.getName());
        realmSet$description(loyaltyTier.getDescription());
        realmSet$backgroundImageUrl(loyaltyTier.getBackgroundImageUrl());
        realmSet$pointsMultiplier(loyaltyTier.getPointsMultiplier());
        realmSet$maximumPoints(loyaltyTier.getMaximumPoints());
        realmSet$minimumPoints(loyaltyTier.getMinimumPoints());
        realmSet$currencyEarned(loyaltyTier.getCurrencyEarned());
        realmSet$pointsConversionThreshold(loyaltyTier.getPointsConversionThreshold());
    }

    /**
     * The realmGet$ and realmSet$ methods below only read or assign the backing fields, and every
     * public getter and setter routes through them.
     */
    @Override
    public String realmGet$backgroundImageUrl() {
        return backgroundImageUrl;
    }

    @Override
    public int realmGet$currencyEarned() {
        return currencyEarned;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public int realmGet$maximumPoints() {
        return maximumPoints;
    }

    @Override
    public int realmGet$minimumPoints() {
        return minimumPoints;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$pointsConversionThreshold() {
        return pointsConversionThreshold;
    }

    @Override
    public double realmGet$pointsMultiplier() {
        return pointsMultiplier;
    }

    @Override
    public long realmGet$tierId() {
        return tierId;
    }

    public void realmSet$backgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public void realmSet$currencyEarned(int currencyEarned) {
        this.currencyEarned = currencyEarned;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    public void realmSet$maximumPoints(int maximumPoints) {
        this.maximumPoints = maximumPoints;
    }

    public void realmSet$minimumPoints(int minimumPoints) {
        this.minimumPoints = minimumPoints;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$pointsConversionThreshold(int pointsConversionThreshold) {
        this.pointsConversionThreshold = pointsConversionThreshold;
    }

    public void realmSet$pointsMultiplier(double pointsMultiplier) {
        this.pointsMultiplier = pointsMultiplier;
    }

    public void realmSet$tierId(long tierId) {
        this.tierId = tierId;
    }
}
