package app.navigation2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.seltatix.DrabeLioCoreSDK.Models.User;
import com.seltatix.DrabeLioCoreSDK.Models.UserToken;
import com.seltatix.apps.stock.AppTestRunner;
import com.seltatix.apps.stock.views.dashboard.DashboardActivity;
import com.seltatix.apps.stock.views.profile.TransactionHistoryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.data.UserSessionManager;

/** J8: a deep link the dashboard is opened with takes the signed-in user to its screen. */
@RunWith(AppTestRunner.class)
public class DeepLinkTest {

    @After
    public void signOut() {
        UserSessionManager.getInstance().assignUser(null);
    }

    @Test
    public void theActivityLinkOpensTheTransactionHistory() {
        User user = new User();
        user.setUserId("u-8");
        user.addUserToken(new UserToken("masteraccount", "access-8"));
        UserSessionManager.getInstance().setCurrentUser(user);

        Intent link = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class).putExtra("type", "activity");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, link).setup().get();

        Intent opened;
        String screen = null;
        while ((opened = shadowOf(dashboard).getNextStartedActivity()) != null) {
            if (TransactionHistoryActivity.class.getName().equals(opened.getComponent().getClassName())) {
                screen = opened.getComponent().getClassName();
            }
        }
        assertEquals(TransactionHistoryActivity.class.getName(), screen);
    }
}
