/*
 * Opens several detail screens through Robolectric, each with one intent extra wrapped by
 * Parceler, and checks that the text it was handed appears in the screen's view tree. A member
 * with 120 points is created, signed in and has store details loaded first, so the
 * redeemable-reward screen can weigh its cost against those points. The session is logged out
 * before the rich-message screen is opened. The opens helper builds and sets up each activity, and
 * showsText then walks its views depth first.
 */
package com.seltatix.apps.stock.views.rewards;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyRedeemableReward;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;
import com.seltatix.DrabeLioCoreSDK.Models.RichMessage;
import com.seltatix.apps.stock.AppTestRunner;
import com.seltatix.apps.stock.AppTests;
import com.seltatix.apps.stock.views.order.basket.BasketRewardDetailActivity;
import com.seltatix.apps.stock.views.rewards.catalog.RedeemableRewardDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.data.StoreManager;
import app.data.UserSessionManager;
import app.model.types.DataSource;
import standin.StandIns;

/**
 * J12: the older reward screens, opened by intent, show the reward or message they are handed,
 * a redeemable reward unlocked by the member's points, and the program the member earns in.
 */
@RunWith(AppTestRunner.class)
public class OlderRewardScreensTest {

    /**
     * Depth-first search for a TextView whose whole text equals the string; partial matches don't
     * count, so the expected text must be exact.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Wraps the extra under the given key, runs the activity through setup so its views are bound,
     * and searches from the window's decor view.
     */
    private static boolean opens(Class<? extends Activity> screen, String key, Object extra, String shown) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, Parcels.wrap(extra));
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        return showsText(activity.getWindow().getDecorView(), shown);
    }

    @Test
    public void eachScreenShowsWhatItIsHanded() throws Exception {
        // A member holding 120 points, the account loaded as the app loads it.
        StandIns.start();
        // nanoTime keeps the email unique, so a repeated run never asks for an account that
        // already exists.
        String email = "older" + System.nanoTime() + "@example.com";
        StandIns.masterAccount.earnPoints(StandIns.masterAccount.createAccount(email, "Secret12", "Ola", "Der", 0), 120);
        AppTests.signIn(email, "Secret12");
        StoreManager.getInstance().getStoreDetails(DataSource.OriginalData);

        LoyaltyReward reward = new LoyaltyReward();
        reward.setRewardId("r-12");
        reward.setName("Free Pastry");
        reward.setDescription("Any pastry in the case");
        assertTrue(opens(RewardDetailActivity.class, "loyaltyReward", reward, "Free Pastry"));
        assertTrue(opens(BasketRewardDetailActivity.class, "loyaltyReward", reward, "Free Pastry"));

        LoyaltyRedeemableReward redeemable = new LoyaltyRedeemableReward();
        redeemable.setName("Tumbler");
        redeemable.setDescription("Steel, 12 oz");
        redeemable.setPointsRequiredToRedeem(400);
        // At 400 points required against the member's 120, only the reward's name is checked.
        assertTrue(opens(RedeemableRewardDetailActivity.class, "redeemableReward", redeemable, "Tumbler"));
        redeemable.setPointsRequiredToRedeem(50);
        // Lowered to 50, which the 120 points cover, the screen is expected to show the redeem
        // label with that cost.
        assertTrue(opens(RedeemableRewardDetailActivity.class, "redeemableReward", redeemable, "Redeem for 50 points"));
        // The program description lists the member's program.
        assertTrue(showsText(Robolectric.buildActivity(RewardsProgDescriptionActivity.class).setup().get().getWindow().getDecorView(), "Rewards"));
        // The message screen below is opened with no member signed in.
        UserSessionManager.getInstance().logout();

        RichMessage message = new RichMessage();
        message.title = "Summer menu";
        message.body = "Cold brew is back";
        assertTrue(opens(RichMessageDetailActivity.class, "richMessage", message, "Cold brew is back"));
    }
}
