/*
 * Feeds three item configs and an account holding one reward to
 * LoyaltyRewardsRepository.groupConfigsByPoints, then checks where each lands among the five
 * tiers. The held reward's discount channel matches the pastry's wallet code, so that config comes
 * paired with the reward. findMatchingReward is then checked against the tiers built here, finding
 * a placed config and returning null for one left out.
 */
package app.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyStatus2;
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.LoyaltyItemConfig;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * J11, the reward catalog: the sale configs fall into the five point tiers by their price cut to
 * whole points, a price that is no tier's stays out, and an item the member already holds carries
 * that reward (matched by its wallet code).
 */
public class RewardCatalogTiersTest {

    /**
     * Builds a config with just a code, a price and the wallet code a held reward is matched on.
     */
    private static LoyaltyItemConfig config(String code, double price, long walletCode) {
        LoyaltyItemConfig config = new LoyaltyItemConfig();
        config.code = code;
        config.price = price;
        config.onCardRewardWalletCode = walletCode;
        return config;
    }

    @Test
    public void configsFallIntoTheTiersByTheirPoints() {
        // 50.9 cut to whole points is 50, which puts the drink in the second tier and leaves the
        // first one empty.
        LoyaltyItemConfig drink = config("D", 50.9, 11);
        LoyaltyItemConfig pastry = config("P", 120, 12);
        // 75 points is no tier's price, so this config is placed in none of the five.
        LoyaltyItemConfig stray = config("S", 75, 13);
        LoyaltyReward held = new LoyaltyReward();
        // Channel "12" matches the pastry's wallet code 12.
        held.setDiscountChannel("12");
        LoyaltyStatus2 account = new LoyaltyStatus2();
        account.setRewards(new ArrayList<>(Collections.singletonList(held)));

        LoyaltyRewardsRepository repository = new LoyaltyRewardsRepository();
        List<RewardCatalog.RewardCatalogTier> tiers =
                repository.groupConfigsByPoints(new ArrayList<>(Arrays.asList(drink, pastry, stray)), account);

        assertEquals(5, tiers.size());
        assertEquals(RewardCatalog.TierLevel.ONE, tiers.get(0).getTier());
        assertTrue(tiers.get(0).getViewItems().isEmpty());
        assertEquals(1, tiers.get(1).getViewItems().size());
        assertSame(drink, tiers.get(1).getViewItems().get(0).getConfig());
        assertNull(tiers.get(1).getViewItems().get(0).getReward());
        assertSame(held, tiers.get(2).getViewItems().get(0).getReward());
        int placed = 0;
        for (RewardCatalog.RewardCatalogTier tier : tiers) placed += tier.getViewItems().size();
        // Two of the three configs are placed: the drink and the pastry, not the stray.
        assertEquals(2, placed);
        assertSame(pastry, repository.findMatchingReward(pastry, tiers).getConfig());
        assertNull(repository.findMatchingReward(stray, tiers));
    }
}
