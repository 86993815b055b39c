/*
 * Stores an auto-reload setting in Realm (amount, threshold, source, start and end date, active
 * flag, billing zip) and converts it to and from the plain AutoReload model. Each public getter
 * and setter goes through a realmGet$ or realmSet$ method. In this class those only read or write
 * the private fields, so a subclass that overrides them, such as the RealmObjectProxy type the
 * constructors check for, redirects every access. The @Parcel annotation ties the class to
 * RealmAutoReload$$Parcelable, which reads and writes these fields directly by name. autoReload()
 * and the AutoReload constructor copy the same seven values in opposite directions.
 */
package com.seltatix.DrabeLioCoreSDK.Models.RealmModels;

import com.seltatix.DrabeLioCoreSDK.Models.AutoReload;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_DrabeLioCoreSDK_Models_RealmModels_RealmAutoReloadRealmProxyInterface;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class RealmAutoReload extends RealmObject implements com_seltatix_DrabeLioCoreSDK_Models_RealmModels_RealmAutoReloadRealmProxyInterface {

    /**
     * These exact field names are used as strings by RealmAutoReload$$Parcelable, so renaming one
     * breaks parcelling without any compile error.
     */
    private boolean active;
    private double amount;
    private String billingZip;
    private Date endDate;
    private String source;
    private Date startDate;
    private double threshold;

    /**
     * Builds a detached AutoReload by reading each value through the getters, so it sees whatever
     * the realmGet$ methods return; the dates land in the model's startdate and enddate fields.
     */
    public AutoReload autoReload() {
        AutoReload autoReload = new AutoReload();

        autoReload.threshold = getThreshold();
        autoReload.amount = getAmount();
        autoReload.source = getSource();
        autoReload.startdate = getStartDate();
        autoReload.enddate = getEndDate();
        autoReload.active = isActive();
        autoReload.billingZip = getBillingZip();

        return autoReload;
    }

    public double getAmount() {
        return realmGet$amount();
    }

    public String getBillingZip() {
        return realmGet$billingZip();
    }

    public Date getEndDate() {
        return realmGet$endDate();
    }

    public String getSource() {
        return realmGet$source();
    }

    public Date getStartDate() {
        return realmGet$startDate();
    }

    public double getThreshold() {
        return realmGet$threshold();
    }

    public boolean isActive() {
        return realmGet$active();
    }

    public void setActive(boolean active) {
        realmSet$active(active);
    }

    /**
     * The int argument is widened to double before it is stored; for example, 5 is stored as 5.0.
     */
    public void setAmount(int amount) {
        realmSet$amount(amount);
    }

    public void setBillingZip(String billingZip) {
        realmSet$billingZip(billingZip);
    }

    public void setEndDate(Date endDate) {
        realmSet$endDate(endDate);
    }

    public void setSource(String source) {
        realmSet$source(source);
    }

    public void setStartDate(Date startDate) {
        realmSet$startDate(startDate);
    }

    /**
     * Like setAmount, this widens its int argument to double; for example, 3 is stored as 3.0.
     */
    public void setThreshold(int threshold) {
        realmSet$threshold(threshold);
    }

    /**
     * Copies every value out of an AutoReload, which must not be null since it is dereferenced at
     * once; the proxy check runs first so a managed instance has its context before the realmSet$
     * calls.
     */
    public RealmAutoReload(AutoReload autoReload) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$threshold(autoReload.threshold);
        realmSet$amount(autoReload.amount);
        realmSet$source(autoReload.source);
        realmSet$startDate(autoReload.startdate);
        realmSet$endDate(autoReload.enddate);
        realmSet$active(autoReload.active);
        realmSet$billingZip(autoReload.billingZip);
    }

    /**
     * No-argument constructor that RealmAutoReload$$Parcelable.read calls before it fills the
     * fields by reflection.
     */
    public RealmAutoReload() {
        // Managed instances are Realm proxy subclasses that need their object context attached.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The realmGet$ and realmSet$ methods below are plain field accessors, and all the public
     * getters and setters route through them.
     */
    @Override
    public boolean realmGet$active() {
        return active;
    }

    @Override
    public double realmGet$amount() {
        return amount;
    }

    @Override
    public String realmGet$billingZip() {
        return billingZip;
    }

    @Override
    public Date realmGet$endDate() {
        return endDate;
    }

    @Override
    public String realmGet$source() {
        return source;
    }

    @Override
    public Date realmGet$startDate() {
        return startDate;
    }

    @Override
    public double realmGet$threshold() {
        return threshold;
    }

    public void realmSet$active(boolean active) {
        this.active = active;
    }

    public void realmSet$amount(double amount) {
        this.amount = amount;
    }

    public void realmSet$billingZip(String billingZip) {
        this.billingZip = billingZip;
    }

    public void realmSet$endDate(Date endDate) {
        this.endDate = endDate;
    }

    public void realmSet$source(String source) {
        this.source = source;
    }

    public void realmSet$startDate(Date startDate) {
        this.startDate = startDate;
    }

    public void realmSet$threshold(double threshold) {
        this.threshold = threshold;
    }
}
