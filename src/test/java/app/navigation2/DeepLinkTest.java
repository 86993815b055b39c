/*
 * Drives the dashboard under Robolectric with deep-link intents that carry a type extra and an id
 * extra. It then checks which activity the dashboard started, which fragment it placed, or which
 * dialog it shows. open sets a signed-in user before linking, while link reuses whatever session
 * is current. Every dashboard built is kept in the shared dashboards list, so signOut can wait
 * through loaded until each one's loyalty data has arrived before it clears the list and the user.
 * The session, basket and store managers are singletons, so state one test sets carries into the
 * next unless it is cleared.
 */
package app.navigation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static com.seltatix.apps.stock.AppTests.waitFor;

import android.content.Intent;

import com.seltatix.DrabeLioCoreSDK.Models.User;
import com.seltatix.DrabeLioCoreSDK.Models.UserToken;
import com.seltatix.apps.stock.AppTestRunner;
import com.seltatix.apps.stock.views.dashboard.DashboardActivity;
import com.seltatix.apps.stock.views.dashboard.DashboardRewardsFragment;
import com.seltatix.apps.stock.views.egift.EGiftActivity;
import com.seltatix.apps.stock.views.giftcards.managecards.ManagePaymentMethodActivity;
import com.seltatix.apps.stock.views.more.MoreActivity;
import com.seltatix.apps.stock.views.order.NewOrderActivity;
import com.seltatix.apps.stock.views.pay.PayActivity;
import com.seltatix.apps.stock.views.profile.NotificationPreferencesActivity;
import com.seltatix.apps.stock.views.store.StoresActivity;
import com.seltatix.apps.stock.views.profile.TransactionHistoryActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.api.BasketApi;
import app.data.BasketManager;
import app.data.StoreLocator;
import app.data.StoreManager;
import app.data.UserSessionManager;
import app.model.types.DataSource;
import app.purchase.LoyaltySaleService;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.apps.stock.AppTests;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.order.product.productlist.ProductListActivity;
import com.seltatix.apps.stock.views.rewards.catalog.RewardDetailsFragment;
import com.seltatix.apps.stock.views.store.storedetail.StoreDetailFragment;
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.LoyaltySaleItem;
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.LoyaltySaleItemGroup;
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.LoyaltySalePaymentMethod;
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.LoyaltySalePurchase;
import java.util.ArrayList;
import java.util.List;
import standin.StandIns;

/**
 * J8: a deep link the dashboard is opened with takes the signed-in user to its screen; links with an
 * id open the store, menu category or held reward it names, or the page; an unknown store is said
 * not found.
 */
@RunWith(AppTestRunner.class)
public class DeepLinkTest {

    @BeforeClass
    public static void servers() {
        // Started before any test runs, since a dashboard begins loading as soon as it is set up.
        StandIns.start();
    }

    /** The dashboards a test opened. */
    private static final List<DashboardActivity> dashboards = new ArrayList<>();

    @After
    public void signOut() {
        // Order matters: wait first, then drop the dashboards, then the user. Clearing the list
        // first would let loaded pass at once, because allMatch on an empty stream is true.
        loaded();
        dashboards.clear();
        UserSessionManager.getInstance().assignUser(null);
    }

    /**
     * Each dashboard's view model ends its loading on the main thread: within this test, not in the
     * next test's application, and before the member it loads for signs out.
     */
    private static void loaded() {
        // A null getValue means that dashboard is still loading. With no dashboard recorded, this
        // returns immediately.
        waitFor(() -> dashboards.stream().allMatch(d -> d.getDashboardViewModel().getLoyaltyUserData().getValue() != null));
    }

    private static DashboardActivity open(String type) {
        // Screen links are sent with the fixed id 42.
        return open(type, "42");
    }

    private static DashboardActivity open(String type, String id) {
        // Sets a fresh session user, id u-8 with a masteraccount access token, before the
        // dashboard is built, so the link is handled for a signed-in user.
        User user = new User();
        user.setUserId("u-8");
        user.addUserToken(new UserToken("masteraccount", "access-8"));
        UserSessionManager.getInstance().setCurrentUser(user);
        return link(type, id);
    }

    private static DashboardActivity link(String type, String id) {
        // The link arrives as the launch intent's type and id extras, not as a URI.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class).putExtra("type", type).putExtra("id", id);
        // setup drives the activity through create, start, resume and visible, so whatever the
        // dashboard does synchronously with the link is done when get returns. Background work may
        // still be running.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, link).setup().get();
        // Recorded so signOut waits on this dashboard's loading.
        dashboards.add(dashboard);
        return dashboard;
    }

    private static String opened(DashboardActivity dashboard, Class<?> screen) {
        Intent opened;
        String found = null;
        // Drains the whole queue of started activities, so a later call on the same dashboard sees
        // only newer starts. For example, a dashboard that started only MoreActivity returns
        // MoreActivity's name for MoreActivity.class and null for PayActivity.class.
        while ((opened = shadowOf(dashboard).getNextStartedActivity()) != null) {
            // Keeps looping after a match so the queue is still emptied.
            if (screen.getName().equals(opened.getComponent().getClassName())) found = screen.getName();
        }
        return found;
    }

