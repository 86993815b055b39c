/*
 * Covers the signed-in dashboard, its reorder banner and bottom navigation, the takeover a
 * geofence opens, and the wallet, against the StandIns servers started once per class. Tests sign
 * in through AppTests.signIn or straight through UserSessionManager. Some also record a past order
 * with AppTests.pastOrderAt. Each then builds DashboardActivity and waits with AppTests.waitFor
 * until asynchronously loaded text or views appear. showsText and qrShown search the wallet's view
 * tree for the check-in card.
 */
package com.seltatix.apps.stock.views.dashboard;

import static com.seltatix.apps.stock.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.seltatix.apps.stock.AppTests;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.takeover.InStoreTakeOverActivity;

import app.wallet.WalletDialogFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.seltatix.apps.stock.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.data.UserSessionManager;
import app.json2.BasketProductModel;
import standin.StandIns;

/** J8 the signed-in home, its reorder banner and its bottom navigation; J9 the wallet opening on its check-in page; J13 the in-store takeover opened by a store geofence and handing a choice back. */
@RunWith(AppTestRunner.class)
public class DashboardTest {

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @Test
    public void homeGreetsTheMemberAndTheRewardsTabOpens() throws Exception {
        // createAccount returns the account's uuid, which earnPoints needs.
        String uuid = StandIns.masterAccount.createAccount("dash@example.com", "Secret12", "Dana", "Dash", 0);
        StandIns.masterAccount.earnPoints(uuid, 77);
        AppTests.signIn("dash@example.com", "Secret12");
        // A past order (a $3.25 croissant, 3 more points) for the reorder banner.
        AppTests.pastOrderAt(101, new BasketProductModel(2003, 1, "", "", "", null));

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertTrue(dashboard.getSupportFragmentManager().findFragmentByTag("DashboardHome") instanceof DashboardHomeFragment);
        TextView greeting = dashboard.findViewById(R.id.homeToolbarTitle);
        // The wait's result is not checked; the assertEquals after it is what fails if the text
        // never arrives.
        waitFor(() -> "Hi, Dana".contentEquals(greeting.getText()));
        assertEquals("Hi, Dana", greeting.getText().toString());
        // The toolbar shows the points of the member's loyalty account on the stand-in.
        TextView points = dashboard.findViewById(R.id.homeToolbarSubtitle);
        waitFor(() -> "80 points".contentEquals(points.getText()));
        assertEquals("80 points", points.getText().toString());
        // The member's last order is offered again.
        waitFor(() -> dashboard.findViewById(R.id.overlay_frame).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.overlay_frame).getVisibility());

        BottomNavigationView nav = dashboard.findViewById(R.id.bottomNavigation);
        // Each tab swaps in a fragment under its own tag; the rewards tab clears isHomeSelected
        // and the home tab sets it again.
        nav.setSelectedItemId(R.id.nav_rewards);
        assertTrue(dashboard.getSupportFragmentManager().findFragmentByTag("DashboardRewards") instanceof DashboardRewardsFragment);
        assertFalse(dashboard.isHomeSelected());
        nav.setSelectedItemId(R.id.nav_home);
        assertTrue(dashboard.isHomeSelected());

