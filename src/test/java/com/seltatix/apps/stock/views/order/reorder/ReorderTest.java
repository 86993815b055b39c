package com.seltatix.apps.stock.views.order.reorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.Observer;

import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct;
import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.apps.stock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.api.ApiRequestClient;
import app.api.BasketApi;
import app.api.OloApiClient;
import app.auth.MasterAccountClient;
import app.data.BasketManager;
import app.data.MenuManager;
import app.location.RealmSetup;
import app.orders.OrderProductEnhanced;
import app.orders.ProductsAdded;
import app.orders.QuantityUnavailable;
import app.rewards.BasketTimeService;
import app.rewards.CartRepositoryImpl;
import app.rewards.StoreRepositoryImpl;
import app.store.StoreCache;
import app.store.StoreScheduleCache;
import app.util3.OneShot;
import loyalty.LoyaltyBasketService;
import loyalty.SavedProductRepository;
import standin.StandIns;

/**
 * J17, reordering from the recent-orders tab: ReOrderViewModel adds a past order's products to
 * the basket on the ordering stand-in, unless they would take the basket past its 10-unit limit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReorderTest {

    private static Object reorder(ReOrderViewModel viewModel, OrderProductEnhanced item) {
        List<Object> seen = new ArrayList<>();
        // The observer first gets the event already held (consumed, so null) and then the new one.
        Observer<OneShot> observer = event -> {
            Object value = event.take();
            if (value != null) seen.add(value);
        };
        viewModel.getErrors().observeForever((Observer) observer);
        viewModel.reorderProducts(Collections.singletonList(item));
        long deadline = System.currentTimeMillis() + 10000;
        while (seen.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        viewModel.getErrors().removeObserver((Observer) observer);
        assertEquals(1, seen.size());
        return seen.get(0);
    }

    @Test
    public void aPastOrderIsAddedWithinTheBasketLimit() throws Exception {
        StandIns.start();
        Context ctx = RuntimeEnvironment.getApplication();
        OloApiClient.getInstance().initialize(ctx, ctx.getString(R.string.oloBaseUrl), "test-key", false);
        ApiRequestClient.configure(MasterAccountClient.getInstance(), OloApiClient.getInstance());
        RealmSetup.appContext = ctx;
        MenuManager.init(new SavedProductRepository());
        BasketManager.init(new LoyaltyBasketService());
        // College Avenue in the stand-in; its menu has the Butter Croissant (chain id 9003).
        Store store = new Store();
        store.setStoreId(102);
        store.setStoreOrderId(102);
        BasketManager.getInstance().setBasket(BasketApi.createBasket(102, null).toBasket(store, null));
        StoreScheduleCache schedules = new StoreScheduleCache();
        ReOrderViewModel viewModel = new ReOrderViewModel(new CartRepositoryImpl(
                new BasketTimeService(schedules), new StoreRepositoryImpl(schedules, new StoreCache())));

        Product croissant = new Product();
        croissant.productId = 2003;
        croissant.chainProductId = 9003;
        OrderProduct line = new OrderProduct();
        line.chainproductid = 9003;
        line.choices = new ArrayList<>();
        line.setName("Butter Croissant");
        try {
            line.quantity = 11;
            assertSame(QuantityUnavailable.INSTANCE, reorder(viewModel, new OrderProductEnhanced(line, croissant, null)));
            assertEquals(0, BasketManager.getInstance().getBasket().products.size());

            line.quantity = 2;
            assertSame(ProductsAdded.INSTANCE, reorder(viewModel, new OrderProductEnhanced(line, croissant, null)));
            List<BasketProduct> products = BasketManager.getInstance().getBasket().products;
            assertEquals(1, products.size());
            assertEquals(2, products.get(0).quantity);
        } finally {
            BasketManager.getInstance().setBasket(null);
        }
    }
}
