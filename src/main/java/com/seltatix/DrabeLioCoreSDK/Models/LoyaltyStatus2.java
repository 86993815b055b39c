/*
 * Mutable holder for a loyalty account's program status, tier, star and point counters, expiry
 * date, rewards and card number. It is filled through setters and read through getters, with no
 * validation or derived values.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import app.model.types.AccountStatus;

import java.util.Date;
import java.util.List;

public class LoyaltyStatus2 {

    /**
     * AccountStatus comes from the app.model.types package, outside this SDK's models.
     */
    private AccountStatus program;
    private int stars;
    private LoyaltyTier tier;
    /**
     * The Date is kept by reference, so later changes the caller makes to that object show through
     * getExpiryDate.
     */
    private Date expiryDate;
    /**
     * The point counters are independent ints, and nothing here keeps them consistent with each
     * other or non-negative.
     */
    private int points;
    private int pendingPoints;
    private int lifetimePoints;
    private int earnedPoints;
    /**
     * Raw List, so element types are not checked; the getter hands back the same list object the
     * setter received.
     */
    private List rewards;
    private int expiringPoints;
    private String cardNumber;

    public AccountStatus getProgram() {
        return program;
    }

    public int getStars() {
        return stars;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public int getPoints() {
        return points;
    }

    public int getPendingPoints() {
        return pendingPoints;
    }

    public int getLifetimePoints() {
        return lifetimePoints;
    }

    public int getEarnedPoints() {
        return earnedPoints;
    }

    public List getRewards() {
        return rewards;
    }

    public int getExpiringPoints() {
        return expiringPoints;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setProgram(AccountStatus program) {
        this.program = program;
    }

    public void setTier(LoyaltyTier tier) {
        this.tier = tier;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setPendingPoints(int pendingPoints) {
        this.pendingPoints = pendingPoints;
    }

    public void setLifetimePoints(int lifetimepoints) {
        this.lifetimePoints = lifetimepoints;
    }

    public void setEarnedPoints(int earnedPoints) {
        this.earnedPoints = earnedPoints;
    }

    public void setRewards(List rewards) {
        this.rewards = rewards;
    }

    public void setExpiringPoints(int expiringPoints) {
        this.expiringPoints = expiringPoints;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }
}
