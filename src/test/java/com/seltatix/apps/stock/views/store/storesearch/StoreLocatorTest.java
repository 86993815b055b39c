/*
 * Checks the list StoreLocatorViewModel.loadNearbyStores emits when nothing has been typed. Stores
 * 101 and 103 are written to Realm, and store 102 is only recorded as visited. The three visits
 * are recorded oldest first. The expected list is 103, 102, 101, so store 102 must be fetched from
 * the StandIns server by its store number. After each test the Realm is deleted and the recent
 * list removed.
 */
package com.seltatix.apps.stock.views.store.storesearch;

import static org.junit.Assert.assertEquals;

import com.seltatix.DrabeLioCoreSDK.Models.Address;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Utils.UserDefaultsHelper;
import com.seltatix.apps.stock.AppTestRunner;
import com.seltatix.apps.stock.AppTests;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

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
import standin.StandIns;

/**
 * J14, store search: before anything is typed, the store locator lists the stores last viewed,
 * newest first, those no longer on the device read from the ordering stand-in.
 */
@RunWith(AppTestRunner.class)
public class StoreLocatorTest {

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @After
    public void dropStore() {
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        // The stand-in's store numbers are shared with other tests' visits.
        UserDefaultsHelper.removeValue("recentlyViewedStores");
    }

    /**
     * Store numbers are the id plus 900, so id 102 gives "1002".
     */
    private static Store store(long id) {
        Store s = new Store();
        s.setStoreId(id);
        s.setStoreNumber(String.valueOf(id + 900)); // the stand-in's store numbers
        s.setName("Store " + id);
        s.setAddress(new Address(id + " Main St", "", "Springfield", "IL", "62701", "US"));
        return s;
    }

    @Test
    public void recentlyViewedStoresComeNewestFirst() {
        // Realm must be initialised before getDefaultInstance can return the default realm.
        RealmSetup.init(RuntimeEnvironment.getApplication(), "app");
        Store first = store(101), browsed = store(102), latest = store(103);
        StoreScheduleCache calendars = new StoreScheduleCache();
        Realm realm = Realm.getDefaultInstance();
        // Only the first and latest stores are stored on the device; browsed is left out on
        // purpose.
        realm.executeTransaction(r -> {
            r.copyToRealmOrUpdate(new RealmStore(first));
            r.copyToRealmOrUpdate(new RealmStore(latest));
        });
        // The stores kept on the device get empty calendars in the cache handed to the repository;
        // browsed gets none.
        calendars.cacheSchedules(first, Collections.emptyList());
        calendars.cacheSchedules(latest, Collections.emptyList());
        // Clearing first makes the list hold exactly these three visits, recorded in order 101,
        // 102, 103.
        UserDefaultsHelper.removeValue("recentlyViewedStores");
        AppHelper.addRecentlyViewedStore(first);
        AppHelper.addRecentlyViewedStore(browsed);
        AppHelper.addRecentlyViewedStore(latest);

        StoreLocatorViewModel viewModel = new StoreLocatorViewModel(new StoreRepositoryImpl(calendars, new StoreCache()));
        List<List<Store>> seen = new ArrayList<>();
        // Only the first emitted list is inspected.
        viewModel.getNearbyStoresLiveData().observeForever(seen::add);
        viewModel.loadNearbyStores();
        AppTests.waitFor(() -> !seen.isEmpty());

        List<Long> ids = new ArrayList<>();
        for (Store s : seen.get(0)) ids.add(s.getStoreId());
        assertEquals(Arrays.asList(103L, 102L, 101L), ids);
    }
}
