package com.seltatix.apps.stock.views.store.storesearch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.seltatix.DrabeLioCoreSDK.Models.Address;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Utils.UserDefaultsHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.data.realm.RealmStore;
import app.location.RealmSetup;
import app.rewards.StoreRepositoryImpl;
import app.store.StoreCache;
import app.store.StoreScheduleCache;
import app.util3.AppHelper;
import io.realm.Realm;

/**
 * J14, store search: before anything is typed, the store locator lists the stores last viewed,
 * newest first, leaving out stores no longer on the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoreLocatorTest {

    @After
    public void dropStore() {
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    private static Store store(long id) {
        Store s = new Store();
        s.setStoreId(id);
        s.setStoreNumber("S" + id);
        s.setName("Store " + id);
        s.setAddress(new Address(id + " Main St", "", "Springfield", "IL", "62701", "US"));
        return s;
    }

    @Test
    public void recentlyViewedStoresComeNewestFirst() {
        RealmSetup.init(RuntimeEnvironment.getApplication(), "app");
        Store first = store(101), gone = store(102), latest = store(103);
        StoreScheduleCache calendars = new StoreScheduleCache();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            r.copyToRealmOrUpdate(new RealmStore(first));
            r.copyToRealmOrUpdate(new RealmStore(latest));
        });
        calendars.cacheSchedules(first, Collections.emptyList());
        calendars.cacheSchedules(latest, Collections.emptyList());
        UserDefaultsHelper.removeValue("recentlyViewedStores");
        AppHelper.addRecentlyViewedStore(first);
        AppHelper.addRecentlyViewedStore(gone);
        AppHelper.addRecentlyViewedStore(latest);

        StoreLocatorViewModel viewModel = new StoreLocatorViewModel(new StoreRepositoryImpl(calendars, new StoreCache()));
        List<List<Store>> seen = new ArrayList<>();
        viewModel.getNearbyStoresLiveData().observeForever(seen::add);
        viewModel.loadNearbyStores();
        long deadline = System.currentTimeMillis() + 5000;
        while (seen.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<Long> ids = new ArrayList<>();
        for (Store s : seen.get(0)) ids.add(s.getStoreId());
        assertEquals(Arrays.asList(103L, 101L), ids);
    }
}
