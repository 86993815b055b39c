package com.seltatix.masteraccountsdk.Models.masteraccountmodels;

import com.seltatix.DrabeLioCoreSDK.Models.AutoReload;

import java.util.List;

import app.json.DateJson;
import w6.a_2;
import w6.c_2;

/**
 * Auto-reload settings for a stored value card. Dates are kept as ISO strings and converted
 * through DateJson in both directions.
 */
public class MasterAutoReload {

    /**
     * active, amount and threshold are primitives, so unset values read as false and 0.0, never
     * null.
     */
    @c_2("active")
    @a_2
    private boolean active;
    @c_2("amount")
    @a_2
    private double amount;
    @c_2("billingZip")
    @a_2
    private String billingZip;
    @c_2("enddate")
    @a_2
    private String enddate;
    @c_2("links")
    @a_2
    private List<Link> links = null;
    @c_2("source")
    @a_2
    private String source;
    @c_2("startdate")
    @a_2
    private String startdate;
    @c_2("threshold")
    @a_2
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
        autoReload.startdate = DateJson.parseIsoDate(getStartdate());
        autoReload.enddate = DateJson.parseIsoDate(getEnddate());
        autoReload.active = getActive();
        autoReload.billingZip = getBillingZip();
        return autoReload;
    }

    public MasterAutoReload() {}

    /**
     * Mirror of toAutoReload over the same seven fields. links are not set, and autoReload must
     * not be null.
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
