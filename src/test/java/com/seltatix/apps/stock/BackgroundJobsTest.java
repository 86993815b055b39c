/*
 * Drives the application's push handling, hub connections, geofence tracking, connectivity overlay
 * and card refresh through Robolectric, against the servers StandIns starts before this class's
 * tests. Every test calls signIn, which signs out whatever session an earlier test left and
 * creates a fresh member on the master-account server. Each test then builds activities or
 * services and polls with waitFor until work done on worker threads, or posted to the main looper,
 * shows up. The one test that closes a store reopens it in a finally block, because the servers
 * keep their state across tests.
 */
package com.seltatix.apps.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.messaging.RemoteMessage;
import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Utils.UserDefaultsHelper;
import com.seltatix.apps.stock.managers.DataDownloadService;
import com.seltatix.apps.stock.models.RTRestaurantStatus;
import com.seltatix.apps.stock.service.PushNotificationService;
import com.seltatix.apps.stock.views.dashboard.DashboardActivity;
import com.seltatix.apps.stock.views.splash.SplashActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.api.BasketApi;
import app.data.BasketManager;
import app.data.CheckoutManager;
import app.json2.BasketProductModel;

import app.data.StoreValueCardManager;
import app.data.UserSessionManager;
import app.events.StoreStatusEvent;
import app.location.BroadcastUtils;
import app.location2.LocationProvider;
import app.location2.LocationSdk;
import app.location2.TrackingMode;
import app.location3.Geofence;
import app.location3.RadarUser;
import app.navigation2.RadarTracker;
import app.model.types.DataSource;
import splashpresenter.SplashPresenter;
import standin.StandIns;

/** J41 (push messages) and J42 (background work), on the app as its manifest and Application join them. */
@RunWith(AppTestRunner.class)
public class BackgroundJobsTest {

    /**
     * Runs once before this class's tests, so the servers, and the accounts created on them,
     * outlive each test.
     */
    @BeforeClass
    public static void startStandIns() {
        StandIns.start();
    }

    /**
     * Signs a new member in as the app does after a sign-out. The app's start first restores the
     * stored session (an earlier test's member) and refreshes its token on a worker thread:
     * getActiveOrders waits for that refresh, and the sign-out empties the stored session, whose first
     * stored user is the one a restore picks.
     */
    private static String signIn(double cardBalance) throws Exception {
        // Runs what the start posted to the main looper, so the restore of the stored session has
        // begun before getActiveOrders waits on its token refresh.
        shadowOf(Looper.getMainLooper()).idle();
        UserSessionManager.getInstance().getActiveOrders();
        UserSessionManager.getInstance().logout();
        // System.nanoTime keeps each email new, since the server keeps the accounts made by
        // earlier tests.
        String email = "pat" + System.nanoTime() + "@example.com";
        String uuid = StandIns.masterAccount.createAccount(email, "s3cret!1", "Pat", "Lee", cardBalance);
        UserSessionManager.getInstance().login(email, "s3cret!1", "");
        // The returned uuid is the member's id on the master-account server; tests match it
        // against hub groups, push codes and the location user.
        return uuid;
    }

