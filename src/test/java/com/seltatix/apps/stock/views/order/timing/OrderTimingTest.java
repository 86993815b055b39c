/*
 * Checks that a pickup slot chosen on the timing screen becomes the basket's wanted time, both in
 * the app and on the ordering server. The StandIns servers are started, the Olo and master-account
 * clients are wired to them, and a basket for store 102 is created there. A week schedule is built
 * that is open every day from an hour ago to three hours ahead, and SessionViewModel is driven
 * over it. getLoading delivers the offered slot lists and getSearching delivers the completion
 * flags. The test picks the last offered slot, submits it, and then compares the basket's
 * timeWanted in BasketManager and on the server.
 */
package com.seltatix.apps.stock.views.order.timing;

import static com.seltatix.apps.stock.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.StartEndTime;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule;
import com.seltatix.apps.stock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiRequestClient;
import app.api.BasketApi;
import app.api.OloApiClient;
import app.auth.MasterAccountClient;
import app.data.BasketManager;
import app.location.RealmSetup;
import app.model.types.OrderType;
import app.rewards.BasketTimeService;
import app.store.StoreScheduleCache;
import app.ui.SessionViewModel;
import loyalty.LoyaltyBasketService;
import standin.StandIns;

/**
 * J22, choosing the pickup time: the timing screen's view model offers the store's slots for
 * today, and the slot picked "for later" is set on the basket at the ordering stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderTimingTest {

    // College Avenue in the ordering stand-in's seed.
    private static final long STORE = 102;

    @Test
    public void theChosenSlotBecomesTheBasketsTimeWanted() throws Exception {
        StandIns.start();
        Context ctx = RuntimeEnvironment.getApplication();
        RealmSetup.appContext = ctx;
        OloApiClient.getInstance().initialize(ctx, ctx.getString(R.string.oloBaseUrl), "test-key", false);
        ApiRequestClient.configure(MasterAccountClient.getInstance(), OloApiClient.getInstance());
        // BasketManager keeps the first service it is given; other tests give it none.
        Field instance = BasketManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The target is null because the field is static; with it cleared, the init call that
        // follows installs LoyaltyBasketService.
        instance.set(null, null);
        BasketManager.init(new LoyaltyBasketService());

        Store store = new Store();
        store.setStoreId(STORE);
        // The basket is created on the server first so that basketId is real; the final assertion
        // reads the basket back by that id.
        Basket basket = BasketApi.createBasket(STORE, null).toBasket(store, null);
        BasketManager.getInstance().setBasket(basket);
        long now = System.currentTimeMillis();
        StoreSchedule schedule = new StoreSchedule();
        schedule.type = OrderType.Business.label;
        Map<String, StartEndTime> week = new LinkedHashMap<>();
        for (String day : Arrays.asList("mon", "tue", "wed", "thu", "fri", "sat", "sun")) {
            // 3_600_000 ms is one hour, so each day's window runs from now minus 1 h to now plus 3
            // h. Whatever weekday the test runs on, the current time falls inside an open window
            // with later slots left to offer.
            week.put(day, new StartEndTime(new Date(now - 3_600_000), new Date(now + 3 * 3_600_000)));
        }
        schedule.fillValues(week);
        StoreScheduleCache calendars = new StoreScheduleCache();
        calendars.cacheSchedules(store, Collections.singletonList(schedule));

        try {
            SessionViewModel viewModel = new SessionViewModel(new BasketTimeService(calendars));
            List<List<LocalDateTime>> offered = new ArrayList<>();
            List<Boolean> set = new ArrayList<>();
            // observeForever needs no LifecycleOwner, so emissions are captured without an
            // activity; each one is appended, so both lists keep every value delivered.
            viewModel.getLoading().observeForever(offered::add);
            viewModel.getSearching().observeForever(set::add);
            viewModel.start();
            // The slots load asynchronously after start(), so the test polls until at least one
            // list has arrived.
            waitFor(() -> !offered.isEmpty());
            assertFalse("the store's slots are offered", offered.isEmpty());
            assertTrue(viewModel.getItems().getValue());

            // Takes the last entry of the first offered list; a list with a single slot yields
            // that slot.
            LocalDateTime chosen = offered.get(0).get(offered.get(0).size() - 1);
            viewModel.setEnabled(false);
            // The slot is passed as LocalDateTime.toString(), its ISO form, with the enabled flag
            // cleared beforehand.
            viewModel.setQuery(chosen.toString());
            viewModel.onActionClicked();
            waitFor(() -> set.contains(true));

            // The basket stores the time as "yyyyMMdd HH:mm", so a slot at 17:45 is expected as
            // its eight date digits, a space and "17:45".
            String wanted = chosen.format(DateTimeFormatter.ofPattern("yyyyMMdd HH:mm"));
            assertEquals(wanted, BasketManager.getInstance().getBasket().timeWanted);
            assertEquals(wanted, BasketApi.getBasket(basket.basketId).timeWanted);
        } finally {
            // Runs even when an assertion fails, so later tests sharing the BasketManager
            // singleton do not inherit this basket.
            BasketManager.getInstance().setBasket(null);
        }
    }
}
