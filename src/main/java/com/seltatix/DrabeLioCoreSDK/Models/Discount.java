/*
 * Holds a discount as an amount and a description with plain accessors. The amount is stored as
 * given, with no sign or range check, so whether it is positive or negative is up to the caller.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

/**
 * A discount applied to a basket.
 */
@Parcel
public class Discount {

    private double amount;
    private String description;

    public Discount() {
    }

    public Discount(double amount, String description) {
        this.amount = amount;
        this.description = description;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
