/*
 * Wires an ActiveOrdersClient to a proxy of WalletActions that records every updateActiveOrders
 * call. It then drives the client through a member change, an order submission, a second member
 * change and a disconnect. The master-account and ordering clients are configured from the app's
 * resources, so the order goes through the servers StandIns starts and the hub pushes the
 * resulting active orders back. Updates arrive on default-dispatcher threads, so each step polls
 * with waitFor instead of asserting at once.
 */
package app.rewards;

import android.app.Application;

import com.seltatix.DrabeLioCoreSDK.Models.User;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.models.RTActiveOrders;
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.MasterToken;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.api.ApiRequestClient;
import app.api.BasketApi;
import app.api.OloApiClient;
import app.auth.MasterAccountClient;
import app.auth.MasterAccountEndpoint;
import app.json.DateJson;
import app.json2.BasketPayload;
import app.json2.BasketProductModel;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import okhttp3.FormBody;
import standin.StandIns;

import static org.junit.Assert.assertEquals;

/**
 * The active-orders hub client, built as AppModule.provideActiveOrderHub builds it: an order
 * submitted through the master-account client reaches the order repository as an active order;
 * another member signed in takes the last one's place on the hub; disconnected, the client leaves
 * the hub.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActiveOrdersClientTest {

    @Test
    public void submittedOrderReachesTheRepositoryThroughTheHub() throws Exception {
        StandIns.start();
        Application ctx = RuntimeEnvironment.getApplication();
        String email = "lee" + System.nanoTime() + "@example.com";
        String uuid = StandIns.masterAccount.createAccount(email, "pw-1234", "Lee", "Park", 40.0);
        // Copy-on-write, because the hub's thread appends while the test thread reads.
        List<RTActiveOrders> updates = new CopyOnWriteArrayList<>();
        // A dynamic proxy records each updateActiveOrders argument, and every method returns null.
        WalletActions orders = (WalletActions) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WalletActions.class}, (proxy, method, args) -> {
                    if (method.getName().equals("updateActiveOrders")) updates.add((RTActiveOrders) args[0]);
                    return null;
                });
        // SupervisorJob keeps one failed child from cancelling the client's other work. The scope
        // is cancelled in finally.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
        ActiveOrdersClient client = new ActiveOrdersClient(scope, orders, new ActiveOrderConfig(ctx.getString(R.string.basket_hub_url)));
        User user = new User();
        user.setUserId(uuid);
        try {
            // The first push for a newly set member carries its current active orders, which are
            // empty here.
            client.onUserChanged(user);
            waitFor(() -> !updates.isEmpty());
            assertEquals(0, updates.get(0).getRecentActiveOrders().size());

            // Sign in, fill a basket and submit it as CreditCardService.submitOrder does.
            MasterAccountClient ma = MasterAccountClient.getInstance();
            ma.configure(ctx, ctx.getString(R.string.masterAccountHost), ctx.getString(R.string.masterAccountPath), false,
                    "app", "app-secret", ctx.getString(R.string.masterAccountScope), ctx.getString(R.string.masterAccountConfigDefault),
                    ctx.getString(R.string.masterAccountChannel), "app", "app-secret");
            // Password grant on the token path. The JSON reply is turned into a MasterToken and
            // set on the client, so the later submit_order call carries it.
            JSONObject token = ma.postBody(ma.getTokenPath(), new FormBody.Builder().add("grant_type", "password")
                    .add("username", email).add("password", "pw-1234").build(), MasterAccountClient.formContentType, false);
            ma.setToken((MasterToken) DateJson.fromJson(token, MasterToken.class));
            OloApiClient.getInstance().initialize(ctx, ctx.getString(R.string.oloBaseUrl), "test-key", false);
            ApiRequestClient.configure(ma, OloApiClient.getInstance());
            BasketPayload basket = BasketApi.createBasket(101, null);
            // Two of product 2004, which is why the active order later reports an item count of 2.
            BasketApi.addProducts(basket.basketId, new BasketProductModel[]{new BasketProductModel(2004, 2, "", "", "", null)});
            // Submits with stored-value billing, and the basket id fills the endpoint's path.
            ma.executeEndpoint("POST", MasterAccountEndpoint.submit_order, "{\"billingmethod\":\"storedvalue\"}", basket.basketId);

            // Earlier updates may still hold the empty list, so any update with exactly one order
            // ends the wait. The last update received is the one checked next.
            waitFor(() -> updates.stream().anyMatch(u -> u.getRecentActiveOrders().size() == 1));
            RTActiveOrders latest = updates.get(updates.size() - 1);
            assertEquals(2, latest.getRecentActiveOrders().get(0).getItemCount());
            assertEquals("Market Street", latest.getRecentActiveOrders().get(0).getStore().getStoreName());

            // Another member signs in on the same app: the hub holds the new member instead.
            User next = new User();
            next.setUserId(StandIns.masterAccount.createAccount("kim" + System.nanoTime() + "@example.com", "pw-1234", "Kim", "Lee", 0));
            client.onUserChanged(next);
            // Hub groups are keyed as userId= followed by the member id. The old member's group
            // must be empty, not just the new one filled.
            waitFor(() -> StandIns.ordersHub.groupSize("userId=" + next.getUserId()) == 1
                    && StandIns.ordersHub.groupSize("userId=" + uuid) == 0);

            // Disconnected, the client leaves the hub, so the next connection subscribes anew.
            client.disconnect();
            waitFor(() -> StandIns.ordersHub.groupSize("userId=" + next.getUserId()) == 0);
        } finally {
            // Called again here so the connection is closed even when an assertion above fails. On
            // the passing path, disconnect therefore runs twice.
            client.disconnect();
            CoroutineScopeKt.cancel(scope, null);
        }
    }

    /**
     * Polls every 20 ms for up to 30 seconds. A timeout throws AssertionError, so it reports as a
     * test failure.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }
}
