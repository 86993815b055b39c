package com.seltatix.apps.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.messaging.RemoteMessage;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;
import com.seltatix.DrabeLioCoreSDK.Utils.UserDefaultsHelper;
import com.seltatix.apps.stock.managers.DataDownloadService;
import com.seltatix.apps.stock.service.PushNotificationService;
import com.seltatix.apps.stock.views.dashboard.DashboardActivity;
import com.seltatix.apps.stock.views.splash.SplashActivity;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.data.StoreValueCardManager;
import app.data.UserSessionManager;
import app.model.types.DataSource;
import splashpresenter.SplashPresenter;
import standin.StandIns;

/** J41 (push messages) and J42 (background work), on the app as its manifest and Application join them. */
@RunWith(AppTestRunner.class)
public class BackgroundJobsTest {

    @BeforeClass
    public static void startStandIns() {
        StandIns.start();
    }

    private static String signIn() throws Exception {
        String email = "pat" + System.nanoTime() + "@example.com";
        StandIns.masterAccount.createAccount(email, "s3cret!1", "Pat", "Lee", 25.0);
        UserSessionManager.getInstance().login(email, "s3cret!1", "");
        return email;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void pushMessageOpensTheAppAsAPushTap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PushNotificationService service = Robolectric.setupService(PushNotificationService.class);
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("message", "Your order is ready").build());

        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());

        signIn();
        UserDefaultsHelper.putBoolean(SplashPresenter.KEY_ONBOARDING_SHOWN, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isPushNotification", false));
    }

    @Test
    public void inTheForegroundTheStoreStatusHubConnects() throws Exception {
        signIn();
        DrabeLioApplication app = (DrabeLioApplication) RuntimeEnvironment.getApplication();
        // The process goes to the background and comes back (what ProcessLifecycleOwner reports as
        // activities stop and start).
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        waitFor(() -> app.storeStatusHub.getConnectionState().getValue());
    }

    @Test
    public void dataDownloadServiceRefreshesTheCachedCards() throws Exception {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(StoreValueCardManager.getInstance().getCards(DataSource.CachedData).isEmpty());
        Robolectric.buildIntentService(DataDownloadService.class, new Intent(app, DataDownloadService.class))
                .create().startCommand(0, 1);
        waitFor(() -> !StoreValueCardManager.getInstance().getCards(DataSource.CachedData).isEmpty());
        StoreValueCard card = StoreValueCardManager.getInstance().getCards(DataSource.CachedData).get(0);
        assertEquals(25.0, card.getBalance(), 0.001);
    }
}
