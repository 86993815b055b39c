package com.seltatix.masteraccountsdk.Models.masteraccountmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A loyalty wallet of the Paytronix program: its code and display name.
 */
public class PaytronixWalletInfo {

    @SerializedName("walletCode")
    @Expose
    private int walletCode;

    @SerializedName("name")
    @Expose
    private String name;

    public int getWalletCode() {
        return walletCode;
    }

    public String getName() {
        return name;
    }
}
