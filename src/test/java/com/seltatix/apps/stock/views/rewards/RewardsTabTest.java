/*
 * Drives the dashboard's rewards tab against accounts created through StandIns: each test creates
 * a member, signs in after the app's start has settled, opens the dashboard and waits for the
 * points dial and the feed or catalog to fill. The redeem test taps catalog cards, expects no
 * details dialog for an unaffordable one, redeems an affordable one and watches the dial drop,
 * then sends the held reward to the order screen and checks the basket. The last test shows a
 * details dialog built from a config and checks it survives activity recreation.
 */
package com.seltatix.apps.stock.views.rewards;

import static com.seltatix.apps.stock.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.seltatix.DrabeLioCoreSDK.Utils.UserDefaultsHelper;
import com.seltatix.apps.stock.AppTestRunner;
import com.seltatix.apps.stock.AppTests;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.dashboard.DashboardActivity;
import com.seltatix.apps.stock.views.order.NewOrderActivity;
import com.seltatix.apps.stock.views.rewards.catalog.RewardDetailsFragment;
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.LoyaltyItemConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.data.BasketManager;
import app.data.UserSessionManager;
import standin.StandIns;

/**
 * J10: the rewards tab shows the member's points on the dial and the program's messages in the
 * offers feed. J11: a catalog reward the points cover is redeemed on the stand-in from its details;
 * one they don't cover is refused; a held reward sent to the order is applied to the basket.
 */
@RunWith(AppTestRunner.class)
public class RewardsTabTest {

    @BeforeClass
    public static void servers() {
        // The servers start once for the whole class; each test creates its own account under its
        // own email.
        StandIns.start();
    }

    /**
     * Signs in once the application's start is done, as a person would: its second remote-config
     * pass reconfigures the master-account client and restores the stored session, which would
     * replace a token taken before it.
     */
    private static void signIn(String email) throws Exception {
        // Ten rounds of idling the main looper with 100 ms sleeps, about one second, give the
        // application's start time to finish before the login.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        UserSessionManager.getInstance().login(email, "Secret12", "");
    }

    /**
     * Matches with contains, not equality, so a number inside longer text still counts.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Unlike showsText this needs an exact match, and it returns the first matching view found
     * depth first, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the catalog card that carries this label. */
    private static void tapCard(View tab, String label) {
        // From the label's TextView the loop climbs through the parents to the first view with a
        // click listener, the card; a label that isn't shown makes find return null and fails
        // here.
        View view = find(tab, label);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        // Idling runs what the click queued on the main looper, such as a fragment transaction,
        // before the caller looks for the dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCoveredCatalogRewardIsRedeemedAndAnUncoveredOneRefused() throws Exception {
        String uuid = StandIns.masterAccount.createAccount("redeem@example.com", "Secret12", "Rae", "Deem", 0);
        // 30 points cover the 25-point House Coffee but, as the next assertions expect, not the
        // Caffe Latte.
        StandIns.masterAccount.earnPoints(uuid, 30);
        signIn("redeem@example.com");

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ((BottomNavigationView) dashboard.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.nav_rewards);
        Fragment tabFragment = dashboard.getSupportFragmentManager().findFragmentByTag("DashboardRewards");
        View tab = tabFragment.requireView();
        // The details dialog is looked for in the child manager of the fragment inside
        // catalogContainer, one level below the tab fragment.
        FragmentManager catalog = tabFragment.getChildFragmentManager().findFragmentById(R.id.catalogContainer).getChildFragmentManager();
        waitFor(() -> showsText(tab.findViewById(R.id.dialMeter), "30") && find(tab, "Free Caffe Latte") != null);

        tapCard(tab, "Free Caffe Latte");
        // No dialog under that tag means the uncovered reward was refused.
        assertNull(catalog.findFragmentByTag("LoyaltyDescriptionFragmentTag"));

        tapCard(tab, "Free House Coffee");
        DialogFragment details = (DialogFragment) catalog.findFragmentByTag("LoyaltyDescriptionFragmentTag");
        details.requireView().findViewById(R.id.primaryButton).performClick();
        // Waits for the balance after redemption: 30 - 25 = 5.
        waitFor(() -> showsText(tab.findViewById(R.id.dialMeter), "5"));
        assertTrue("30 points less the 25 the coffee costs", showsText(tab.findViewById(R.id.dialMeter), "5"));

        // The reward now held goes to the order from its details: the order screen applies it to
        // the member's basket.
        AppTests.basketAt(101);
        while (shadowOf(dashboard).getNextStartedActivity() != null) ;
        // With the earlier started intents drained just above, tapping the card and then its
        // secondary button leaves the order screen's intent as the next one started.
        tapCard(tab, "Free House Coffee");
        ((DialogFragment) catalog.findFragmentByTag("LoyaltyDescriptionFragmentTag")).requireView().findViewById(R.id.secondaryButton).performClick();
        waitFor(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        // Robolectric records the started intent without launching it, so a NewOrderActivity is
        // built from it here; its setup is what is expected to apply the held reward to the
        // basket.
        Robolectric.buildActivity(NewOrderActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup();
        waitFor(() -> !BasketManager.getInstance().getBasket().appliedRewards.isEmpty());
        assertEquals(1, BasketManager.getInstance().getBasket().appliedRewards.size());
        // The basket lives in a shared singleton, so it is cleared before other tests read it.
        BasketManager.getInstance().setBasket(null);
        // The order screen remembered the store as viewed; other tests read that list.
        UserDefaultsHelper.removeValue("recentlyViewedStores");
    }

    @Test
    public void rewardsTabShowsThePointsAndTheOffers() throws Exception {
        String uuid = StandIns.masterAccount.createAccount("tab@example.com", "Secret12", "Tia", "Tab", 0);
        StandIns.masterAccount.earnPoints(uuid, 130);
        // The message text is passed as given; the offers feed is expected to show its leading
        // "Double points" part.
        StandIns.masterAccount.sendMessage(uuid, "Double points*details*All week on every drink");
        signIn("tab@example.com");

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ((BottomNavigationView) dashboard.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.nav_rewards);
        View tab = dashboard.getSupportFragmentManager().findFragmentByTag("DashboardRewards").requireView();

        waitFor(() -> showsText(tab.findViewById(R.id.dialMeter), "130") && showsText(tab, "Double points"));
        assertTrue("points on the dial", showsText(tab.findViewById(R.id.dialMeter), "130"));
        assertTrue("the program's message in the offers", showsText(tab, "Double points"));
    }

    /** J11: a catalog item's details, shown from its config, while the system recreates the screen. */
    @Test
    public void catalogItemDetailsComeBackWhenTheScreenIsRecreated() throws Exception {
        StandIns.masterAccount.createAccount("config@example.com", "Secret12", "Cora", "Fig", 0);
        signIn("config@example.com");
        // Kept as a controller rather than an activity, so recreate can be called on it below.
        ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class).setup();
        LoyaltyItemConfig config = new LoyaltyItemConfig();
        config.label = "Free House Coffee";
        config.price = 25;
        RewardDetailsFragment.RewardDetailsFactory.newInstanceForConfig(config, false)
                .show(dashboard.get().getSupportFragmentManager(), "LoyaltyDescriptionFragmentTag");
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys the activity and builds a new one from its saved state, so the dialog
        // found afterwards was restored by the new fragment manager and had to build its view
        // again.
        dashboard.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment details = (DialogFragment) dashboard.get().getSupportFragmentManager().findFragmentByTag("LoyaltyDescriptionFragmentTag");
        assertTrue(showsText(details.requireView(), "Free House Coffee"));
    }
}
