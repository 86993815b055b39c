/*
 * Checks StoreRepositoryImpl's pickup rules against stores and calendars held in in-memory caches.
 * It also checks how StoreLocator orders search results by distance from a device. The
 * repository's suspend functions are called from Java through await, which runs each one under
 * runBlocking. The nearby test uses an anonymous StoreService whose search returns stores out of
 * order, so any ordering in the result comes from the locator.
 */
package app.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.location.Location;

import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.StartEndTime;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.data.StoreLocator;
import app.data.StoreSearchResult;
import app.location.RealmSetup;
import app.model.types.DataSource;
import app.model.types.OrderType;
import app.store.StoreCache;
import app.store.StoreScheduleCache;
import drabelio.service.StoreService;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The rules the store list rests on: a store is open for pickup only inside today's calendar hours
 * and while it is available, and nearby stores come nearest first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoreRulesTest {

    @Before
    public void setUp() {
        // Set before each test, ahead of building the caches.
        RealmSetup.appContext = RuntimeEnvironment.getApplication();
    }

    private static Store store(long id, double lat, double lng) {
        Store s = new Store();
        s.setStoreId(id);
        s.setLatitude(lat);
        s.setLongitude(lng);
        // Every test store supports order ahead, so a refusal below comes from its hours or
        // availability.
        s.setSupportsOrderAhead(true);
        return s;
    }

    /** A pickup calendar with the same hours on every weekday. */
    private static StoreSchedule pickupCalendar(StartEndTime hours) {
        StoreSchedule schedule = new StoreSchedule();
        schedule.type = OrderType.Business.label;
        Map<String, StartEndTime> week = new LinkedHashMap<>();
        // The same StartEndTime object is shared by all seven days.
        for (String day : Arrays.asList("mon", "tue", "wed", "thu", "fri", "sat", "sun")) week.put(day, hours);
        schedule.fillValues(week);
        return schedule;
    }

    private static boolean await(kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super Boolean>, Object> call) throws InterruptedException {
        // runBlocking hands its continuation to call and blocks until the suspend function's
        // Boolean result is ready.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(continuation));
    }

    @Test
    public void pickupIsOpenOnlyInsideTodaysHoursAndWhileAvailable() throws Exception {
        StoreCache stores = new StoreCache();
        StoreScheduleCache calendars = new StoreScheduleCache();
        StoreRepositoryImpl repository = new StoreRepositoryImpl(calendars, stores);
        long now = System.currentTimeMillis();

        Store open = store(101, 37.79, -122.39);
        stores.cacheStore(open);
        // Hours from an hour ago to an hour ahead put now inside today's window, whatever the
        // weekday.
        calendars.cacheSchedules(open, Collections.singletonList(pickupCalendar(new StartEndTime(new Date(now - 3_600_000), new Date(now + 3_600_000)))));
        assertTrue(await(c -> repository.isOpenForPickupNow(101, c)));
        // For each store here, readLocationsSince gives the same answer as the pickup check.
        assertTrue(await(c -> repository.readLocationsSince(101, c)));

        Store noHoursToday = store(102, 37.85, -122.25);
        stores.cacheStore(noHoursToday);
        // A calendar with null start and end: both checks for store 102 come back false.
        calendars.cacheSchedules(noHoursToday, Collections.singletonList(pickupCalendar(new StartEndTime(null, null))));
        assertFalse(await(c -> repository.isOpenForPickupNow(102, c)));
        assertFalse(await(c -> repository.readLocationsSince(102, c)));

        // Store 101 keeps its open hours, and only its availability changes.
        open.setAvailable(false);
        assertFalse("an unavailable store is refused even inside its hours", await(c -> repository.isOpenForPickupNow(101, c)));
        assertFalse(await(c -> repository.isTakingOrdersAhead(101, c)));
    }

    @Test
    public void nearbyStoresComeNearestFirst() {
        Store far = store(103, 37.39, -122.08), near = store(101, 37.79, -122.39), middle = store(102, 37.85, -122.25);
        // The lookups that throw would fail the test if the locator called them, and searchStores
        // supplies the results.
        StoreService service = new StoreService() {
            @Override public List searchStores(double latitude, double longitude, double radius, int limit, String token, String sourceType) {
                // Returned far, middle, near: the reverse of the expected order.
                return new ArrayList<>(Arrays.asList(far, middle, near));
            }
            @Override public Store getStoreById(long id, DataSource ds) { throw new UnsupportedOperationException(); }
            @Override public Store getStoreByName(String name, DataSource ds) { throw new UnsupportedOperationException(); }
            @Override public Store getStoreForOrder(RecentOrder order, DataSource ds) { throw new UnsupportedOperationException(); }
            @Override public Store getStoreForFavorite(FavoriteOrder favorite, DataSource ds) { throw new UnsupportedOperationException(); }
            @Override public List getStores(DataSource ds) { return new ArrayList(); }
            @Override public List getDisclaimers(Store store) { return new ArrayList(); }
            @Override public StoreSchedule[] getStoreSchedules(Store store, int limit, DataSource ds) { return new StoreSchedule[0]; }
            @Override public void favoriteStore(Store store) { }
            @Override public void unfavoriteStore(Store store) { }
            @Override public String getServiceName() { return "stores"; }
            @Override public void initialize() { }
        };
        Location device = new Location("test");
        device.setLatitude(37.7936);
        // From here, store 101 is under half a mile away, 102 about 9 miles and 103 about 33
        // miles.
        device.setLongitude(-122.3958);

        // All three searched stores must come back, sorted nearest first.
        StoreSearchResult result = new StoreLocator(service).findStoresNearLocation(device, 100, "20240101", "20240102", 3);

        List<Store> found = result.stores;
        assertEquals(3, found.size());
        assertEquals(101, found.get(0).getStoreId());
        assertEquals(102, found.get(1).getStoreId());
        assertEquals(103, found.get(2).getStoreId());
        // Also compares the distances themselves, using the same milesToLocation measure, not only
        // the ids.
        assertTrue(found.get(0).milesToLocation(device) < found.get(1).milesToLocation(device));
    }
}
