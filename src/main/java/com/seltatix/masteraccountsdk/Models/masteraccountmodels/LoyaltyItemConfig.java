package com.seltatix.masteraccountsdk.Models.masteraccountmodels;

/**
 * Item settings as public fields. Primitive fields read 0 or false until assigned. Serializable so
 * a details dialog can keep its config in saved state.
 */
public class LoyaltyItemConfig implements java.io.Serializable {
    public String code;
    public long onCardRewardWalletCode;
    public String itemType;
    public String description;
    public String label;
    public String plural;
    public String imageCode;
    public String imageUrl;
    public String thumbnailImageUrl;
    public boolean customerPriceEnabled;
    public double initialPrice;
    public double price;
    public double priceRangeLow;
    public double priceRangeHigh;
    public double onCardRewardAmount;
}
