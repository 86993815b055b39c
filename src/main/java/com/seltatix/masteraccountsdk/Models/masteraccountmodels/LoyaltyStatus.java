/*
 * Loyalty status for an account, filled from JSON keys. Rewards are split into available, earning,
 * expired and used lists, each a MasterAccountListObject of Loyalty, alongside an enabled flag,
 * links, provider and shadow account id. Each field is reached through a plain getter and setter,
 * with no checks or conversion.
 */
package com.seltatix.masteraccountsdk.Models.masteraccountmodels;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyStatus {

    @Expose
    @SerializedName("available")
    private MasterAccountListObject<Loyalty> available;
    @Expose
    @SerializedName("earning")
    private MasterAccountListObject<Loyalty> earning;
    /**
     * Boxed, so it stays null when the key is absent. Unboxing it as a condition would then throw,
     * so check for null first.
     */
    @Expose
    @SerializedName("enabled")
    private Boolean enabled;
    @Expose
    @SerializedName("expired")
    private MasterAccountListObject<Loyalty> expired;
    @Expose
    @SerializedName("links")
    private List<Link> links = null;
    @Expose
    @SerializedName("provider")
    private String provider;
    @Expose
    @SerializedName("used")
    private MasterAccountListObject<Loyalty> used;
    /**
     * Mapped from the camelCase key "shadowAccountId", while the other keys here are single
     * lower-case words.
     */
    @Expose
    @SerializedName("shadowAccountId")
    private String shadowAccountId;

    public MasterAccountListObject<Loyalty> getAvailable() {
        return available;
    }

    public MasterAccountListObject<Loyalty> getEarning() {
        return earning;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public MasterAccountListObject<Loyalty> getExpired() {
        return expired;
    }

    public List<Link> getLinks() {
        return links;
    }

    public String getProvider() {
        return provider;
    }

    public String getShadowAccountId() {
        return shadowAccountId;
    }

    public MasterAccountListObject<Loyalty> getUsed() {
        return used;
    }

    public void setAvailable(MasterAccountListObject<Loyalty> available) {
        this.available = available;
    }

    public void setEarning(MasterAccountListObject<Loyalty> earning) {
        this.earning = earning;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setExpired(MasterAccountListObject<Loyalty> expired) {
        this.expired = expired;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setShadowAccountId(String shadowAccountId) {
        this.shadowAccountId = shadowAccountId;
    }

    public void setUsed(MasterAccountListObject<Loyalty> used) {
        this.used = used;
    }

}
