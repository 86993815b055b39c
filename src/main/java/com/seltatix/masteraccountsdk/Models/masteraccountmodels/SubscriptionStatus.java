package com.seltatix.masteraccountsdk.Models.masteraccountmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A notification subscription of the signed-in user (such as SMS marketing) and whether it is on.
 */
public class SubscriptionStatus {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("channel")
    @Expose
    private String channel;
    @SerializedName("isActive")
    @Expose
    private boolean active;

    public String getType() {
        return type;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isActive() {
        return active;
    }
}
