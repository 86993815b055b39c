/*
 * Describes a loyalty reward: its names, dates, redemption link, order-channel properties and
 * campaign type. It can be built from a LoyaltyRedeemableReward and an optional LoyaltyRedemption,
 * or blank and then filled through setters. Two rewards are equal when their rewardId matches.
 * isFuture and isAvailableNow compare availableFrom with the device clock. The three isFor checks
 * look for fixed tokens in rewardProperties. CampaignType classifies rewards and maps free-text
 * labels onto its two constants.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.Calendar;
import java.util.Date;

import org.parceler.Parcel;

import app.location.DateFormats;

/**
 * LoyaltyReward$$Parcelable builds this class with the no-arg constructor and reads and writes
 * every field by its literal name, so renaming a field also means changing those strings.
 */
@Parcel
public class LoyaltyReward {
    private String rewardId;
    private String name;
    private String description;
    private String imageUrl;
    private Date availableFrom;
    private Date expiresOn;
    private Date lastUpdated;
    private LoyaltyRedemption loyaltyRedemption;
    private String discountChannel;
    private String rewardProperties;
    private CampaignType campaignType;
    private int quantityAvailable;
    private Date readAt;
    private String reference;
    private String externalReference;
    private Date createdAt;

    public LoyaltyReward() {
    }

    /**
     * rewardId is the redeemable id turned into text. Without a redemption, both date fields stay
     * null, which makes isFuture false. campaignType is always Loyalty, and quantityAvailable
     * stays 0.
     */
    public LoyaltyReward(LoyaltyRedeemableReward reward, LoyaltyRedemption loyaltyRedemption) {
        this.rewardId = String.valueOf(reward.getRedeemableId());
        this.name = reward.getName();
        this.description = reward.getDescription();
        this.imageUrl = reward.getRedeemableImageUrl();
        if (loyaltyRedemption != null) {
            this.availableFrom = loyaltyRedemption.getCreatedAt();
            this.expiresOn = loyaltyRedemption.getExpiringAt();
            this.createdAt = loyaltyRedemption.getCreatedAt();
            this.loyaltyRedemption = loyaltyRedemption;
        }
        this.campaignType = CampaignType.Loyalty;
    }

    /**
     * Equality depends only on rewardId. It is true only when the argument is a LoyaltyReward
     * whose rewardId is non-null and equals this one. Every other field is ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof LoyaltyReward) {
            LoyaltyReward objReward = (LoyaltyReward) obj;
            if (objReward.getRewardId() != null && objReward.getRewardId().equals(this.rewardId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches equals: equal ids give equal hashes, and a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return rewardId != null ? rewardId.hashCode() : 0;
    }

    /**
     * True only when availableFrom is set and lies strictly after the current time. A start one
     * hour ahead gives true, while a start equal to now or a null start gives false.
     */
    public boolean isFuture() {
        if (availableFrom != null) {
            long aliveSince = DateFormats.toMillis(availableFrom);
            long currentTime = Calendar.getInstance().getTime().getTime();
            if (aliveSince > currentTime)
                return true;
            else
                return false;
        }
        return false;
    }

    /**
     * As the negation of isFuture, a reward with no availableFrom counts as available now.
     */
    public boolean isAvailableNow() {
        return !isFuture();
    }

    public Date getAvailableFrom() {
        return availableFrom;
    }

    /**
     * The check is a case-sensitive substring search, so several flags can be true together:
     * "All_Orders,Online_Orders_Only" makes both this and isForOnlineOrderOnly true.
     */
    public boolean isForAllOrders() {
        return rewardProperties != null && rewardProperties.contains("All_Orders");
    }

    public boolean isForInStores() {
        return rewardProperties != null && rewardProperties.contains("In-Store_Orders_Only");
    }

    public boolean isForOnlineOrderOnly() {
        return rewardProperties != null && rewardProperties.contains("Online_Orders_Only");
    }

    public CampaignType getCampaignType() {
        return campaignType;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscountChannel() {
        return discountChannel;
    }

    public Date getExpiresOn() {
        return expiresOn;
    }

    public String getExternalReference() {
        return externalReference;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Date getLastUpdated() {
        return lastUpdated;
    }

    public LoyaltyRedemption getLoyaltyRedemption() {
        return loyaltyRedemption;
    }

    public String getName() {
        return name;
    }

    public int getQuantityAvailable() {
        return quantityAvailable;
    }

    public Date getReadAt() {
        return readAt;
    }

    public String getReference() {
        return reference;
    }

    public String getRewardId() {
        return rewardId;
    }

    public String getRewardProperties() {
        return rewardProperties;
    }

    public void setAvailableFrom(Date availableFrom) {
        this.availableFrom = availableFrom;
    }

    public void setCampaignType(CampaignType campaignType) {
        this.campaignType = campaignType;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountChannel(String discountChannel) {
        this.discountChannel = discountChannel;
    }

    public void setExpiresOn(Date expiresOn) {
        this.expiresOn = expiresOn;
    }

    public void setExternalReference(String externalReference) {
        this.externalReference = externalReference;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLastUpdated(Date lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setLoyaltyRedemption(LoyaltyRedemption loyaltyRedemption) {
        this.loyaltyRedemption = loyaltyRedemption;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuantityAvailable(int quantityAvailable) {
        this.quantityAvailable = quantityAvailable;
    }

    public void setReadAt(Date readAt) {
        this.readAt = readAt;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    public void setRewardProperties(String rewardProperties) {
        this.rewardProperties = rewardProperties;
    }

    /**
     * The type of the campaign.
     */
    public enum CampaignType {
        // The campaign/reward is for Loyalty purpose
        Loyalty("loyalty"),

        // All other campaign/reward types are grouped together
        Other("other");

        /**
         * Each constant holds its lowercase label, which fromLabel matches against.
         */
        CampaignType(String label) {
            this.label = label;
        }

        /**
         * Matches the label ignoring case, so "LOYALTY" gives Loyalty and "promo" gives Other.
         */
        static public CampaignType fromLabel(String label) {
            if (label != null) {
                for (CampaignType campaignTypeIterator : CampaignType.values()) {
                    if (label.equalsIgnoreCase(campaignTypeIterator.label)) {
                        return campaignTypeIterator;
                    }
                }
            }
            // A null or unrecognised label falls back to Other instead of throwing.
            return Other;
        }

        /**
         * Parcelling stores name() instead of this label, so the label only matters to fromLabel.
         */
        public String label;
    }
}
