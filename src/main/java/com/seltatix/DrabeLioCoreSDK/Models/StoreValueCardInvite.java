package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

import java.util.Date;

/**
 * An invitation to claim a gift card sent to the user. RealmStoreValueCardInvite is its stored
 * copy.
 */
@Parcel
public class StoreValueCardInvite {

    public long invitationId;
    public String invitationType;
    public Date invitationDate;
    public String status;
    public double amount;
    public StoreValueCard giftCard;
    public String claimToken;

    public StoreValueCardInvite() {
    }
}
