/*
 * Starts a StoreStatusHub on a supervisor scope and collects its event flow in a coroutine
 * launched on that scope. A proxy records which store ids the hub passes to updateLocationTime.
 * Once the hub is alive and has joined the allStores group, taking store 103 offline must produce
 * a RestaurantStatusChange for 103 with status Offline, an update for store 103, and a Connected
 * event among those received. The finally block stops the hub, cancels the scope and puts store
 * 103 back online.
 */
package app.rewards;

import android.app.Application;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.models.RTRestaurantStatus;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.events.StoreStatusEvent;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The store-status hub client, built as AppModule.provideStoreHub builds it, against the SignalR
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoreStatusHubTest {

    @Test
    public void statusPushedOnTheHubReachesTheListener() throws Exception {
        StandIns.start();
        // SupervisorJob, so a failing collector does not cancel the hub's own work. The scope is
        // cancelled in finally.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
        // The store repository is only told the stores' new times; a proxy records them.
        List<Long> updatedStores = new CopyOnWriteArrayList<>();
        LocationDataSource stores = (LocationDataSource) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LocationDataSource.class}, (proxy, method, args) -> {
                    if (method.getName().equals("updateLocationTime")) updatedStores.add((Long) args[0]);
                    return null;
                });
        StoreStatusHub hub = new StoreStatusHub(scope, stores,
                new SignalRConfig(RuntimeEnvironment.getApplication().getString(R.string.store_hub_url)));
        // Copy-on-write, because the collector appends on a default-dispatcher thread while the
        // test reads.
        List<StoreStatusEvent> received = new CopyOnWriteArrayList<>();
        // Collects events on the scope until it is cancelled. The lambda adds each event and
        // returns Unit.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, continuation) -> hub.getEvents().collect((event, c) -> {
                    received.add(event);
                    return Unit.INSTANCE;
                }, continuation));
        // An earlier test's dashboard may still hold a connection in the group: wait for this one's.
        int joined = StandIns.storeHub.groupSize("allStores");
        try {
            hub.start();
            // Both conditions must hold: the hub reports alive, and the group has grown past the
            // count taken before start.
            waitFor(() -> hub.getAliveState().getValue() && StandIns.storeHub.groupSize("allStores") > joined);

            // Takes store 103 offline on the server, whose change the hub then delivers.
            StandIns.setStoreOpen(103, false);

            waitFor(() -> received.stream().anyMatch(e -> e instanceof StoreStatusEvent.RestaurantStatusChange));
            // get cannot fail here, because the wait above already saw a status change.
            RTRestaurantStatus status = received.stream()
                    .filter(e -> e instanceof StoreStatusEvent.RestaurantStatusChange)
                    .map(e -> ((StoreStatusEvent.RestaurantStatusChange) e).getStatus())
                    .findFirst().get();
            assertEquals(103L, status.getRestaurantId());
            assertEquals("Offline", status.getOloStatus());
            // The repository update is waited for separately, since it may land after the event.
            waitFor(() -> updatedStores.contains(103L));
            assertTrue(received.contains(StoreStatusEvent.Connected.INSTANCE));
        } finally {
            hub.stop();
            CoroutineScopeKt.cancel(scope, null);
            // Reopened last, so later tests find store 103 open.
            StandIns.setStoreOpen(103, true);
        }
    }

    /**
     * Polls every 20 ms for up to 30 seconds. A timeout throws AssertionError, so it fails the
     * test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }
}
