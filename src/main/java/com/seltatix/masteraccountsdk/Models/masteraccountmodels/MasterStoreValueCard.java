package com.seltatix.masteraccountsdk.Models.masteraccountmodels;

import com.seltatix.DrabeLioCoreSDK.Models.AutoReload;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;

import java.util.List;

import app.json.DateJson;
import w6.a_2;
import w6.c_2;

/**
 * Stored value card record, converted to and from the core StoreValueCard.
 */
public class MasterStoreValueCard {

    @c_2("autoreload")
    @a_2
    private MasterAutoReload masterAutoReload;
    @c_2("created")
    @a_2
    private String created;
    @c_2("design")
    @a_2
    private String design;
    /**
     * isdefault and isprimary are primitives while their getters and setters use Boolean. Passing
     * null to either setter throws on unboxing.
     */
    @c_2("isdefault")
    @a_2
    private boolean isdefault;
    @c_2("isprimary")
    @a_2
    private boolean isprimary;
    @c_2("links")
    @a_2
    private List<Link> links = null;
    @c_2("number")
    @a_2
    private String number;
    @c_2("pin")
    @a_2
    private String pin;
    @c_2("uuid")
    @a_2
    private String uuid;
    @c_2("value")
    @a_2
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
        // This preferred value is overwritten by isdefault further down, so the final flag always
        // comes from isdefault.
        cashCard.setPreferred(isprimary);
        cashCard.setDesign(design);

        // The card keeps no auto-reload when none was sent.
        if (masterAutoReload != null)
            cashCard.setAutoReload(masterAutoReload.toAutoReload());


        // A null created leaves the creation date unset.
        if (created != null)
            cashCard.setCreatedAt(DateJson.parseIsoDate(created));

        cashCard.setPreferred(isdefault);

        return cashCard;
    }

    public MasterStoreValueCard() {}

    /**
     * Both isdefault and isprimary come from isPreferred. Number, pin, value, created and links
     * are not copied.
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
