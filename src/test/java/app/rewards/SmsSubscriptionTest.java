/*
 * Creates an account, signs it in through the session manager, and then turns the SMS subscription
 * on and off through SmsSubscriptionAdapter. Each update's returned active flag is checked.
 */
package app.rewards;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;



import app.data.UserSessionManager;
import io.realm.Realm;
import standin.StandIns;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.seltatix.apps.stock.AppTestRunner;

/** J37: the SMS marketing switch of the notification preferences sets the server's subscription. */
@RunWith(AppTestRunner.class)
public class SmsSubscriptionTest {

    @After
    public void dropStore() {
        // Deletes the default Realm after the test, so data stored during sign-in does not carry
        // into later tests.
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    @Test
    public void subscriptionFollowsTheSwitch() throws Exception {
        StandIns.start();
        String email = "sam" + System.nanoTime() + "@example.com";
        StandIns.masterAccount.createAccount(email, "s3cret!1", "Sam", "Roe", 0.0);
        UserSessionManager.getInstance().login(email, "s3cret!1", "");
        SessionRepository subscriptions = new SmsSubscriptionAdapter();

        assertTrue(subscriptions.updateSubscription(true).isActive());
        assertFalse(subscriptions.updateSubscription(false).isActive());
    }
}
