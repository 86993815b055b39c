package com.seltatix.masteraccountsdk.Models.masteraccountmodels;

import serialization.SerializedKey;

/**
 * Package-private fields without accessors. Redeemed, accrued and balance are kept as strings, not
 * numbers.
 */
public class LoyaltyTransactionDetail {
    @SerializedKey("walletCode")
    int walletCode;

    @SerializedKey("redeemed")
    String redeemed;

    @SerializedKey("accrued")
    String accrued;

    @SerializedKey("balance")
    String balance;
}
