/*
 * Checks the outcome StoreViewModel.checkAndSelectStore reports for each combination of store,
 * handoff type and basket state. The helper outcome subscribes to the view model's results, starts
 * the check, pumps the main looper until a result arrives, and returns the unwrapped event. The
 * test sets the app context and BasketManager, then caches two stores in the StoreCache behind a
 * StoreRepositoryImpl. It runs four cases in order, each on a fresh view model. The last case
 * depends on a basket being present, and that basket is cleared again in a finally block.
 */
package com.seltatix.apps.stock.views.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.data.BasketManager;
import app.location.RealmSetup;
import app.model.types.FulfillmentType;
import app.rewards.StoreRepositoryImpl;
import app.store.StoreCache;
import app.store.StoreScheduleCache;
import app.util3.OneShot;
import loyalty.LoyaltyBasketService;
import stores.HandoffModeEvent;
import stores.StoreChosenEvent;
import stores.StoreSelectEvent;
import stores.StoreUnavailableEvent;

/**
 * J15, picking a store: StoreViewModel refuses a store that can't take orders ahead or the chosen
 * handoff, asks to replace an existing basket, and otherwise hands the store on to start the order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoreSelectionTest {

    /**
     * Only the id and the order-ahead flag are set; every other field keeps the Store defaults.
     */
    private static Store store(long id, boolean ordersAhead) {
        Store s = new Store();
        s.setStoreId(id);
        s.setSupportsOrderAhead(ordersAhead);
        return s;
    }

    /**
     * The observer is attached before checkAndSelectStore so that no result is missed, and each
     * emission is unwrapped through OneShot.take(). The main looper is idled repeatedly because
     * the result may be posted later. The 5000 ms deadline turns a missing result into a failed
     * size assertion instead of a hang. Exactly one emission is expected, so a second emission
     * also fails.
     */
    private static Object outcome(StoreViewModel viewModel, Store store, FulfillmentType type) {
        List<Object> seen = new ArrayList<>();
        viewModel.getResultsLiveData().observeForever(o -> seen.add(((OneShot) o).take()));
        viewModel.checkAndSelectStore(store, type);
        long deadline = System.currentTimeMillis() + 5000;
        while (seen.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, seen.size());
        return seen.get(0);
    }

    @Test
    public void aStoreIsCheckedBeforeTheOrderStarts() {
        RealmSetup.appContext = RuntimeEnvironment.getApplication();
        BasketManager.init(new LoyaltyBasketService()); // as the application does: it lives on in the tests that follow
        StoreCache stores = new StoreCache();
        StoreRepositoryImpl repository = new StoreRepositoryImpl(new StoreScheduleCache(), stores);
        // Store 102 cannot order ahead and store 101 can; both are cached so that the repository
        // can resolve either one.
        Store closed = store(102, false), open = store(101, true);
        stores.cacheStore(closed);
        stores.cacheStore(open);

        Object refused = outcome(new StoreViewModel(repository), closed, FulfillmentType.Pickup);
        assertTrue(refused instanceof StoreUnavailableEvent);

        // The order-ahead store with Dispatch handoff yields HandoffModeEvent, not a chosen store.
        Object noDelivery = outcome(new StoreViewModel(repository), open, FulfillmentType.Dispatch);
        assertTrue(noDelivery instanceof HandoffModeEvent);

        Object chosen = outcome(new StoreViewModel(repository), open, FulfillmentType.Pickup);
        assertTrue(chosen instanceof StoreChosenEvent);
        assertEquals(open, ((StoreChosenEvent) chosen).getStore());

        // With a basket present, the same store and Pickup give StoreSelectEvent instead of
        // StoreChosenEvent. The finally block resets the basket to null so that later tests start
        // without one.
        BasketManager.getInstance().setBasket(new Basket());
        try {
            Object replace = outcome(new StoreViewModel(repository), open, FulfillmentType.Pickup);
            assertTrue(replace instanceof StoreSelectEvent);
        } finally {
            BasketManager.getInstance().setBasket(null);
        }
    }
}
