/*
 * Maps a card record from the master account service, read and written through Gson under the keys
 * in the annotations, onto the core SDK's CreditCard. The getters and setters only move fields.
 * toCreditCard is the one place where values are reshaped: it splits the expiry string into year
 * and month and the display name into first and last name. Expose matters only to a Gson instance
 * built to skip unannotated fields, and every field here carries it.
 */
package com.seltatix.masteraccountsdk.Models.masteraccountmodels;

import android.text.TextUtils;

import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MasterAccountCreditCard {

    @SerializedName("billingaddress")
    @Expose
    private Billingaddress billingaddress;
    @SerializedName("billingaddress_uuid")
    @Expose
    private String billingaddressUuid;
    @SerializedName("cardnumber")
    @Expose
    private String cardnumber;
    @SerializedName("cardtype")
    @Expose
    private String cardtype;
    @SerializedName("cvv")
    @Expose
    private String cvv;
    @SerializedName("displayname")
    @Expose
    private String displayname;
    @SerializedName("expires")
    @Expose
    private String expires;
    @SerializedName("isdefault")
    @Expose
    private Boolean isdefault;
    @SerializedName("links")
    @Expose
    private List<Link> links = null;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("uuid")
    @Expose
    private String uuid;

    public Billingaddress getBillingaddress() {
        return billingaddress;
    }

    public String getBillingaddressUuid() {
        return billingaddressUuid;
    }

    public String getCardnumber() {
        return cardnumber;
    }

    public String getCardtype() {
        return cardtype;
    }

    public String getCvv() {
        return cvv;
    }

    public String getDisplayname() {
        return displayname;
    }

    public String getExpires() {
        return expires;
    }

    public Boolean getIsdefault() {
        return isdefault;
    }

    public List<Link> getLinks() {
        return links;
    }

    public String getToken() {
        return token;
    }

    public String getUuid() {
        return uuid;
    }

    public void setBillingaddress(Billingaddress billingaddress) {
        this.billingaddress = billingaddress;
    }

    public void setBillingaddressUuid(String billingaddressUuid) {
        this.billingaddressUuid = billingaddressUuid;
    }

    public void setCardnumber(String cardnumber) {
        this.cardnumber = cardnumber;
    }

    public void setCardtype(String cardtype) {
        this.cardtype = cardtype;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public void setIsdefault(Boolean isdefault) {
        this.isdefault = isdefault;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    // expires is "yyyyMM..."
    public CreditCard toCreditCard() {
        CreditCard creditCard = new CreditCard();
        // The service uuid, not the card number, fills the result's card number, and the
        // cardnumber field fills the suffix instead, so anything reading the card number from the
        // CreditCard gets this uuid.
        creditCard.setCardnumber(uuid);
        creditCard.setCardSuffix(cardnumber);
        // expires must be non-null and start with at least six digits: characters 0-3 become the
        // year and 4-5 the month. A shorter string throws StringIndexOutOfBoundsException and a
        // non-digit throws NumberFormatException, and neither is caught here.
        creditCard.setExpiryyear(Integer.parseInt(expires.substring(0, 4)));
        creditCard.setExpirymonth(Integer.parseInt(expires.substring(4, 6)));
        creditCard.setCvv(cvv);
        creditCard.setCardType(cardtype);
        creditCard.setDefault(isdefault);

        // Without a billing address the zip is simply left unset on the result.
        if (billingaddress != null) {
            creditCard.setZip(billingaddress.getPostalcode());
        }

        if (!TextUtils.isEmpty(displayname)) {
            // Splitting on runs of whitespace keeps only the first two tokens, so "Ann Lee Smith"
            // gives first name Ann and last name Lee, and Smith is dropped.
            String[] nameParts = displayname.split("\\s+");
            // A whitespace-only name passes the isEmpty check but splits to an empty array, which
            // this length test catches; leading spaces give an empty first token, so " Ann Lee"
            // yields first name "" and last name Ann.
            if (nameParts.length > 0)
                creditCard.setFirstName(nameParts[0]);

            if (nameParts.length > 1)
                creditCard.setLastName(nameParts[1]);
        }

        return creditCard;
    }


}
