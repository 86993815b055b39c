/*
 * Holds an auto-reload setting as public fields with matching accessors. Nothing checks the
 * values, so amount, threshold and the dates are whatever the caller stores. The no-argument
 * constructor leaves the switch off, both amounts at 0 and the strings and dates null.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.Date;
import org.parceler.Parcel;

/**
 * Automatic reload of a stored value card: when the balance falls below threshold, amount is charged to source.
 */
@Parcel
public class AutoReload {

    public boolean active;
    public double amount;
    public double threshold;
    public String source;
    /**
     * startdate and enddate are plain Dates, and no order between them is enforced.
     */
    public Date startdate;
    public Date enddate;
    public String billingZip;

    public AutoReload() {
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getThreshold() {
        return threshold;
    }

    public void setThreshold(double threshold) {
        this.threshold = threshold;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Date getStartdate() {
        return startdate;
    }

    public void setStartdate(Date startdate) {
        this.startdate = startdate;
    }

    public Date getEnddate() {
        return enddate;
    }

    public void setEnddate(Date enddate) {
        this.enddate = enddate;
    }

    public String getBillingZip() {
        return billingZip;
    }

    public void setBillingZip(String billingZip) {
        this.billingZip = billingZip;
    }
}
