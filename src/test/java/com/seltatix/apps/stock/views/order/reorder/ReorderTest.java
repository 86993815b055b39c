package com.seltatix.apps.stock.views.order.reorder;

import static com.seltatix.apps.stock.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;
import com.seltatix.DrabeLioCoreSDK.Models.OrderChoice;
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct;
import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.SavedProduct;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.apps.stock.AppTestRunner;
import com.seltatix.apps.stock.AppTests;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.api.BasketApi;
import app.data.BasketManager;
import app.data.MenuManager;
import app.data.StoreLocator;
import app.json2.BasketProductModel;
import app.model.types.DataSource;
import app.orders.OrderProductEnhanced;
import app.orders.ProductsAdded;
import app.orders.QuantityUnavailable;
import app.orders.SavedProductEnhanced;
import app.rewards.BasketTimeService;
import app.rewards.CartRepositoryImpl;
import app.rewards.StoreRepositoryImpl;
import app.store.StoreCache;
import app.store.StoreScheduleCache;
import app.util3.OneShot;
import io.realm.Realm;
import standin.StandIns;

/**
 * J17, the recent-orders and saved tabs: ReOrderViewModel adds a past order's products, with their
 * choices, to the basket on the ordering stand-in, unless they would take the basket past its
 * 10-unit limit; the Recent tab lists the member's past orders; a recent order's product is saved
 * as a favourite on the stand-in and removed again.
 */
@RunWith(AppTestRunner.class)
public class ReorderTest {

    // College Avenue in the ordering stand-in's seed.
    private static final long STORE = 102;

    @BeforeClass
    public static void startStandIns() {
        StandIns.start();
    }

    @After
    public void closeBasket() {
        BasketManager.getInstance().setBasket(null);
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    private static ReOrderViewModel openBasket() throws Exception {
        Store store = StoreLocator.getInstance().getStoreById(STORE, DataSource.OriginalData);
        BasketManager.getInstance().setBasket(BasketApi.createBasket(STORE, null).toBasket(store, null));
        StoreScheduleCache schedules = new StoreScheduleCache();
        return new ReOrderViewModel(new CartRepositoryImpl(
                new BasketTimeService(schedules), new StoreRepositoryImpl(schedules, new StoreCache())));
    }

    /** Runs the action and idles the main looper until the live data gets a new value. */
    private static <T> T await(LiveData<T> data, Runnable action) {
        List<T> seen = new ArrayList<>();
        Observer<T> observer = seen::add;
        data.observeForever(observer);
        seen.clear(); // the value held from before
        action.run();
        waitFor(() -> !seen.isEmpty());
        data.removeObserver(observer);
        assertEquals(1, seen.size());
        return seen.get(0);
    }

    private static Object reorder(ReOrderViewModel viewModel, OrderProductEnhanced item) {
        List<Object> seen = new ArrayList<>();
        // The observer first gets the event already held (consumed, so null) and then the new one.
        Observer<OneShot> observer = event -> {
            Object value = event.take();
            if (value != null) seen.add(value);
        };
        viewModel.getErrors().observeForever((Observer) observer);
        viewModel.reorderProducts(Collections.singletonList(item));
        waitFor(() -> !seen.isEmpty());
        viewModel.getErrors().removeObserver((Observer) observer);
        assertEquals(1, seen.size());
        return seen.get(0);
    }

    @Test
    public void aPastOrderIsAddedWithinTheBasketLimit() throws Exception {
        ReOrderViewModel viewModel = openBasket();
        // The Butter Croissant (chain id 9003).
        Product croissant = new Product();
        croissant.productId = 2003;
        croissant.chainProductId = 9003;
        OrderProduct line = new OrderProduct();
        line.chainproductid = 9003;
        line.choices = new ArrayList<>();
        line.setName("Butter Croissant");

        line.quantity = 11;
        assertSame(QuantityUnavailable.INSTANCE, reorder(viewModel, new OrderProductEnhanced(line, croissant, null)));
        assertEquals(0, BasketManager.getInstance().getBasket().products.size());

        line.quantity = 2;
        assertSame(ProductsAdded.INSTANCE, reorder(viewModel, new OrderProductEnhanced(line, croissant, null)));
        List<BasketProduct> products = BasketManager.getInstance().getBasket().products;
        assertEquals(1, products.size());
        assertEquals(2, products.get(0).quantity);

        // A line with a choice comes with its choice: a Caffe Latte with oat milk.
        assertSame(ProductsAdded.INSTANCE, reorder(viewModel, new OrderProductEnhanced(latteWithOatMilk(), latte(), null)));
        assertEquals("Oat milk", BasketManager.getInstance().getBasket().products.get(1).choices.get(0).name);
    }

    @Test
    public void aProductIsSavedAsAFavouriteAndRemovedAgain() throws Exception {
        String email = "fay" + System.nanoTime() + "@example.com";
        StandIns.masterAccount.createAccount(email, "s3cret!1", "Fay", "Lund", 0.0);
        AppTests.signIn(email, "s3cret!1");
        // The member's past order at College Avenue, placed as the app checks out.
        AppTests.pastOrderAt(STORE, new BasketProductModel(2002, 1, "5022", "", "", null));
        ReOrderViewModel viewModel = openBasket();
        // A Caffe Latte with oat milk (chain id 9002, choice 5022) from a recent order.
        Product latte = latte();
        OrderProduct line = latteWithOatMilk();

        // The view model's first load (started when it is made) is over before the user acts; the
        // Recent tab holds the past order.
        waitFor(() -> Boolean.FALSE.equals(viewModel.getLoading().getValue()));
        assertEquals(1, viewModel.getRecentOrders().getValue().size());
        await(viewModel.getRecentOrders(),
                () -> viewModel.reorderOrderProduct(new OrderProductEnhanced(line, latte, null)));
        List<SavedProduct> saved = MenuManager.getInstance().getSavedProducts(DataSource.OriginalData);
        assertEquals(1, saved.size());
        assertEquals("9002", saved.get(0).getProduct().getChainproductid());

        List<SavedProductEnhanced> left = await(viewModel.getSavedProducts(),
                () -> viewModel.removeSavedProduct(new SavedProductEnhanced(saved.get(0), latte)));
        assertEquals(0, left.size());
        assertEquals(0, MenuManager.getInstance().getSavedProducts(DataSource.OriginalData).size());
    }

    /** The menu's Caffe Latte (chain id 9002). */
    private static Product latte() {
        Product latte = new Product();
        latte.productId = 2002;
        latte.chainProductId = 9002;
        return latte;
    }

    /** An order line of one Caffe Latte with oat milk (choice 5022). */
    private static OrderProduct latteWithOatMilk() {
        OrderProduct line = new OrderProduct();
        line.chainproductid = 9002;
        line.quantity = 1;
        line.choices = new ArrayList<>(Collections.singletonList(new OrderChoice("Oat milk", 1, 5022)));
        line.setName("Caffe Latte");
        return line;
    }
}
