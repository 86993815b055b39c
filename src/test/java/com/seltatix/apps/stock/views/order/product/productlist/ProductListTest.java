/*
 * Tests how ProductListViewModel answers loadCategories when the basket's store is 102. A view
 * model with a selected category is reloaded while its selected-category or empty-state LiveData
 * is observed. The first view model finds its Bakery selection again with the products filled in.
 * The second selects an id that the loaded menu lacks and gets the NullProductListState instance
 * through a OneShot event. Both view models share one StoreScheduleCache, and each gets its own
 * StoreCache.
 */
package com.seltatix.apps.stock.views.order.product.productlist;

import static com.seltatix.apps.stock.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.apps.stock.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import app.data.BasketManager;
import app.rewards.StoreRepositoryImpl;
import app.store.StoreCache;
import app.store.StoreScheduleCache;
import app.ui.product.NullProductListState;
import app.util3.OneShot;
import standin.StandIns;

/**
 * J18, the product list of a category: when the menu is reloaded, ProductListViewModel shows the
 * reloaded category with its products, or closes the list (empty state) when the category is gone.
 */
@RunWith(AppTestRunner.class)
public class ProductListTest {

    @Test
    public void aMenuReloadKeepsTheCategoryOrEmptiesTheList() {
        // Started inside the test because this class has no class-level setup.
        StandIns.start();
        // College Avenue in the stand-in; its Bakery category (id 12) has two products.
        Store store = new Store();
        store.setStoreId(102);
        store.setStoreOrderId(102);
        Basket basket = new Basket();
        basket.store = store;
        BasketManager.getInstance().setBasket(basket);
        StoreScheduleCache schedules = new StoreScheduleCache();
        try {
            ProductListViewModel viewModel = new ProductListViewModel(new StoreRepositoryImpl(schedules, new StoreCache()));
            // The selected category starts with no products, so a non-empty product list marks the
            // reloaded one.
            viewModel.selectCategory(new ProductCategory(12, "Bakery", "", new ArrayList<>()));
            // Idled so the selection has been applied before observing; the observer's call with
            // the empty category is then filtered out.
            shadowOf(Looper.getMainLooper()).idle();
            List<ProductCategory> reloaded = new ArrayList<>();
            viewModel.getSelectedCategory().observeForever(c -> {
                if (!c.products.isEmpty()) reloaded.add(c);
            });
            viewModel.loadCategories();
            waitFor(() -> !reloaded.isEmpty());
            // Exactly one reloaded category, holding the two Bakery products.
            assertEquals(1, reloaded.size());
            assertEquals(2, reloaded.get(0).products.size());

            ProductListViewModel gone = new ProductListViewModel(new StoreRepositoryImpl(schedules, new StoreCache()));
            // Id 99 is absent from the store's menu.
            gone.selectCategory(new ProductCategory(99, "Seasonal", "", new ArrayList<>()));
            shadowOf(Looper.getMainLooper()).idle();
            List<Object> states = new ArrayList<>();
            // take() reads the event's value, consuming it.
            gone.getEmptyState().observeForever(s -> states.add(((OneShot) s).take()));
            gone.loadCategories();
            waitFor(() -> !states.isEmpty());
            // assertSame because the empty state must be the shared instance, not an equal copy.
            assertSame(NullProductListState.instance, states.get(0));
        } finally {
            // Cleared in finally because the BasketManager basket outlives the test.
            BasketManager.getInstance().setBasket(null);
        }
    }
}
