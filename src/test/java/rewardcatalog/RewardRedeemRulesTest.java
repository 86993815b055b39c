/*
 * Builds catalog items from a price and a held flag, loads three into an adapter, sets the balance
 * to 120 and then asks the adapter about items by price, including one that was never loaded.
 */
package rewardcatalog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.LoyaltyItemConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * Redeeming from the catalog: an item the member's points cover may be redeemed, one they don't
 * cover is refused, and a reward already held stays usable whatever the points.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardRedeemRulesTest {

    /**
     * Code and label come from the price: 50 gives "C50.0" and "Reward 50.0", since a double
     * concatenates with its decimal part. A held item gets an empty LoyaltyReward and an unheld
     * one gets null.
     */
    private static RewardItem item(double price, boolean held) {
        LoyaltyItemConfig config = new LoyaltyItemConfig();
        config.code = "C" + price;
        config.label = "Reward " + price;
        config.price = price;
        return new RewardItem(held ? new LoyaltyReward() : null, config);
    }

    @Test
    public void redeemAllowedOnlyWhenThePointsCoverIt() {
        // Both callbacks are empty because the test only queries coverage and never triggers a
        // click.
        RewardCatalogAdapter adapter = new RewardCatalogAdapter(true, new RewardClickListener() {
            @Override
            public void onRewardClick(RewardItem viewItem) {
            }

            @Override
            public void onClearClick() {
            }
        });
        adapter.submitItems(Arrays.asList(item(50, false), item(120, false), item(400, true)));
        // A balance of 120 equals the second price exactly, so the next asserts check both sides
        // of that boundary.
        adapter.updateItems(120);

        assertTrue(adapter.isCovered(item(50, false)));
        assertTrue(adapter.isCovered(item(120, false)));
        // 200 was never submitted; it is above the 120 balance and is expected to be refused.
        assertFalse(adapter.isCovered(item(200, false)));
        // 400 is far above the balance but held, so it is expected to stay covered. Like every
        // item here it is a new object, not the one submitted.
        assertTrue(adapter.isCovered(item(400, true)));
    }
}
