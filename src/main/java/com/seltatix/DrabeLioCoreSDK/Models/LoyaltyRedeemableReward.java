/*
 * Holds one loyalty reward that can be redeemed: id, name, description, image URL, point cost and
 * a properties string. The three isFor methods search that string for fixed, case-sensitive
 * markers by substring. A null string makes all three false, and a string holding several markers
 * makes several of them true.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

@Parcel
public class LoyaltyRedeemableReward {

    private String description;
    private String name;
    private int pointsRequiredToRedeem;
    private int redeemableId;
    private String redeemableImageUrl;
    private String redeemableProperties;

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public int getPointsRequiredToRedeem() {
        return pointsRequiredToRedeem;
    }

    public int getRedeemableId() {
        return redeemableId;
    }

    public String getRedeemableImageUrl() {
        return redeemableImageUrl;
    }

    public String getRedeemableProperties() {
        return redeemableProperties;
    }

    public boolean isForAllOrders() {
        // With a value such as "All_Orders Online_Orders_Only" this returns true,
        // isForOnlineOrderOnly also returns true, and isForInStores returns false.
        return redeemableProperties != null && redeemableProperties.contains("All_Orders");
    }

    public boolean isForInStores() {
        return redeemableProperties != null && redeemableProperties.contains("In-Store_Orders_Only");
    }

    public boolean isForOnlineOrderOnly() {
        return redeemableProperties != null && redeemableProperties.contains("Online_Orders_Only");
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPointsRequiredToRedeem(int pointsRequiredToRedeem) {
        this.pointsRequiredToRedeem = pointsRequiredToRedeem;
    }

    public void setRedeemableId(int redeemableId) {
        this.redeemableId = redeemableId;
    }

    public void setRedeemableImageUrl(String redeemableImageUrl) {
        this.redeemableImageUrl = redeemableImageUrl;
    }

    public void setRedeemableProperties(String redeemableProperties) {
        this.redeemableProperties = redeemableProperties;
    }
}
