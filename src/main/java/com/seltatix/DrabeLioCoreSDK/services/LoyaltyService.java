package com.seltatix.DrabeLioCoreSDK.services;

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyRedeemableReward;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyRedemption;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyStatus2;
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.LoyaltySaleItem;
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.LoyaltySaleItemGroup;
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.LoyaltySalePaymentMethod;
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.LoyaltySalePurchase;

import java.util.Collections;

import app.data.StoreManager;
import app.data.UserSessionManager;
import app.data.realm.RealmLoyaltyRedemption;
import app.model.types.DataSource;
import app.purchase.LoyaltySaleService;
import io.realm.Realm;

/**
 * The loyalty account as the redeemable-reward screen sees it: the account status, the stored
 * redemption of a redeemable, and redeeming one with points.
 */
public class LoyaltyService {

    private static final LoyaltyService instance = new LoyaltyService();

    public static LoyaltyService getInstance() {
        return instance;
    }

    public LoyaltyStatus2 getLoyaltyStatus(DataSource dataSource) {
        return StoreManager.getInstance().getStoreDetails(dataSource);
    }

    /**
     * The stored redemption of this redeemable, or null when it was never redeemed.
     */
    public LoyaltyRedemption getRedemptionForReward(long redeemableId) {
        Realm realm = Realm.getDefaultInstance();
        RealmLoyaltyRedemption found = realm.where(RealmLoyaltyRedemption.class)
                .equalTo("redeemableId", redeemableId)
                .findFirst();
        LoyaltyRedemption redemption = found != null ? found.toLoyaltyRedemption() : null;
        realm.close();
        return redemption;
    }

    /**
     * Buys the redeemable with the account's points, then reloads the account so its points and
     * rewards show the purchase.
     */
    public void redeemReward(LoyaltyRedeemableReward reward) {
        String accountNumber = UserSessionManager.getInstance().getCurrentUser().getLoyaltyAccountNumber();
        LoyaltySalePurchase purchase = new LoyaltySalePurchase(
                "REWARDS_FROM_POINTS",
                new LoyaltySalePaymentMethod("POINTS"),
                reward.getPointsRequiredToRedeem(),
                accountNumber,
                Collections.singletonList(new LoyaltySaleItemGroup(1,
                        Collections.singletonList(new LoyaltySaleItem(1, 1, String.valueOf(reward.getRedeemableId()))))));
        LoyaltySaleService.INSTANCE.submitPurchase(purchase);
        StoreManager.getInstance().getStoreDetails(DataSource.OriginalData);
    }
}
