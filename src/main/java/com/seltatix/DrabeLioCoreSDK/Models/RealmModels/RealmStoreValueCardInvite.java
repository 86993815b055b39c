/*
 * Holds a store value card invitation as a Realm record keyed by invitationId, with its gift card
 * kept as a nested RealmStorePendingValueCard. toStoreValueCardInvite and the converting
 * constructor copy the five plain fields between this record and the public fields of
 * StoreValueCardInvite, and they convert the gift card in each direction.
 */
package com.seltatix.DrabeLioCoreSDK.Models.RealmModels;

import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardInvite;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class RealmStoreValueCardInvite extends RealmObject {

    /**
     * Realm's key for the record. As a long, it is 0 until it is set.
     */
    @PrimaryKey
    private long invitationId;
    private String invitationType;
    private Date invitationDate;
    private String status;
    private double amount;
    private RealmStorePendingValueCard giftCard;

    public long getInvitationId() {
        return invitationId;
    }

    public void setInvitationId(long invitationId) {
        this.invitationId = invitationId;
    }

    public String getInvitationType() {
        return invitationType;
    }

    public void setInvitationType(String invitationType) {
        this.invitationType = invitationType;
    }

    public Date getInvitationDate() {
        return invitationDate;
    }

    public void setInvitationDate(Date invitationDate) {
        this.invitationDate = invitationDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public RealmStorePendingValueCard getGiftCard() {
        return giftCard;
    }

    public void setGiftCard(RealmStorePendingValueCard giftCard) {
        this.giftCard = giftCard;
    }

    /**
     * Realm and RealmStoreValueCardInvite$$Parcelable.read both need this constructor: read
     * creates the object empty and then fills its fields.
     */
    public RealmStoreValueCardInvite() {
    }

    /**
     * convert the current RealmStoreValueCardInvite object to a StoreValueCardInvite object
     */
    public StoreValueCardInvite toStoreValueCardInvite() {
        StoreValueCardInvite invite = new StoreValueCardInvite();
        invite.invitationId = getInvitationId();
        invite.invitationType = getInvitationType();
        invite.invitationDate = getInvitationDate();
        invite.status = getStatus();
        invite.amount = getAmount();
        // The gift card becomes a StoreValueCard through its storeValueCard method. It is
        // dereferenced directly, so the record must hold a gift card before this is called.
        invite.giftCard = getGiftCard().storeValueCard();
        return invite;
    }

    /**
     * Initializes this object from a StoreValueCardInvite.
     */
    public RealmStoreValueCardInvite(StoreValueCardInvite invite) {
        setInvitationId(invite.invitationId);
        setInvitationType(invite.invitationType);
        setInvitationDate(invite.invitationDate);
        setStatus(invite.status);
        setAmount(invite.amount);
        // A new RealmStorePendingValueCard is always built from invite.giftCard, so each record
        // converted in gets its own gift card object.
        setGiftCard(new RealmStorePendingValueCard(invite.giftCard));
    }
}
