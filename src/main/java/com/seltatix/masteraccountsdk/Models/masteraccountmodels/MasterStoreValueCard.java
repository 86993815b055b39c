/*
 * Represents a stored value card in the master account data and converts it to and from the core
 * SDK's StoreValueCard, handing the nested auto reload settings to MasterAutoReload in both
 * directions. toStoreValueCard copies the id, number, pin, balance and design and parses the
 * creation time. The StoreValueCard constructor copies only the id, preferred flag, auto reload
 * and design. A card built from a StoreValueCard therefore has no number, pin or creation time,
 * and its value is 0.0.
 */
package com.seltatix.masteraccountsdk.Models.masteraccountmodels;

import com.seltatix.DrabeLioCoreSDK.Models.AutoReload;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;

import java.util.List;

import app.json.DateJson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MasterStoreValueCard {

    @SerializedName("autoreload")
    @Expose
    private MasterAutoReload masterAutoReload;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("design")
    @Expose
    private String design;
    /**
     * isdefault and isprimary are primitives behind Boolean accessors: the getters box them and
     * the setters unbox, so passing null to setIsdefault or setIsprimary throws
     * NullPointerException.
     */
    @SerializedName("isdefault")
    @Expose
    private boolean isdefault;
    @SerializedName("isprimary")
    @Expose
    private boolean isprimary;
    @SerializedName("links")
    @Expose
    private List<Link> links = null;
    @SerializedName("number")
    @Expose
    private String number;
    @SerializedName("pin")
    @Expose
    private String pin;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("value")
    @Expose
    private double value;

    public String getCreated() {
        return created;
    }

    public String getDesign() {
        return design;
    }

    public Boolean getIsdefault() {
        return isdefault;
    }

    public Boolean getIsprimary() {
        return isprimary;
    }

    public List<Link> getLinks() {
        return links;
    }

    public MasterAutoReload getMasterAutoReload() {
        return masterAutoReload;
    }

    public String getNumber() {
        return number;
    }

    public String getPin() {
        return pin;
    }

    public String getUuid() {
        return uuid;
    }

    public double getValue() {
        return value;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDesign(String design) {
        this.design = design;
    }

    public void setIsdefault(Boolean isdefault) {
        this.isdefault = isdefault;
    }

    public void setIsprimary(Boolean isprimary) {
        this.isprimary = isprimary;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setMasterAutoReload(MasterAutoReload autoReload) {
        this.masterAutoReload = autoReload;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public StoreValueCard toStoreValueCard() {
        StoreValueCard cashCard = new StoreValueCard();
        cashCard.setCardId(uuid);
        cashCard.setCardNumber(number);
        cashCard.setCardPin(pin);
        cashCard.setBalance(value);
        cashCard.setPreferred(isprimary);
        cashCard.setDesign(design);

        // Without an autoreload object the result's auto reload is left unset, not replaced by an
        // empty AutoReload.
        if (masterAutoReload != null)
            cashCard.setAutoReload(masterAutoReload.toAutoReload());


        // created is parsed only when present, so a missing key leaves createdAt unset.
        if (created != null)
            cashCard.setCreatedAt(DateJson.parseIsoDate(created));

        // setPreferred already received isprimary above; this later call decides the final value,
        // so preferred on the result always equals isdefault.
        cashCard.setPreferred(isdefault);

        return cashCard;
    }

    public MasterStoreValueCard() {}

    /**
     * cashCard must be non-null. Its single preferred flag fills both isdefault and isprimary, so
     * the two are equal on a card built here.
     */
    public MasterStoreValueCard(StoreValueCard cashCard) {
        uuid = cashCard.getCardId();
        isdefault = cashCard.isPreferred();
        AutoReload autoReload = cashCard.getAutoReload();
        if (autoReload != null)
            masterAutoReload = new MasterAutoReload(autoReload);
        design = cashCard.getDesign();
        isprimary = cashCard.isPreferred();
    }

}
