/*
 * Holds one entry of a loyalty history: when it happened, a title, type, value and amount, and
 * optional links to a redemption, tip details or a stored value card. Besides the no-argument
 * constructor used by the parcel reader, two constructors build an entry from a stored value card
 * transaction or from a store check-in, filling fields the source lacks with fixed values. The
 * parcel wrapper reads and writes these fields by their name strings, so renaming or adding one
 * needs matching changes there.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.Date;

import org.ocpsoft.prettytime.PrettyTime;
import org.parceler.Parcel;

@Parcel
public class LoyaltyTransaction {

    private Date date;
    private String eventTitle;
    private String eventType;
    private String eventValue;
    private double eventAmount;
    private LoyaltyRedemption loyaltyRedemption;
    /**
     * Boxed so it can be left null; the parcel wrapper keeps null apart from false.
     */
    private Boolean isHeader;
    private String description;
    private TipDetails tipDetails;
    private StoreValueCard card;
    private boolean pendingRefresh;
    private String storeNumber;

    public LoyaltyTransaction() {
    }

    public StoreValueCard getCard() {
        return card;
    }

    public Date getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public double getEventAmount() {
        return eventAmount;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public String getEventType() {
        return eventType;
    }

    public String getEventValue() {
        return eventValue;
    }

    public Boolean getHeader() {
        return isHeader;
    }

    public LoyaltyRedemption getLoyaltyRedemption() {
        return loyaltyRedemption;
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    /**
     * Formats date relative to the current time, creating a new PrettyTime on each call.
     */
    public String getTimeAgo() {

        PrettyTime formatter = new PrettyTime();
        return formatter.format(date);
    }

    public TipDetails getTipDetails() {
        return tipDetails;
    }

    public boolean isPendingRefresh() {
        return pendingRefresh;
    }

    public void setCard(StoreValueCard card) {
        this.card = card;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEventAmount(double eventAmount) {
        this.eventAmount = eventAmount;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setEventValue(String eventValue) {
        this.eventValue = eventValue;
    }

    public void setHeader(Boolean header) {
        isHeader = header;
    }

    public void setLoyaltyRedemption(LoyaltyRedemption loyaltyRedemption) {
        this.loyaltyRedemption = loyaltyRedemption;
    }

    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }

    public void setTipDetails(TipDetails tipDetails) {
        this.tipDetails = tipDetails;
    }

    @Override
    public String toString() {

        // The redemption text follows the description directly, and is left out when there is no
        // redemption.
        return "LoyaltyTransaction ( " + eventTitle + ", " + eventType + ", " + eventValue + ", " + description + (loyaltyRedemption != null ? loyaltyRedemption.toString() : "") + " )";
    }

    /**
     * Builds an entry from a card transaction: the title comes from the event name, type and value
     * are empty strings, and the description is "Card " plus the card's masked number; isHeader,
     * redemption and tip details stay null.
     */
    public LoyaltyTransaction(StoreValueCardTransaction transaction) {

        this.date = transaction.getDate();
        this.eventTitle = transaction.getEventName();
        this.eventType = "";
        this.eventValue = "";

        this.eventAmount = transaction.getAmount();
        this.description = "Card " + transaction.getCard().maskedCardNumber();
        this.pendingRefresh = false;
        this.storeNumber = null;
        this.card = transaction.getCard();
    }

    /**
     * Builds a check-in entry with a fixed title, zero amount and the store name as description;
     * card and store number stay null.
     */
    public LoyaltyTransaction(StoreCheckIn storeCheckIn) {

        this.date = storeCheckIn.getCreatedAt();
        this.eventTitle = "Checked In";

        // A missing status leaves the event type unset
        String status = storeCheckIn.getStatus();
        if (status != null) {
            // The match is exact and case-sensitive: "gift" gives "Gift", "loyalty" gives
            // "Checkin", and any other status, including "Gift", gives an empty string.
            switch (status) {
                case "gift":
                    this.eventType = "Gift";
                    break;
                case "loyalty":
                    this.eventType = "Checkin";
                    break;
                default:
                    this.eventType = "";
            }
        }

        this.eventValue = "";

        this.eventAmount = 0.0;
        this.description = storeCheckIn.getStoreName();
        this.pendingRefresh = false;
        this.storeNumber = null;
        this.card = null;

    }
}