    /** The message of the dialog showing last, if it shows one. */
    private static String shownMessage() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog can still be the latest one, so isShowing is checked before the
        // platform message view is looked up.
        android.widget.TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    @Test
    public void eachScreenLinkOpensItsScreen() {
        // A LinkedHashMap keeps the links in insertion order, and several link types map to the
        // same screen.
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("activity", TransactionHistoryActivity.class);
        screens.put("find", StoresActivity.class);
        screens.put("filteredStores", StoresActivity.class);
        screens.put("pay", PayActivity.class);
        screens.put("peetscard", PayActivity.class);
        screens.put("order", NewOrderActivity.class);
        screens.put("recents", NewOrderActivity.class);
        screens.put("product", NewOrderActivity.class);
        screens.put("more", MoreActivity.class);
        screens.put("settings", NotificationPreferencesActivity.class);
        screens.put("payment", ManagePaymentMethodActivity.class);
        screens.put("egift", EGiftActivity.class);
        for (Map.Entry<String, Class<?>> link : screens.entrySet()) {
            // Each link gets a fresh dashboard and user. The key is the assertion message, so a
            // failure names the link type.
            assertEquals(link.getKey(), link.getValue().getName(), opened(open(link.getKey()), link.getValue()));
        }
    }

    @Test
    public void theRewardsLinkSelectsTheRewardsTabAndAnUnknownOneAsksForARating() {
        DashboardActivity rewards = open("rewards");
        // The rewards tab shows up as a fragment tagged DashboardRewards inside the dashboard, not
        // as a started activity.
        assertTrue(rewards.getSupportFragmentManager().findFragmentByTag("DashboardRewards") instanceof DashboardRewardsFragment);

        // An unrecognised type is expected to leave an AlertDialog showing as the latest dialog.
        open("no-such-screen");
        assertTrue(ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void linksWithAnIdOpenWhatTheIdNames() throws Exception {
        // external: the page opens in a custom tab.
        Intent tab = shadowOf(open("external", "https://example.com/offer")).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://example.com/offer", String.valueOf(tab.getData()));

        // store_detail: a store the ordering stand-in holds opens its details over the dashboard.
        DashboardActivity store = link("store_detail", "101");
        // The store lookup completes after setup returns, so the overlay is polled before the
        // assertion.
        waitFor(() -> store.getSupportFragmentManager().findFragmentById(R.id.overlay_layout) instanceof StoreDetailFragment);
        assertTrue(store.getSupportFragmentManager().findFragmentById(R.id.overlay_layout) instanceof StoreDetailFragment);
        // store_detail of a store the ordering stand-in doesn't hold: the app says it was not found.
        DashboardActivity unknown = link("store_detail", "999");
        String notFound = unknown.getString(R.string.storeNotFoundMessage);
        // shownMessage stays null until a dialog with a message view is showing, so equals is
        // called on the expected string.
        waitFor(() -> notFound.equals(shownMessage()));
        assertEquals(notFound, shownMessage());

        // store_detail whose id is no number: the dashboard opens with nothing over it.
        DashboardActivity malformed = link("store_detail", "abc");
        // No wait here: the overlay must already be empty when setup returns.
        assertNull(malformed.getSupportFragmentManager().findFragmentById(R.id.overlay_layout));

        // category: a category of the basket's store opens its products.
        String email = "links" + System.nanoTime() + "@example.com";
        String uuid = StandIns.masterAccount.createAccount(email, "Secret12", "Lin", "Ks", 0);
        // 30 points are earned, enough for the 25-point reward purchase below.
        StandIns.masterAccount.earnPoints(uuid, 30);
        // Lets the dashboards opened so far finish loading for the u-8 user before the real
        // sign-in replaces the session.
        loaded();
        AppTests.signIn(email, "Secret12");
        Store college = StoreLocator.getInstance().getStoreById(102, DataSource.OriginalData);
        // A basket at store 102, looked up from the original data, gives the category link a
        // basket store to resolve category 11 against.
        BasketManager.getInstance().setBasket(BasketApi.createBasket(102, null).toBasket(college, null));
        DashboardActivity category = link("category", "11");
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        waitFor(() -> shadowOf(category).peekNextStartedActivity() != null);
        assertEquals(ProductListActivity.class.getName(), shadowOf(category).getNextStartedActivity().getComponent().getClassName());
        // Cleared so the basket does not carry into later dashboards or tests.
        BasketManager.getInstance().setBasket(null);

        // reward: a reward the member holds opens its details.
        LoyaltySaleService.INSTANCE.submitPurchase(new LoyaltySalePurchase("REWARDS_FROM_POINTS", new LoyaltySalePaymentMethod("POINTS"), 25,
                UserSessionManager.getInstance().getCurrentUser().getLoyaltyAccountNumber(),
                new ArrayList<>(List.of(new LoyaltySaleItemGroup(1, new ArrayList<>(List.of(new LoyaltySaleItem(1, 1, "9001"))))))));
        // Its id is the one the app reads for it from the member's loyalty account.
        String held = ((LoyaltyReward) StoreManager.getInstance().getStoreDetails(DataSource.OriginalData).getRewards().get(0)).getRewardId();
        // The purchase above spends 25 of the 30 points on item 9001 for this member, so the id
        // read back names a reward the member holds.
        DashboardActivity reward = link("reward", held);
        // The reward details are placed after loading completes, so the tagged fragment is polled
        // for.
        waitFor(() -> reward.getSupportFragmentManager().findFragmentByTag("LoyaltyDescriptionFragmentTag") != null);
        assertTrue(reward.getSupportFragmentManager().findFragmentByTag("LoyaltyDescriptionFragmentTag") instanceof RewardDetailsFragment);
        // Ends the account sign-in before signOut waits on the dashboards and clears the user.
        UserSessionManager.getInstance().logout();
    }
}
