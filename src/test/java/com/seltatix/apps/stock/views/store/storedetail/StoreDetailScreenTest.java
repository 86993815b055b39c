package com.seltatix.apps.stock.views.store.storedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltatix.DrabeLioCoreSDK.Models.Address;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Utils.UserDefaultsHelper;
import com.seltatix.apps.stock.AppTestRunner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.model.types.FulfillmentType;
import app.navigation.StoreNavigationSource;

/**
 * J16, store details: opened from a store list, the details screen shows the store handed to it
 * and remembers the visit, so the store heads the recently viewed list of the store search.
 */
@RunWith(AppTestRunner.class)
public class StoreDetailScreenTest {

    @BeforeClass
    public static void servers() {
        standin.StandIns.start();
    }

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

        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        StoreDetailActivity.start(list, store, false, FulfillmentType.Pickup, StoreNavigationSource.NewOrder);
        Intent opened = shadowOf(list).getNextStartedActivity();
        StoreDetailActivity details = Robolectric.buildActivity(StoreDetailActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shows(details.getWindow().getDecorView(), "Market Street"));
        assertEquals("1001", UserDefaultsHelper.getString("recentlyViewedStores", "").split(",")[0]);
    }
}