        // Order and More open their screens; the tab shown stays selected.
        while (shadowOf(dashboard).getNextStartedActivity() != null) ;
        nav.setSelectedItemId(R.id.nav_order);
        assertEquals(com.seltatix.apps.stock.views.order.NewOrderActivity.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        nav.setSelectedItemId(R.id.nav_more);
        assertEquals(com.seltatix.apps.stock.views.more.MoreActivity.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        // Order and More only start activities, so the selection stays on home from before.
        assertEquals(R.id.nav_home, nav.getSelectedItemId());
    }

    /** J8: the banner's "Reorder" for a store not taking orders now says the store is closed. */
    @Test
    public void reorderAtAStoreNotTakingOrdersSaysItIsClosed() throws Exception {
        StandIns.masterAccount.createAccount("closed@example.com", "Secret12", "Cleo", "Closed", 0);
        AppTests.signIn("closed@example.com", "Secret12");
        AppTests.pastOrderAt(101, new BasketProductModel(2003, 1, "", "", "", null));
        // Store 101 is where the past order was placed. The finally block reopens it so later
        // tests find it open.
        StandIns.setStoreOpen(101, false);
        try {
            DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
            waitFor(() -> dashboard.findViewById(R.id.overlay_frame).getVisibility() == View.VISIBLE);
            // home_action_button is the banner's Reorder button.
            dashboard.findViewById(R.id.home_action_button).performClick();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            // The dialog title must name store 101 as closed.
            assertEquals("Market Street is closed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        } finally {
            StandIns.setStoreOpen(101, true);
        }
    }

    @Test
    public void enteringAStoreGeofenceOpensItsTakeover() throws Exception {
        StandIns.masterAccount.createAccount("fence@example.com", "Secret12", "Fay", "Fence", 0);
        UserSessionManager.getInstance().login("fence@example.com", "Secret12", "");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();

        // The store id travels as a string extra, and the takeover intent must carry "101".
        app.location.BroadcastUtils.send(dashboard, new Intent("BRGeofenceEntered").putExtra("storeId", "101"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        // Skips any other activities the dashboard started until the takeover intent is found; if
        // none is found, opened ends up null.
        while (opened != null && !InStoreTakeOverActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(dashboard).getNextStartedActivity();
        }
        assertEquals("101", String.valueOf(opened.getExtras().get("InStoreTakeOverActivity_Store_Key")));
    }

    @Test
    public void takeoverScanChoiceReturnsToTheCaller() {
        // createIntent builds the takeover's intent directly, so the takeover is tested without
        // the dashboard.
        Intent intent = InStoreTakeOverActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "101");
        InStoreTakeOverActivity takeover = Robolectric.buildActivity(InStoreTakeOverActivity.class, intent).setup().get();
        // Clicking promoActionLayout must finish the activity and return QR_RESULT_KEY set to
        // true.
        takeover.findViewById(R.id.promoActionLayout).performClick();
        assertTrue(takeover.isFinishing());
        assertTrue(shadowOf(takeover).getResultIntent().getBooleanExtra(InStoreTakeOverActivity.QR_RESULT_KEY, false));
    }

    /**
     * Searches the view tree depth-first for a TextView whose text starts with prefix, and returns
     * on the first match.
     */
    private static boolean showsText(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), prefix)) return true;
            }
        }
        return false;
    }

    private static boolean qrShown(View wallet) {
        View qr = wallet.findViewById(R.id.cardHeaderEndIcon);
        // Counts the QR code as shown only when cardHeaderEndIcon is an ImageView with a drawable
        // set; an empty ImageView counts as not shown.
        return qr instanceof android.widget.ImageView && ((android.widget.ImageView) qr).getDrawable() != null;
    }

    @Test
    public void walletOpensOnTheCheckInPage() throws Exception {
        StandIns.masterAccount.createAccount("wallet@example.com", "Secret12", "Wes", "Wallet", 12.5);
        UserSessionManager.getInstance().login("wallet@example.com", "Secret12", "");

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The idle lets the fragment transaction commit before the lookup under the tag "Wallet".
        dashboard.showWalletDefaults();
        shadowOf(Looper.getMainLooper()).idle();
        WalletDialogFragment wallet = (WalletDialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag("Wallet");
        // The pager lays out its pages (they must fill it) and the first is the check-in card.
        waitFor(() -> showsText(wallet.requireView(), "Balance $") && qrShown(wallet.requireView()));
        assertTrue(showsText(wallet.requireView(), "Balance $"));
        assertTrue("the account number's QR code", qrShown(wallet.requireView()));
    }
}
