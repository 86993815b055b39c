package app.rewards;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.seltatix.apps.stock.R;

import app.auth.MasterAccountClient;
import app.data.UserSessionManager;
import app.data.repositories.MasterAccountAuthService;
import app.location.RealmSetup;
import io.realm.Realm;
import standin.StandIns;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J37: the SMS marketing switch of the notification preferences sets the server's subscription. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmsSubscriptionTest {

    @After
    public void dropStore() {
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    @Test
    public void subscriptionFollowsTheSwitch() throws Exception {
        StandIns.start();
        Context ctx = RuntimeEnvironment.getApplication();
        MasterAccountClient client = MasterAccountClient.getInstance();
        client.setToken(null);
        client.configure(ctx, ctx.getString(R.string.masterAccountHost), ctx.getString(R.string.masterAccountPath), false,
                "app", "app-secret", ctx.getString(R.string.masterAccountScope), ctx.getString(R.string.masterAccountConfigDefault),
                ctx.getString(R.string.masterAccountChannel), "app", "app-secret");
        RealmSetup.init(ctx, "app");
        UserSessionManager.init(new MasterAccountAuthService(), null, "");
        String email = "sam" + System.nanoTime() + "@example.com";
        StandIns.masterAccount.createAccount(email, "s3cret!1", "Sam", "Roe", 0.0);
        UserSessionManager.getInstance().login(email, "s3cret!1", "");
        SessionRepository subscriptions = new SmsSubscriptionAdapter();

        assertTrue(subscriptions.updateSubscription(true).isActive());
        assertFalse(subscriptions.updateSubscription(false).isActive());
    }
}