    /**
     * Unlike AppTests.waitFor, this fails the test on timeout instead of returning, and it sleeps
     * 20 ms between main-looper idles so worker threads can progress.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            // The deadline is checked only while the condition is still false, so a condition met
            // on the last poll still passes.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void pushMessageOpensTheAppAsAPushTap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setupService creates the service and runs its onCreate before any message is handed to
        // it.
        PushNotificationService service = Robolectric.setupService(PushNotificationService.class);
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("message", "Your order is ready").build());

        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // Exactly one notification shows that a data-only message, with no notification payload,
        // is posted.
        assertEquals(1, posted.size());
        // The notification's PendingIntent holds the intent a tap would fire; the test reuses it
        // to launch the splash screen.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());

        signIn(0);
        // The flag is set before the splash is built, so the routing asserted below is the one for
        // a signed-in member who has seen onboarding.
        UserDefaultsHelper.putBoolean(SplashPresenter.KEY_ONBOARDING_SHOWN, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        // getNextStartedActivity returns the intent the splash passed to startActivity, which must
        // carry the push flag on to the dashboard.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isPushNotification", false));
    }

    @Test
    public void aNewTokenIsRegisteredToTheSignedInMember() throws Exception {
        String uuid = signIn(0);
        PushNotificationService service = Robolectric.setupService(PushNotificationService.class);
        // The token embeds the uuid, so it cannot match a code registered for another test's
        // member.
        service.onNewToken("fcm-" + uuid);
        // Registration reaches the server in the background, so the test polls the member's
        // external account codes there.
        waitFor(() -> StandIns.masterAccount.externalAccountCodes(uuid).contains("fcm-" + uuid));
    }

    @Test
    public void inTheForegroundBothHubsConnectAndAnOrderShowsOnTheDashboard() throws Exception {
        String uuid = signIn(0);
        DrabeLioApplication app = (DrabeLioApplication) RuntimeEnvironment.getApplication();
        // The process lifecycle is a LifecycleRegistry, so the test drives foreground and
        // background with lifecycle events rather than through activities.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        if (process.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // An earlier test's activities keep the process in the foreground: it goes to the
            // background first. The hubs' keep-alive loops end on a worker thread after the stop;
            // a start before that would leave the old loop running (it checks the job field, which
            // the start sets anew), so the test lets them end.
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            // The connection state is a Boolean LiveData; false here means the stop has reached
            // the store-status hub.
            waitFor(() -> !app.storeStatusHub.getConnectionState().getValue());
            Thread.sleep(300);
        }
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // Both hubs must be up: the store-status hub reports connected, and the orders hub on the
        // server has this member in the group keyed by user id, so pushes for this member reach
        // the app.
        waitFor(() -> app.storeStatusHub.getConnectionState().getValue() && StandIns.ordersHub.groupSize("userId=" + uuid) > 0);

        // An order placed now reaches the dashboard through the active-orders hub.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        View orderStatus = dashboard.findViewById(R.id.orderStatusView);
        // Hidden before the order, so the later VISIBLE can only come from the order pushed
        // through the hub.
        assertEquals(View.GONE, orderStatus.getVisibility());
        Store store = new Store();
        store.setStoreId(101);
        // The basket is created on the ordering server at store 101 with no user token, then
        // converted using a bare Store that carries only that id.
        Basket basket = BasketApi.createBasket(101, null).toBasket(store, null);
        basket = BasketApi.addProducts(basket.basketId, new BasketProductModel[]{new BasketProductModel(2004, 1, "", "", "", null)}).withFlags(basket);
        BasketManager.getInstance().setBasket(basket);
        CreditCard card = new CreditCard();
        card.setCardnumber("4242424242424242");
        card.setExpirymonth(12);
        card.setExpiryyear(2030);
        // Submitting the order makes the server push it through the orders hub; the view turns
        // visible on the main looper, which waitFor idles.
        CheckoutManager.getInstance().submitCreditCardOrder(basket, card);
        waitFor(() -> orderStatus.getVisibility() == View.VISIBLE);

        // A store going offline reaches the dashboard through the store-status hub.
        try {
            // Closing store 103 on the server makes the store-status hub push a change, which the
            // dashboard's view model publishes in its order-status LiveData.
            StandIns.setStoreOpen(103, false);
            waitFor(() -> dashboard.getDashboardViewModel().getOrderStatusLiveData().getValue() instanceof StoreStatusEvent.RestaurantStatusChange);
            RTRestaurantStatus status = ((StoreStatusEvent.RestaurantStatusChange) dashboard.getDashboardViewModel().getOrderStatusLiveData().getValue()).getStatus();
            assertEquals(103L, status.getRestaurantId());
            assertEquals("Offline", status.getOloStatus());
        } finally {
            // Reopened even when an assertion fails, since the servers keep the closed state for
            // later tests.
            StandIns.setStoreOpen(103, true);
        }
    }

    /** RadarTracker: a sign-in hands the member to the location SDK, so tracking starts; entering a store is broadcast once. */
    @Test
    public void signingInStartsGeofenceTrackingAndAStoreEntryIsBroadcastOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences radar = app.getSharedPreferences("radar", Context.MODE_PRIVATE);
        // Before any sign-in this call leaves radarStarted false; the same call after signIn sets
        // it.
        RadarTracker.startForegroundTracking();
        assertFalse(radar.getBoolean("radarStarted", false));
        String uuid = signIn(0);
        assertEquals(uuid, LocationSdk.getUserId());
        RadarTracker.startForegroundTracking();
        assertTrue(radar.getBoolean("radarStarted", false));
        // Once tracking has started, a pause switches it to passive.
        RadarTracker.pauseTracking();
        // Read by reflection from LocationSdk's static field, which holds the mode pauseTracking
        // set.
        Field mode = LocationSdk.class.getDeclaredField("trackingMode");
        mode.setAccessible(true);
        assertEquals(TrackingMode.PASSIVE, mode.get(null));

