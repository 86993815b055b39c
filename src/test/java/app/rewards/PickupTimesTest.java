/*
 * Builds a store whose business calendar runs from an hour ago to two hours from now on every
 * weekday, and puts it in a basket with a 20-minute lead time. BasketTimeService is then asked for
 * pickup times through runBlocking. The slots must fit that window: the first is at or after now
 * plus 20 minutes and inside the following quarter hour, and each later one falls on a
 * quarter-hour minute 15 minutes after the last. The last is no later than closing but within 15
 * minutes of it.
 */
package app.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.StartEndTime;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import app.data.BasketManager;
import app.location.RealmSetup;
import app.model.types.OrderType;
import app.store.StoreScheduleCache;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import loyalty.LoyaltyBasketService;

/**
 * The pickup times the order-timing screen offers (J22): quarter-hour slots from now plus the
 * basket's preparation time up to the store's closing time today.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickupTimesTest {

    @Test
    public void slotsRunEveryQuarterHourFromPreparationTimeToClose() throws Exception {
        // Set first, before the schedule cache and services are created.
        RealmSetup.appContext = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        // Closing two hours out leaves 100 minutes after the preparation time, room for six or
        // seven quarter-hour slots.
        Date close = new Date(now + 2 * 3_600_000);
        Store store = new Store();
        store.setStoreId(201);
        StoreSchedule schedule = new StoreSchedule();
        schedule.type = OrderType.Business.label;
        Map<String, StartEndTime> week = new LinkedHashMap<>();
        for (String day : Arrays.asList("mon", "tue", "wed", "thu", "fri", "sat", "sun")) {
            // Every day gets the same absolute dates, so the result does not depend on which
            // weekday the test runs.
            week.put(day, new StartEndTime(new Date(now - 3_600_000), close));
        }
        schedule.fillValues(week);
        StoreScheduleCache calendars = new StoreScheduleCache();
        calendars.cacheSchedules(store, Collections.singletonList(schedule));

        BasketManager.init(new LoyaltyBasketService()); // as the application does: it lives on in the tests that follow
        Basket basket = new Basket();
        basket.store = store;
        basket.leadEstimateTimeInMins = 20;
        BasketManager.getInstance().setBasket(basket);

        // Truncated to the minute, so a slot on the earliest minute counts as not before it.
        LocalDateTime earliest = LocalDateTime.now().plusMinutes(20).withSecond(0).withNano(0);
        BasketTimeService service = new BasketTimeService(calendars);
        ArrayList<LocalDateTime> times;
        try {
            times = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> service.getPickupTimes(continuation));
        } finally {
            // Cleared in finally because BasketManager outlives this test.
            BasketManager.getInstance().setBasket(null);
        }

        // Converted in the system zone, the same zone LocalDateTime.now uses.
        LocalDateTime closing = close.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime();
        assertFalse(times.isEmpty());
        assertFalse("no slot before the preparation time", times.get(0).isBefore(earliest));
        // Example: at 10:07 the earliest is 10:27 and the first slot 10:30. Any first slot from
        // 10:27 through 10:42 passes.
        assertTrue(times.get(0).isBefore(earliest.plusMinutes(16)));
        for (int i = 0; i < times.size(); i++) {
            assertEquals(0, times.get(i).getMinute() % 15);
            if (i > 0) assertEquals(Duration.ofMinutes(15), Duration.between(times.get(i - 1), times.get(i)));
        }
        LocalDateTime last = times.get(times.size() - 1);
        assertFalse("no slot after closing", last.isAfter(closing));
        // Example: with closing at 12:07 and a last slot of 12:00, the next slot 12:15 would be
        // after closing, so no slot was left out.
        assertTrue(last.plusMinutes(15).isAfter(closing));
    }
}
