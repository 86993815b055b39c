package com.seltatix.DrabeLioCoreSDK.Models;

/**
 * The totals the ordering API computed for a basket. Public-field holder filled by
 * BasketSummaryJson.
 */
public class BasketSummary {

    public String basketId;
    public double tax;
    public double subtotal;
    public double total;
    public String readyTime;
}
