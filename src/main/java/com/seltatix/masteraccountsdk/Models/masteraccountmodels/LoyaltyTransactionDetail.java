/*
 * Package-private fields mapped by JSON key: a numeric wallet code, and redeemed, accrued and
 * balance values kept as strings.
 */
package com.seltatix.masteraccountsdk.Models.masteraccountmodels;

import com.google.gson.annotations.SerializedName;

public class LoyaltyTransactionDetail {
    @SerializedName("walletCode")
    int walletCode;

    @SerializedName("redeemed")
    String redeemed;

    @SerializedName("accrued")
    String accrued;

    @SerializedName("balance")
    String balance;
}
