/*
 * Checks DeliveryBannerViewModel's showBanner output for a store and a fulfilment mode, using a
 * real StoreRepositoryImpl with fresh caches and a plain Application. The banner helper builds a
 * new view model for each case, records every value the LiveData emits and idles the main looper
 * until a second value arrives; that second value is the answer.
 */
package com.seltatix.apps.stock.views.order.delivery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.seltatix.DrabeLioCoreSDK.Models.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model.types.FulfillmentType;
import app.rewards.StoreRepositoryImpl;
import app.store.StoreCache;
import app.store.StoreScheduleCache;

/**
 * J23, delivery: a pickup order at a store that delivers offers delivery; a licensed partner store
 * or an order already set to delivery does not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeliveryBannerTest {

    private static Boolean banner(Store store, FulfillmentType mode) {
        DeliveryBannerViewModel viewModel = new DeliveryBannerViewModel(new StoreRepositoryImpl(new StoreScheduleCache(), new StoreCache()));
        List<Boolean> seen = new ArrayList<>();
        viewModel.getShowBanner().observeForever(seen::add);
        viewModel.refreshBanner(store, mode);
        // Idles for at most five seconds, because the refresh may finish off the main thread and
        // post back; the assertion then fails instead of hanging.
        long deadline = System.currentTimeMillis() + 5000;
        while (seen.size() < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly two values are expected, and the second is taken as the result of refreshBanner.
        assertEquals(2, seen.size());
        return seen.get(1);
    }

    @Test
    public void deliveryIsOfferedOnlyWhereItHelps() {
        Store delivering = new Store();
        delivering.setStoreId(101);
        delivering.setSupportsDispatch(true);
        assertEquals(true, banner(delivering, FulfillmentType.Pickup));
        assertEquals(false, banner(delivering, FulfillmentType.Dispatch));

        Store partner = new Store();
        partner.setStoreId(102);
        partner.setSupportsDispatch(true);
        // The same setup as delivering except for the attribute "LP", which alone turns the banner
        // off for pickup.
        partner.setAttributes(Collections.singletonList("LP"));
        assertEquals(false, banner(partner, FulfillmentType.Pickup));
    }
}
