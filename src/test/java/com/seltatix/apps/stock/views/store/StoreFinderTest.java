package com.seltatix.apps.stock.views.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;

import com.seltatix.apps.stock.AppTestRunner;
import com.seltatix.apps.stock.AppTests;
import com.seltatix.apps.stock.PlayServicesApp;
import com.seltatix.apps.stock.PlayServicesMaps;
import com.seltatix.apps.stock.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

import app.data.BasketManager;
import app.data.RecentOrdersManager;
import app.json2.BasketProductModel;
import app.data.StoreLocator;
import app.data.UserSessionManager;
import app.model.types.DataSource;
import app.model.types.FulfillmentType;
import app.rewards.LocationDataSource;
import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.apps.stock.views.order.NewOrderActivity;
import com.seltatix.apps.stock.views.store.storedetail.StoreDetailActivity;
import android.content.Intent;
import app.navigation.StoreNavigationSource;
import app.storelocator.StoreLocatorFragment;
import standin.StandIns;

/**
 * J14, finding a store from the store list the app opens (StoresActivity): with the device at a
 * location, the nearby stores of the ordering stand-in come nearest first with their open or
 * closed state from their calendars; a city searched shows the stores there; without location
 * permission the app's permission dialog asks for it.
 */
@RunWith(AppTestRunner.class)
public class StoreFinderTest {

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @Before
    public void firstVisit() {
        PlayServicesApp.installed = true;
        PlayServicesMaps.lastMap = null;
        StoreListFragment.lastLocation = null;
        StoreListFragment.locationPromptShown = false;
    }

    @After
    public void usualHours() {
        PlayServicesApp.installed = false;
        StandIns.setStoreHours(101, "06:00", "20:00");
        StandIns.setStoreHours(102, "06:00", "20:00");
        StandIns.setStoreOpen(101, true);
        BasketManager.getInstance().setBasket(null);
    }

