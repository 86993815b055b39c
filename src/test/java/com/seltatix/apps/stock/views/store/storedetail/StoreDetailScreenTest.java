/*
 * Drives the store details screen under AppTestRunner, with the StandIns servers started once for
 * the class. The first test launches StoreDetailActivity through its start method from a plain
 * activity. It checks that the store name appears in the view tree and that the store number
 * becomes the first entry of the recently viewed list. The second test signs in a fresh account
 * with a basket at store 102, then answers two dialogs, saying "Yes" to clearing the cart. It
 * expects an empty basket at store 101 and NewOrderActivity to be started. The third test detaches
 * and reattaches StoreMapFragment twice and checks its call button each time.
 */
package com.seltatix.apps.stock.views.store.storedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltatix.DrabeLioCoreSDK.Models.Address;
import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Utils.UserDefaultsHelper;
import com.seltatix.apps.stock.AppTestRunner;
import com.seltatix.apps.stock.AppTests;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.order.NewOrderActivity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.parceler.Parcels;
import org.robolectric.shadows.ShadowAlertDialog;

import app.api.BasketApi;
import app.data.BasketManager;
import app.data.StoreLocator;
import app.json2.BasketProductModel;
import app.model.types.DataSource;
import app.model.types.FulfillmentType;
import app.navigation.StoreNavigationSource;

/**
 * J16, store details: opened from a store list, the details screen shows the store handed to it
 * and remembers the visit, so the store heads the recently viewed list of the store search.
 */
@RunWith(AppTestRunner.class)
public class StoreDetailScreenTest {

    /**
     * Runs once, before any test of the class.
     */
    @BeforeClass
    public static void servers() {
        standin.StandIns.start();
    }

    /**
     * Searches the view tree depth first and returns true at the first TextView whose text equals
     * the string exactly. contentEquals compares the characters of any CharSequence, including
     * styled text. Views that are neither text views nor groups return false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void detailsShowTheStoreAndRememberTheVisit() {
        Store store = new Store();
        store.setStoreId(101);
        store.setStoreNumber("1001");
        store.setName("Market Street");
        store.setAddress(new Address("100 Market St", "", "San Francisco", "CA", "94105", "US"));

        // A bare Activity serves as the launcher. The intent captured by its shadow is then built
        // into a real StoreDetailActivity, so the extras written by start reach the screen. Idling
        // lets any posted work finish before the checks.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        StoreDetailActivity.start(list, store, false, FulfillmentType.Pickup, StoreNavigationSource.NewOrder);
        Intent opened = shadowOf(list).getNextStartedActivity();
        StoreDetailActivity details = Robolectric.buildActivity(StoreDetailActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shows(details.getWindow().getDecorView(), "Market Street"));
        // The stored value is a comma-separated list. Its first entry must be the store number
        // "1001", not the id 101.
        assertEquals("1001", UserDefaultsHelper.getString("recentlyViewedStores", "").split(",")[0]);
    }

    /** J16: when the cart cannot move to this store, "Yes" on the clear-cart question clears it and orders here. */
    @Test
    public void yesToClearingAnUnmovableCartOrdersHere() throws Exception {
        // The nanoTime suffix makes each run create a new account, so a rerun never collides with
        // an existing email.
        String email = "cart" + System.nanoTime() + "@example.com";
        standin.StandIns.masterAccount.createAccount(email, "s3cret!1", "Cara", "Cart", 0);
        AppTests.signIn(email, "s3cret!1");
        AppTests.basketAt(102, new BasketProductModel(2003, 1, "", "", "", null));
        BasketManager.getInstance().getBasket().basketId = "unknown"; // the ordering stand-in cannot transfer it
        try {
            Activity list = Robolectric.buildActivity(Activity.class).setup().get();
            StoreDetailActivity.start(list, StoreLocator.getInstance().getStoreById(101, DataSource.OriginalData), true, FulfillmentType.Pickup, StoreNavigationSource.NewOrder);
            StoreDetailActivity details = Robolectric.buildActivity(StoreDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            // The submit button raises a first dialog about the cart holding a product of another
            // store, and its positive button is pressed.
            details.findViewById(R.id.dashboardSubmitButton).performClick();
            AlertDialog change = ShadowAlertDialog.getLatestAlertDialog(); // the cart holds a product of another store
            change.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The wait compares dialogs by identity, so it ends only when a different dialog has
            // been shown.
            AppTests.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != change);
            AlertDialog clear = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Starting an order here clears your current cart. Continue?", shadowOf(clear).getMessage().toString());
            // The "Yes" button is found by its text rather than by assuming which slot carries it.
            // Both the positive and the negative slot are checked.
            for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
                if ("Yes".contentEquals(clear.getButton(button).getText())) clear.getButton(button).performClick();
            }
            AppTests.waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);

            // Expected result: the basket now belongs to store 101, the product from store 102 has
            // been dropped, and the server copy of the basket reports vendorId 101.
            Basket basket = BasketManager.getInstance().getBasket();
            assertEquals(101, basket.store.getStoreId());
            assertEquals(0, basket.getTotalProductsCount());
            assertEquals(101, BasketApi.getBasket(basket.basketId).vendorId);
            assertEquals(NewOrderActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        } finally {
            BasketManager.getInstance().setBasket(null);
        }
    }

    /** The store map's view is destroyed and recreated from the back stack, twice. */
    @Test
    public void theStoreMapIsBoundAgainWhenItsViewComesBack() throws Exception {
        // commitNow runs each transaction synchronously, so the view has been destroyed and
        // recreated before the assertion. Detach destroys the view and attach rebuilds it.
        // Repeating this twice checks that binding works on every recreation, not just the first.
        FragmentManager fragments = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        StoreMapFragment map = new StoreMapFragment();
        Bundle args = new Bundle();
        // The store is passed as a Parcels wrapper under the key "store", the argument the
        // fragment reads.
        args.putParcelable("store", Parcels.wrap(StoreLocator.getInstance().getStoreById(101, DataSource.OriginalData)));
        map.setArguments(args);
        fragments.beginTransaction().add(android.R.id.content, map).commitNow();
        for (int i = 0; i < 2; i++) {
            fragments.beginTransaction().detach(map).commitNow();
            fragments.beginTransaction().attach(map).commitNow();
            assertNotNull(map.callButton);
        }
    }
}
