/*
 * Stores a store value card as a Realm record keyed by cardId and converts it to and from the
 * plain StoreValueCard model. The converting constructor copies each StoreValueCard field in,
 * turning the status enum into its label, the balance date into epoch milliseconds and the
 * auto-reload into a RealmAutoReload. storeValueCard reverses each of these steps. Several fields
 * are copied only when the source is non-null, so the defaults declared here or on the
 * StoreValueCard remain.
 */
package com.seltatix.DrabeLioCoreSDK.Models.RealmModels;

import com.seltatix.DrabeLioCoreSDK.Models.AutoReload;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class RealmStoreValueCard extends RealmObject {
    /**
     * Realm uses cardId as the unique key for stored cards, and it starts as an empty string
     * rather than null.
     */
    @PrimaryKey
    private String cardId = "";
    private String cardNumber = "";
    private String cardName = "";
    private String status = "";
    private double balance = 0;
    /**
     * Milliseconds since the epoch. It stays 0 when a StoreValueCard without a balance date is
     * converted in.
     */
    private long balanceTimestamp;
    private long designId;
    /**
     * The accessors for this field are getImage and setImage, but parceling reads and writes it by
     * the field name imageURL.
     */
    private String imageURL = "";
    private boolean preferred;
    private Date createdAt;
    private Date updatedAt;
    private String cardPin;
    private long accountId;
    private RealmAutoReload autoReload;
    private String design;
    private Date lastUpdated;


    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public long getBalanceTimeStamp() {
        return balanceTimestamp;
    }

    public void setBalanceTimeStamp(long balanceTimeStamp) {
        this.balanceTimestamp = balanceTimeStamp;
    }

    public String getImage() {
        return imageURL;
    }

    public void setImage(String imageURL) {
        this.imageURL = imageURL;
    }

    public boolean isPreferred() {
        return preferred;
    }

    public void setPreferred(boolean preferred) {
        this.preferred = preferred;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getCardPin() {
        return cardPin;
    }

    public void setCardPin(String cardPin) {
        this.cardPin = cardPin;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }


    public long getDesignId() {
        return designId;
    }

    public void setDesignId(long designId) {
        this.designId = designId;
    }

    public RealmAutoReload getAutoReload() {
        return autoReload;
    }

    public void setAutoReload(RealmAutoReload autoReload) {
        this.autoReload = autoReload;
    }

    public String getDesign() {
        return design;
    }

    public void setDesign(String design) {
        this.design = design;
    }

    public Date getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(Date lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    /**
     * read in RealmStoreValueCard$$Parcelable creates instances through this no-argument
     * constructor before filling their fields, and Realm also requires a public no-argument
     * constructor.
     */
    public RealmStoreValueCard() {
    }


    /**
     * convert the current RealmStoreValueCard object to a StoreValueCard object
     */
    public StoreValueCard storeValueCard() {
        StoreValueCard card = new StoreValueCard();
        card.setCardId(getCardId());
        card.setCardNumber(getCardNumber());
        card.setCardName(getCardName());
        // The stored label is mapped back to the enum through fromLabel. The converting
        // constructor leaves the label as an empty string when the source status is null.
        card.setStatus(StoreValueCard.CardStatus.fromLabel(getStatus()));
        card.setBalance(getBalance());
        // A balance date is always set. A timestamp of 0, as left by converting in a card with no
        // balance date, gives a Date at millisecond 0 of the epoch rather than null.
        card.setBalanceDate(new Date(getBalanceTimeStamp()));
        card.setDesignId(getDesignId());
        card.setImage(getImage());
        card.setPreferred(isPreferred());
        // createdAt is copied only when present, so a null here leaves whatever createdAt the new
        // StoreValueCard already holds.
        if (getCreatedAt() != null) {
            card.setCreatedAt(getCreatedAt());
        }

        card.setUpdatedAt(getUpdatedAt());
        card.setCardPin(getCardPin());
        card.setAccountId(getAccountId());
        RealmAutoReload realmAutoReload = getAutoReload();
        // With no stored auto-reload, the StoreValueCard's auto-reload is left untouched rather
        // than set to null.
        if (realmAutoReload != null) {
            AutoReload autoReload = realmAutoReload.autoReload();
            card.setAutoReload(autoReload);
        }
        card.setDesign(getDesign());
        card.setLastUpdated(getLastUpdated());
        return card;
    }

    public RealmStoreValueCard(StoreValueCard storeValueCard) {
        setCardId(storeValueCard.getCardId());
        setCardNumber(storeValueCard.getCardNumber());
        setCardName(storeValueCard.getCardName());
        // The enum is stored by its label string, and a null status keeps the empty-string
        // default.
        if (storeValueCard.getStatus() != null) {
            setStatus(storeValueCard.getStatus().label);
        }
        setBalance(storeValueCard.getBalance());
        // getTime gives epoch milliseconds: a Date 1500 ms after the epoch is stored as 1500.
        if (storeValueCard.getBalanceDate() != null) {
            setBalanceTimeStamp(storeValueCard.getBalanceDate().getTime());
        }
        setDesignId(storeValueCard.getDesignId());
        setImage(storeValueCard.getImage());
        setPreferred(storeValueCard.isPreferred());
        if (storeValueCard.getCreatedAt() != null) {
            setCreatedAt(storeValueCard.getCreatedAt());
        }
        setUpdatedAt(storeValueCard.getUpdatedAt());
        setCardPin(storeValueCard.getCardPin());
        setAccountId(storeValueCard.getAccountId());
        AutoReload autoReload = storeValueCard.getAutoReload();
        if (autoReload != null) {
            // The auto-reload is wrapped in a new Realm object, and a null source leaves
            // autoReload null.
            setAutoReload(new RealmAutoReload(autoReload));
        }
        setDesign(storeValueCard.getDesign());
        // A missing lastUpdated is replaced with the current time, so every card converted in has
        // one.
        setLastUpdated(storeValueCard.getLastUpdated() == null ? new Date(System.currentTimeMillis()) : storeValueCard.getLastUpdated());
    }
}
