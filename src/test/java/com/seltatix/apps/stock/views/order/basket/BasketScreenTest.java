package com.seltatix.apps.stock.views.order.basket;

import static com.seltatix.apps.stock.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.apps.stock.AppTestRunner;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.order.NewOrderActivity;
import com.seltatix.apps.stock.views.order.timing.OrderTimingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.api.BasketApi;
import app.data.BasketManager;
import app.data.StoreLocator;
import app.di.ResourceIds;
import app.json2.BasketProductModel;
import app.model.types.DataSource;
import standin.StandIns;

/**
 * J21, reviewing the basket: the basket screen opens from the started app on the basket the
 * ordering stand-in holds and lists its product lines; its pickup-time row opens the timing screen
 * (J22), which offers the store's times, and back leads to the menu, whose basket button counts the items.
 */
@RunWith(AppTestRunner.class)
public class BasketScreenTest {

    // Butter Croissant at College Avenue in the ordering stand-in's seed.
    private static final long CROISSANT = 2003, STORE = 102;

    @BeforeClass
    public static void startStandIns() {
        StandIns.start();
        StandIns.setStoreHours(STORE, "00:00", "23:59");
    }

    @Test
    public void theBasketScreenListsTheBasketsLines() throws Exception {
        Store store = StoreLocator.getInstance().getStoreById(STORE, DataSource.OriginalData);
        Basket basket = BasketApi.createBasket(STORE, null).toBasket(store, null);
        basket = BasketApi.addProducts(basket.basketId, new BasketProductModel[]{
                new BasketProductModel(CROISSANT, 2, "", "", "", null)}).withFlags(basket);
        BasketManager.getInstance().setBasket(basket);
        try {
            BasketActivity screen = Robolectric.buildActivity(BasketActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            RecyclerView lines = screen.findViewById(ResourceIds.itemsList);
            assertEquals(1, lines.getAdapter().getItemCount());
            assertFalse(screen.isFinishing());

            screen.findViewById(ResourceIds.pickupTimeLayout).performClick();
            Intent toTiming = shadowOf(screen).getNextStartedActivity();
            assertEquals(OrderTimingActivity.class.getName(), toTiming.getComponent().getClassName());
            // The timing screen opens and offers the store's times.
            OrderTimingActivity timing = Robolectric.buildActivity(OrderTimingActivity.class, toTiming).setup().get();
            Spinner times = timing.findViewById(R.id.selectorSpinner);
            waitFor(() -> times.getAdapter().getCount() > 0);
            assertTrue(times.getAdapter().getCount() > 0);
            screen.onBackPressed();
            Intent toMenu = shadowOf(screen).getNextStartedActivity();
            assertEquals(NewOrderActivity.class.getName(), toMenu.getComponent().getClassName());
            NewOrderActivity menu = Robolectric.buildActivity(NewOrderActivity.class, toMenu).setup().get();
            assertEquals("2", ((TextView) menu.findViewById(ResourceIds.floatingButtonText)).getText().toString());
        } finally {
            BasketManager.getInstance().setBasket(null);
        }
    }
}
