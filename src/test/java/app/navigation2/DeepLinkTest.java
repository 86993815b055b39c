package app.navigation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;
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

    private static DashboardActivity open(String type) {
        User user = new User();
        user.setUserId("u-8");
        user.addUserToken(new UserToken("masteraccount", "access-8"));
        UserSessionManager.getInstance().setCurrentUser(user);

        Intent link = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class).putExtra("type", type).putExtra("id", "42");
        return Robolectric.buildActivity(DashboardActivity.class, link).setup().get();
    }

    private static String opened(DashboardActivity dashboard, Class<?> screen) {
        Intent opened;
        String found = null;
        while ((opened = shadowOf(dashboard).getNextStartedActivity()) != null) {
            if (screen.getName().equals(opened.getComponent().getClassName())) found = screen.getName();
        }
        return found;
    }

    @Test
    public void eachScreenLinkOpensItsScreen() {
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
            assertEquals(link.getKey(), link.getValue().getName(), opened(open(link.getKey()), link.getValue()));
        }
    }

    @Test
    public void theRewardsLinkSelectsTheRewardsTabAndAnUnknownOneAsksForARating() {
        DashboardActivity rewards = open("rewards");
        assertTrue(rewards.getSupportFragmentManager().findFragmentByTag("DashboardRewards") instanceof DashboardRewardsFragment);

        open("no-such-screen");
        assertTrue(ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
    }
}
