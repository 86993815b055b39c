/*
 * Holds one loyalty tier's point range, earning and conversion settings, and display text, reached
 * through getters and setters and, by field name, by LoyaltyTier$$Parcelable.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

/**
 * The no-arg constructor and these private field names are what the parcel wrapper relies on, so
 * renaming a field means changing the name strings it uses.
 */
@Parcel
public class LoyaltyTier {
    /**
     * The setters store values as given, and nothing here ties minimumPoints to maximumPoints or
     * limits their range.
     */
    private int minimumPoints;
    private int maximumPoints;
    /**
     * tierId is a long, and a tier that was never set reports 0.
     */
    private long tierId;
    private int currencyEarned;
    private String name;
    private String description;
    /**
     * Defaults to 0.0 until set.
     */
    private double pointsMultiplier;
    private int pointsConversionThreshold;
    private String backgroundImageUrl;

    public LoyaltyTier() {
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public int getCurrencyEarned() {
        return currencyEarned;
    }

    public String getDescription() {
        return description;
    }

    public int getMaximumPoints() {
        return maximumPoints;
    }

    public int getMinimumPoints() {
        return minimumPoints;
    }

    public String getName() {
        return name;
    }

    public int getPointsConversionThreshold() {
        return pointsConversionThreshold;
    }

    public double getPointsMultiplier() {
        return pointsMultiplier;
    }

    public long getTierId() {
        return tierId;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public void setCurrencyEarned(int currencyEarned) {
        this.currencyEarned = currencyEarned;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMaximumPoints(int maximumPoints) {
        this.maximumPoints = maximumPoints;
    }

    public void setMinimumPoints(int minimumPoints) {
        this.minimumPoints = minimumPoints;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPointsConversionThreshold(int pointsConversionThreshold) {
        this.pointsConversionThreshold = pointsConversionThreshold;
    }

    public void setPointsMultiplier(double pointsMultiplier) {
        this.pointsMultiplier = pointsMultiplier;
    }

    public void setTierId(long tierId) {
        this.tierId = tierId;
    }
}
