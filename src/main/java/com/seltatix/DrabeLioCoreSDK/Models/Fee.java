/*
 * Holds one fee as an amount and two optional texts, with a full constructor and plain accessors.
 * No rounding or sign check is applied to amount.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

/**
 * A fee charged on a basket.
 */
@Parcel
public class Fee {

    private double amount;
    private String description;
    /**
     * note is kept separate from description and may stay null.
     */
    private String note;

    public Fee() {
    }

    public Fee(double amount, String description, String note) {
        this.amount = amount;
        this.description = description;
        this.note = note;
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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
