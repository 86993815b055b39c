/*
 * Stores a StoreValueCard as a Realm object keyed by card id and turns it back into one. The
 * constructor flattens the card: the status becomes its label and the balance date becomes epoch
 * milliseconds. storeValueCard() reverses each step into a new card. A field added to the card has
 * to be copied in both places, or it is lost on the way through storage.
 */
package com.seltatix.DrabeLioCoreSDK.Models.RealmModels;

import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import org.parceler.Parcel;

/**
 * Stored copy of the gift card an invitation carries before it is claimed (the
 * RealmStorePendingValueCard class of RealmMigration step 9). Converts like RealmStoreValueCard.
 */
@Parcel
public class RealmStorePendingValueCard extends RealmObject {

    /**
     * Realm primary key; it stays empty until the copy constructor sets it from the card.
     */
    @PrimaryKey
    private String cardId = "";
    private String cardNumber = "";
    private String cardName = "";
    private String status = "";
    private double balance = 0;
    /**
     * Balance date in milliseconds since the epoch. It stays 0 when the card had no balance date,
     * so storeValueCard() then returns new Date(0) rather than null.
     */
    private long balanceTimestamp;
    private long designId;
    private String imageURL = "";
    private boolean preferred;
    private Date createdAt;
    private Date updatedAt;
    private String cardPin;

    /**
     * Realm needs a public no-argument constructor so it can create instances itself when it reads
     * stored objects.
     */
    public RealmStorePendingValueCard() {
    }

    public RealmStorePendingValueCard(StoreValueCard storeValueCard) {
        cardId = storeValueCard.getCardId();
        cardNumber = storeValueCard.getCardNumber();
        cardName = storeValueCard.getCardName();
        // A null status leaves the empty-string default, because the enum is stored only by its
        // label.
        if (storeValueCard.getStatus() != null) {
            status = storeValueCard.getStatus().label;
        }
        balance = storeValueCard.getBalance();
        if (storeValueCard.getBalanceDate() != null) {
            balanceTimestamp = storeValueCard.getBalanceDate().getTime();
        }
        designId = storeValueCard.getDesignId();
        imageURL = storeValueCard.getImage();
        preferred = storeValueCard.isPreferred();
        createdAt = storeValueCard.getCreatedAt();
        updatedAt = storeValueCard.getUpdatedAt();
        cardPin = storeValueCard.getCardPin();
    }

    /**
     * Builds a new StoreValueCard from the stored fields. The status goes back through
     * CardStatus.fromLabel, so an empty or unknown label becomes whatever that method returns for
     * it.
     */
    public StoreValueCard storeValueCard() {
        StoreValueCard card = new StoreValueCard();
        card.setCardId(cardId);
        card.setCardNumber(cardNumber);
        card.setCardName(cardName);
        card.setStatus(StoreValueCard.CardStatus.fromLabel(status));
        card.setBalance(balance);
        card.setBalanceDate(new Date(balanceTimestamp));
        card.setDesignId(designId);
        card.setImage(imageURL);
        card.setPreferred(preferred);
        // createdAt is copied only when it is set, so otherwise the new card keeps its own value.
        // updatedAt is copied even when it is null.
        if (createdAt != null) {
            card.setCreatedAt(createdAt);
        }
        card.setUpdatedAt(updatedAt);
        card.setCardPin(cardPin);
        return card;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardName() {
        return cardName;
    }

    public String getStatus() {
        return status;
    }

    public double getBalance() {
        return balance;
    }

    public long getDesignId() {
        return designId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }
}
