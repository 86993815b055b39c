/*
 * Verifies that StoreDetailViewModel picks a store's pickup hours by calendar type, not by
 * position. Two calendars are typed with the OrderType.Business and OrderType.Dispatch labels and
 * cached for store 101 with the Dispatch one first. The cache reaches the view model through
 * BasketTimeService. The test expects the pickup LiveData to deliver the Business-typed instance
 * itself.
 */
package com.seltatix.apps.stock.views.store.storedetail;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.model.types.OrderType;
import app.rewards.BasketTimeService;
import app.store.StoreScheduleCache;

/**
 * J16, store details: the hours shown are the store's pickup calendar, not its other calendars.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoreDetailScheduleTest {

    /**
     * Only the type is set; the cache and view model are expected to distinguish calendars by this
     * field alone.
     */
    private static StoreSchedule calendar(String type) {
        StoreSchedule schedule = new StoreSchedule();
        schedule.type = type;
        return schedule;
    }

    @Test
    public void detailsShowThePickupCalendar() {
        Store store = new Store();
        store.setStoreId(101);
        StoreSchedule pickup = calendar(OrderType.Business.label), delivery = calendar(OrderType.Dispatch.label);
        StoreScheduleCache calendars = new StoreScheduleCache();
        calendars.cacheSchedules(store, Arrays.asList(delivery, pickup));

        StoreDetailViewModel viewModel = new StoreDetailViewModel(new BasketTimeService(calendars));
        // A one-element array holds the observed value because the lambda cannot assign a local.
        // The loop idles the main looper until the value is non-null or 5 seconds pass. assertSame
        // then checks that the value is the very object cached, not an equal copy.
        StoreSchedule[] shown = new StoreSchedule[1];
        viewModel.getPickupTimeLiveData().observeForever(s -> shown[0] = s);
        viewModel.loadPickupTime(store);
        long deadline = System.currentTimeMillis() + 5000;
        while (shown[0] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertSame(pickup, shown[0]);
    }
}
