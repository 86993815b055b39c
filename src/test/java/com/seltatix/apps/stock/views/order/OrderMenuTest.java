package com.seltatix.apps.stock.views.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.apps.stock.AppTestRunner;
import com.seltatix.apps.stock.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.api.BasketApi;
import app.data.BasketManager;
import app.data.StoreLocator;
import app.menu.OrderMenuFragment;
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
    }

    @Test
    public void theMenuListsTheStoresCategories() throws Exception {
        Store store = StoreLocator.getInstance().getStoreById(102, DataSource.OriginalData);
        BasketManager.getInstance().setBasket(BasketApi.createBasket(102, null).toBasket(store, null));
        try {
            NewOrderActivity screen = Robolectric.buildActivity(NewOrderActivity.class).setup().get();
            RecyclerView[] list = new RecyclerView[1];
            long deadline = System.currentTimeMillis() + 10000;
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
}
