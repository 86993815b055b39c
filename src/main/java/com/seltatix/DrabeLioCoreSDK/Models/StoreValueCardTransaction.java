/*
 * Holds one card transaction record: a date, an amount, a balance, an event name and description,
 * an event type and the card it belongs to. Its only behaviour is plain getters and setters. The
 * @Parcel annotation lets Parceler move it through a Parcel, where
 * StoreValueCardTransaction$$Parcelable sets and reads these private fields reflectively by name.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class StoreValueCardTransaction {
    public Date getDate() {
        return date;
    }

    public double getAmount() {
        return amount;
    }

    public double getBalance() {
        return balance;
    }

    public String getEventName() {
        return eventName;
    }

    public String getDescription() {
        return description;
    }

    public TransactionEventType getEventType() {
        return eventType;
    }

    public StoreValueCard getCard() {
        return card;
    }

    /**
     * Renaming any private field breaks the parcel wrapper, which looks up fields by their name
     * string.
     */
    private Date date;
    private double amount ;
    private double balance ;

    public void setDate(Date date) {
        this.date = date;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEventType(TransactionEventType eventType) {
        this.eventType = eventType;
    }

    public void setCard(StoreValueCard card) {
        this.card = card;
    }

    private String eventName ;
    private String description ;
    private TransactionEventType eventType ;
    private StoreValueCard card ;

    /**
     * Each constant carries an apiValue string, but the parcel wrapper stores name() instead, so
     * apiValue is not part of the parcel format.
     */
    public enum TransactionEventType{
        Reloaded("reloaded"),
        Added("card_added"),
        Transferred("transferred"),
        Redeeemed("redemption"),
        Unknown("unknown");
        public String apiValue;
        private TransactionEventType(String apiValue){
            this.apiValue = apiValue;
        }
    }
}
