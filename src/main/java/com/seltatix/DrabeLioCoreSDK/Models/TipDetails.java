/*
 * Holds the tip amount, who paid it and when, as a bean marked for Parceler.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.Date;
import org.parceler.Parcel;

/**
 * The tip given on an order: amount, who paid it and when.
 */
@Parcel
public class TipDetails {

    private Date tippingTime;
    private String paidByType;
    /**
     * Primitive double, so a missing tip reads as 0.0, while the time and payer type read as null.
     */
    private double tip;

    public TipDetails() {
    }

    public Date getTippingTime() {
        return tippingTime;
    }

    public void setTippingTime(Date tippingTime) {
        this.tippingTime = tippingTime;
    }

    public String getPaidByType() {
        return paidByType;
    }

    public void setPaidByType(String paidByType) {
        this.paidByType = paidByType;
    }

    public double getTip() {
        return tip;
    }

    public void setTip(double tip) {
        this.tip = tip;
    }
}