    static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.yield();
        }
    }

    /** Location permission granted, location on, and the device's last fix at this point. */
    static void deviceAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** The store list as a new pickup order opens it. */
    static StoresActivity openStoreList() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        return Robolectric.buildActivity(StoresActivity.class,
                StoresActivity.createIntent(home, true, FulfillmentType.Pickup, true, false, StoreNavigationSource.NewOrder)).setup().get();
    }

    /** The store cards of the list (a carousel), each as its adapter binds it. */
    static List<View> cardViews(StoresActivity stores) {
        RecyclerView list = stores.findViewById(R.id.itemsList);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> views = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            views.add(holder.itemView);
        }
        return views;
    }

    /** Name and status line of each store card the list shows. */
    static List<String> cards(StoresActivity stores) {
        List<String> shown = new ArrayList<>();
        for (View card : cardViews(stores)) {
            shown.add(((TextView) card.findViewById(R.id.storeName)).getText() + ": "
                    + ((TextView) card.findViewById(R.id.storeStatus)).getText());
        }
        return shown;
    }

    @Test
    public void nearbyStoresComeNearestFirstWithTheirHours() {
        StandIns.setStoreHours(101, "00:00", "23:59");
        // College Avenue opens later: within today unless it is late in the day, else tomorrow.
        boolean early = LocalTime.now().getHour() < 22;
        StandIns.setStoreHours(102, early ? LocalTime.now().plusHours(2).withMinute(0).toString() : "01:00", early ? "23:30" : "02:00");
        deviceAt(37.8044, -122.2712); // Oakland: Berkeley 4 miles, San Francisco 8, Mountain View 35

        StoresActivity stores = openStoreList();
        waitFor(() -> cards(stores).size() == 2);

        List<String> shown = cards(stores);
        assertEquals(2, shown.size());
        assertTrue(shown.get(0), shown.get(0).startsWith("College Avenue: Opens "));
        assertEquals("Market Street: Closes at 11:59 PM", shown.get(1));
        assertEquals(View.GONE, stores.findViewById(R.id.infoPermissionBanner).getVisibility());
    }

    /** J14 and J16: a store closed for the rest of today says on which day and at what time it opens. */
    @Test
    public void aStoreClosedForTheDaySaysWhenItOpensNext() {
        StandIns.setStoreHours(101, "00:00", "00:00");
        deviceAt(37.8044, -122.2712);
        StoresActivity stores = openStoreList();
        waitFor(() -> cards(stores).size() == 2);

        String tomorrow = java.time.LocalDate.now().plusDays(1).getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.US);
        assertEquals("Market Street: Opens " + tomorrow + " 12:00 AM", cards(stores).get(1));
    }

    @Test
    public void aCitySearchedShowsTheStoresThere() {
        deviceAt(37.8044, -122.2712);
        StoresActivity stores = openStoreList();
        waitFor(() -> cards(stores).size() == 2);

        stores.findViewById(R.id.footerLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StoreLocatorFragment search = null;
        for (androidx.fragment.app.Fragment f : stores.storeFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof StoreLocatorFragment) search = (StoreLocatorFragment) f;
        }
        assertNotNull("the search opens", search);
        EditText input = search.requireView().findViewById(R.id.searchBarInput);
        input.setText("Mountain View");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> cards(stores).size() == 1);

        assertEquals(cards(stores).toString(), 1, cards(stores).size());
        assertTrue(cards(stores).get(0), cards(stores).get(0).startsWith("Castro Street: "));
        waitFor(() -> PlayServicesMaps.lastMap != null && PlayServicesMaps.lastMap.markers.size() == 1);
        assertEquals("Castro Street store", PlayServicesMaps.lastMap.markers.get(0).title);
        assertEquals(37.3927, PlayServicesMaps.lastMap.camera.target.latitude, 0.001);
        assertEquals(-122.0794, PlayServicesMaps.lastMap.camera.target.longitude, 0.001);
    }

    @Test
    public void withoutLocationPermissionTheAppAsksForIt() {
        StoresActivity stores = openStoreList();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(stores.getSupportFragmentManager().findFragmentByTag("StorePermissionDialog") instanceof StorePermissionDialog);
    }

    /** Taps the card of the named store and opens the details screen it starts. */
    static StoreDetailActivity openDetails(StoresActivity stores, String name) {
        for (View card : cardViews(stores)) {
            if (name.contentEquals(((TextView) card.findViewById(R.id.storeName)).getText())) card.performClick();
        }
        Intent opened = shadowOf(stores).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), opened.getComponent().getClassName());
        StoreDetailActivity details = Robolectric.buildActivity(StoreDetailActivity.class, opened).setup().get();
        waitFor(() -> ((android.view.ViewGroup) details.findViewById(R.id.dashboardFooterLayout)).getChildCount() == 7);
        return details;
    }

    /** J16 and J15: the details show hours, address and the favourite toggle; favouriting and "order here" reach the ordering stand-in. */
    @Test
    public void detailsFavouriteAndOrderHere() throws Exception {
        String email = "finder" + System.nanoTime() + "@example.com";
        StandIns.masterAccount.createAccount(email, "Secret12", "Fay", "Finder", 0);
        UserSessionManager.getInstance().login(email, "Secret12", "");
        deviceAt(37.8044, -122.2712);
        StoresActivity stores = openStoreList();
        waitFor(() -> cards(stores).size() == 2);

        StoreDetailActivity details = openDetails(stores, "College Avenue");
        assertEquals("2000 College Ave, Berkeley, CA 94704", ((TextView) details.findViewById(R.id.dashboardSubmitLabel)).getText().toString());
        // The week's hours: the stand-in's calendar opens the store every day.
        android.view.ViewGroup hours = details.findViewById(R.id.dashboardFooterLayout);
        for (int i = 0; i < hours.getChildCount(); i++) {
            assertTrue(!"Closed".contentEquals(((TextView) hours.getChildAt(i).findViewById(R.id.timeLabel)).getText()));
        }
        waitFor(() -> PlayServicesMaps.lastMap != null && PlayServicesMaps.lastMap.markers.size() == 1 && "College Avenue".equals(PlayServicesMaps.lastMap.markers.get(0).title));
        assertEquals(37.8597, PlayServicesMaps.lastMap.markers.get(0).position.latitude, 0.0001);
        View favourite = details.findViewById(R.id.dashboardPromoIcon);
        assertEquals(View.VISIBLE, favourite.getVisibility());

        favourite.performClick();
        List<Long> favourites = new ArrayList<>();
        waitFor(() -> {
            favourites.clear();
            for (Store s : StoreLocator.getInstance().getStores(DataSource.OriginalData)) favourites.add(s.getStoreId());
            return favourites.contains(102L);
        });
        assertEquals(Arrays.asList(102L), favourites);

        details.findViewById(R.id.dashboardSubmitButton).performClick();
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent menu = shadowOf(details).getNextStartedActivity();
        assertEquals(NewOrderActivity.class.getName(), menu.getComponent().getClassName());
        Basket basket = BasketManager.getInstance().getBasket();
        assertNotNull("a basket was created", basket.basketId);
        assertEquals(102, basket.store.getStoreId());
    }

    /** J15: a store that takes no orders now offers no way to start one, on its card or its details. */
    @Test
    public void aStoreThatTakesNoOrdersIsRefused() {
        StandIns.setStoreOpen(101, false);
        deviceAt(37.8044, -122.2712);
        StoresActivity stores = openStoreList();
        waitFor(() -> cards(stores).size() == 2);

        View card = cardViews(stores).get(1);
        assertEquals("Market Street", ((TextView) card.findViewById(R.id.storeName)).getText().toString());
        assertTrue(card.findViewById(R.id.orderAheadButton).getVisibility() != View.VISIBLE);

        StoreDetailActivity details = openDetails(stores, "Market Street");
        assertTrue(details.findViewById(R.id.dashboardSubmitButton).getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, details.findViewById(R.id.dashboardProgressText).getVisibility());
    }

    /** J15: a store card's "Start order" starts the order there, here with a licensed partner's notice. */
    @Test
    public void aCardsStartOrderButtonStartsTheOrder() {
        deviceAt(38.5816, -121.4944); // Sacramento: the airport store is run by a licensed partner
        StoresActivity stores = openStoreList();
        waitFor(() -> cards(stores).size() == 1);

        cardViews(stores).get(0).findViewById(R.id.orderAheadButton).performClick();
        waitFor(() -> stores.storeFragment.getParentFragmentManager().findFragmentByTag("LicensedPartnerLimitationDialog") != null);
        assertNotNull(stores.storeFragment.getParentFragmentManager().findFragmentByTag("LicensedPartnerLimitationDialog"));
    }

    /** J14 on the map: a marker per store at its place, the camera on the nearest one, a tapped marker selects its store. */
    @Test
    public void theMapShowsTheStoresAndATappedMarkerSelectsItsStore() throws Exception {
        deviceAt(37.8044, -122.2712);
        StoresActivity stores = openStoreList();
        waitFor(() -> PlayServicesMaps.lastMap != null && PlayServicesMaps.lastMap.markers.size() == 2);
        PlayServicesMaps.ShownMap map = PlayServicesMaps.lastMap;

        List<String> markers = new ArrayList<>();
        for (PlayServicesMaps.ShownMap.ShownMarker m : map.markers) markers.add(m.title + " " + m.position);
        assertEquals(Arrays.asList("College Avenue store lat/lng: (37.8597,-122.254)",
                "Market Street store lat/lng: (37.7936,-122.3958)"), markers);
        assertEquals(37.8597, map.camera.target.latitude, 0.001);
        assertEquals(-122.254, map.camera.target.longitude, 0.001);

        map.tap(map.markers.get(1));
        RecyclerView list = stores.findViewById(R.id.itemsList);
        androidx.recyclerview.widget.LinearLayoutManager shown = (androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager();
        waitFor(() -> shown.findFirstVisibleItemPosition() == 1);
        assertEquals(1, shown.findFirstVisibleItemPosition());
        assertEquals(37.7936, map.camera.target.latitude, 0.001);
        assertEquals(-122.3958, map.camera.target.longitude, 0.001);

        // Dragged to Mountain View, the map offers to search there and finds the store in sight.
        map.drag(new LatLng(37.391, -122.080));
        assertEquals(View.VISIBLE, stores.findViewById(R.id.actionButton).getVisibility());
        stores.findViewById(R.id.actionButton).performClick();
        waitFor(() -> cards(stores).size() == 1);
        assertTrue(cards(stores).toString(), cards(stores).get(0).startsWith("Castro Street: "));
        assertEquals("Castro Street store", map.markers.get(0).title);
    }

    /** With no store near the device, the map shows where the device is. */
    @Test
    public void withNoStoreNearTheMapShowsTheDevice() {
        deviceAt(40.7128, -74.0060);
        openStoreList();
        waitFor(() -> PlayServicesMaps.lastMap != null && Math.abs(PlayServicesMaps.lastMap.camera.target.latitude - 40.7128) < 0.001);

        assertEquals(0, PlayServicesMaps.lastMap.markers.size());
        assertEquals(40.7128, PlayServicesMaps.lastMap.camera.target.latitude, 0.001);
        assertEquals(-74.0060, PlayServicesMaps.lastMap.camera.target.longitude, 0.001);
    }

    /**
     * J14's Recent tab lists the store of the member's past order, Market Street, also when the list
     * reads it from the device while its server load of the past orders runs (the load a pulled-down
     * list leaves running when StoresUpdated has it read the device again).
     */
    @Test
    public void theRecentTabListsThePastOrdersStore() throws Exception {
        String email = "recent" + System.nanoTime() + "@example.com";
        StandIns.masterAccount.createAccount(email, "Secret12", "Rae", "Recent", 0);
        AppTests.signIn(email, "Secret12");
        AppTests.pastOrderAt(101, new BasketProductModel(2002, 1, "", "", "", null));
        RecentOrdersManager.getInstance().getCachedOrders(DataSource.OriginalData); // and on the device
        deviceAt(37.8044, -122.2712);
        StoresActivity stores = openStoreList();
        ((TabLayout) stores.findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitFor(() -> cards(stores).size() == 1);
        assertTrue(cards(stores).toString(), cards(stores).size() == 1 && cards(stores).get(0).startsWith("Market Street: "));

        LocationDataSource service = stores.storeFragment.storeService;
        for (int i = 0; i < 20; i++) {
            CompletableFuture<?> serverLoad = service.getByDataOrigin(DataSource.OriginalData);
            while (!serverLoad.isDone()) {
                List<Store> recent = service.getByDataOrigin(DataSource.CachedData).get();
                assertEquals(1, recent.size());
                assertEquals(101, recent.get(0).getStoreId());
            }
        }
    }
}
