/*
 * Opens the new-order screen on a basket at store 102 and checks two things: the menu list, and
 * the basket button's path to the basket screen. Each test puts a basket into the shared
 * BasketManager singleton and clears it in a finally block, so a failing assertion does not leave
 * a basket behind for later tests. Store hours are widened once for the whole class.
 */
package com.seltatix.apps.stock.views.order;

import static com.seltatix.apps.stock.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.apps.stock.AppTestRunner;
import com.seltatix.apps.stock.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import com.seltatix.apps.stock.AppTests;
import com.seltatix.apps.stock.views.order.basket.BasketActivity;

import app.api.BasketApi;
import app.data.BasketManager;
import app.data.StoreLocator;
import app.json2.BasketProductModel;
import app.menu.OrderMenuFragment;
import app.ui.binding.BasketFragmentBinding;
import app.model.types.DataSource;
import standin.StandIns;

/**
 * J17, the menu: the new-order screen opened on a basket at a store of the ordering stand-in
 * lists the store's menu in its sections (a category is named "Section|Category" on the menu).
 */
@RunWith(AppTestRunner.class)
public class OrderMenuTest {

    @BeforeClass
    public static void startStandIns() {
        StandIns.start();
        // Hours from 00:00 to 23:59 keep store 102 open whenever the suite runs, so ordering is
        // offered.
        StandIns.setStoreHours(102, "00:00", "23:59");
    }

    @Test
    public void theMenuListsTheStoresCategories() throws Exception {
        Store store = StoreLocator.getInstance().getStoreById(102, DataSource.OriginalData);
        // The basket is created on the StandIns services and set as the current one before the
        // screen is built, because the screen is started with no extras.
        BasketManager.getInstance().setBasket(BasketApi.createBasket(102, null).toBasket(store, null));
        try {
            NewOrderActivity screen = Robolectric.buildActivity(NewOrderActivity.class).setup().get();
            RecyclerView[] list = new RecyclerView[1];
            long deadline = System.currentTimeMillis() + 10000;
            // Polls for up to 10000 ms: each pass idles the main looper and looks for the menu
            // fragment's list. It stops once the list exists, has an adapter and holds at least
            // one item. If the deadline passes first, the assertion below fails, or throws if the
            // list was never found.
            while ((list[0] == null || list[0].getAdapter() == null || list[0].getAdapter().getItemCount() == 0) && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                for (Fragment f : screen.getSupportFragmentManager().getFragments())
                    if (f instanceof OrderMenuFragment && f.getView() != null) list[0] = f.getView().findViewById(R.id.menuItemList);
            }
            assertEquals(2, list[0].getAdapter().getItemCount());
        } finally {
            BasketManager.getInstance().setBasket(null);
        }
    }

    /** J17 to J21: the menu's basket button asks to confirm the store, and its Continue opens the basket. */
    @Test
    public void theBasketButtonConfirmsTheStoreAndOpensTheBasket() throws Exception {
        AppTests.basketAt(102, new BasketProductModel(2003, 1, "", "", "", null));
        try {
            NewOrderActivity screen = Robolectric.buildActivity(NewOrderActivity.class).setup().get();
            // The binding is read from the screen's private field named "binding", so renaming
            // that field breaks this test.
            BasketFragmentBinding views = ReflectionHelpers.getField(screen, "binding");
            waitFor(() -> views.container.getVisibility() == View.VISIBLE);
            views.container.performClick();
            // The store options dialog appears only after the click is processed, and its view
            // must exist before the Continue button can be found in it.
            waitFor(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof StoreOptionsDialogFragment && f.getView() != null));
            StoreOptionsDialogFragment sheet = (StoreOptionsDialogFragment) screen.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof StoreOptionsDialogFragment).findFirst().get();
            sheet.getView().findViewById(R.id.footerMemberButton).performClick(); // "Continue"
            assertEquals(BasketActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        } finally {
            BasketManager.getInstance().setBasket(null);
        }
    }
}
