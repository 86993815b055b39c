/*
 * Holds the auto reload settings of a stored value card as exchanged with the service through
 * Gson, and converts them to and from the core SDK's AutoReload. Dates travel as ISO strings here
 * and as parsed values in AutoReload, so both directions pass them through DateJson. The other
 * fields are copied unchanged, and links is not carried either way.
 */
package com.seltatix.masteraccountsdk.Models.masteraccountmodels;

import com.seltatix.DrabeLioCoreSDK.Models.AutoReload;

import java.util.List;

import app.json.DateJson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MasterAutoReload {

    /**
     * active, amount and threshold are primitives, so a missing key reads as false or 0.0 rather
     * than null.
     */
    @SerializedName("active")
    @Expose
    private boolean active;
    @SerializedName("amount")
    @Expose
    private double amount;
    @SerializedName("billingZip")
    @Expose
    private String billingZip;
    @SerializedName("enddate")
    @Expose
    private String enddate;
    @SerializedName("links")
    @Expose
    private List<Link> links = null;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("startdate")
    @Expose
    private String startdate;
    @SerializedName("threshold")
    @Expose
    private double threshold;

    public boolean getActive() {
        return active;
    }

    public double getAmount() {
        return amount;
    }

    public String getBillingZip() {
        return billingZip;
    }

    public String getEnddate() {
        return enddate;
    }

    public List<Link> getLinks() {
        return links;
    }

    public String getSource() {
        return source;
    }

    public String getStartdate() {
        return startdate;
    }

    public double getThreshold() {
        return threshold;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBillingZip(String billingZip) {
        this.billingZip = billingZip;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setThreshold(double threshold) {
        this.threshold = threshold;
    }

    public AutoReload toAutoReload() {
        AutoReload autoReload = new AutoReload();
        autoReload.threshold = getThreshold();
        autoReload.amount = getAmount();
        autoReload.source = getSource();
        // startdate and enddate go to DateJson as they are, null included; how a null or malformed
        // string is treated is up to that parser.
        autoReload.startdate = DateJson.parseIsoDate(getStartdate());
        autoReload.enddate = DateJson.parseIsoDate(getEnddate());
        autoReload.active = getActive();
        autoReload.billingZip = getBillingZip();
        return autoReload;
    }

    /**
     * Needed because the AutoReload constructor removes the implicit one; Gson and callers that
     * build an empty instance use it.
     */
    public MasterAutoReload() {}

    /**
     * autoReload must be non-null. This mirrors toAutoReload field for field, so converting back
     * gives the same threshold, amount, source, active flag and billing zip, while the dates
     * depend on DateJson's format and parse.
     */
    public MasterAutoReload(AutoReload autoReload) {
        threshold = autoReload.threshold;
        amount = autoReload.amount;
        source = autoReload.source;
        startdate = DateJson.formatIsoDate(autoReload.startdate);
        enddate = DateJson.formatIsoDate(autoReload.enddate);
        active = autoReload.active;
        billingZip = autoReload.billingZip;
    }
}