        List<Intent> entered = new ArrayList<>();
        BroadcastUtils.registerAction(app, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                entered.add(intent);
            }
        }, "BRGeofenceEntered");
        // Clears the entered flag so state left by an earlier test cannot suppress this test's
        // first broadcast.
        RadarTracker.setGeofenceEntered(false);
        Field field = LocationSdk.class.getDeclaredField("provider");
        field.setAccessible(true);
        // The provider is what the location SDK reports through; taking it from the static field
        // lets the test feed it locations directly.
        LocationProvider provider = (LocationProvider) field.get(null);
        // The member is inside two geofences; only the one tagged store yields a broadcast, and
        // its second value, 101, becomes the storeId extra.
        RadarUser inStore = new RadarUser(uuid, new Geofence[]{new Geofence("office", "7"), new Geofence("store", "101")});
        provider.reportLocation(app, new Location("gps"), inStore);
        // The same report twice: the second finds the entered flag already set and broadcasts
        // nothing, which the count of one checks.
        provider.reportLocation(app, new Location("gps"), inStore);
        // Delivery to the registered receiver happens on the main looper, so the looper is idled
        // before counting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, entered.size());
        assertEquals("101", entered.get(0).getStringExtra("storeId"));
    }

    /** The platform's connectivity changes (Wi-Fi and mobile both up or both down) and Android broadcasts it. */
    private static void setOnline(boolean online) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Both network types are set, so a check of either one sees the same state.
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
                    online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        }
        // Changing the shadow's state notifies no one; the broadcast is what registered receivers
        // react to.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Advances the main looper through the next two seconds, so work posted with delays up to
        // that runs before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void goingOfflineShowsTheOverlayAndComingBackRemovesIt() throws Exception {
        signIn(0);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The overlay is taken as the first child of the dashboard's parent view.
        View overlay = dashboard.parentView.getChildAt(0);
        assertEquals(View.GONE, overlay.getVisibility());
        setOnline(false);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        setOnline(true);
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void dataDownloadServiceRefreshesTheCachedCards() throws Exception {
        // 37.25 is the card balance created with the account; it shows in the cache only after the
        // service fetches the cards.
        signIn(37.25);
        Application app = RuntimeEnvironment.getApplication();
        // create and then startCommand(0, 1) run the intent service for a first start request with
        // no flags.
        Robolectric.buildIntentService(DataDownloadService.class, new Intent(app, DataDownloadService.class))
                .create().startCommand(0, 1);
        // Balances are doubles, so they are compared within 0.001 rather than for exact equality.
        waitFor(() -> StoreValueCardManager.getInstance().getCards(DataSource.CachedData).stream()
                .anyMatch(card -> Math.abs(card.getBalance() - 37.25) < 0.001));
    }
}
