/*
 * Shows stores as swipeable cards over a map, with Nearby, Recent and Favorites tabs plus a text
 * search and a visible-area search. Each load runs as a background subscription and posts its
 * result back to the main thread. There the result is copied into one of four store lists and
 * handed to the adapter shared by both list views, and the map markers are redrawn from the
 * adapter's visible list. Starting a load cancels the earlier subscription of the same kind first,
 * so a newer request replaces the pending one. The static lastLocation and locationPromptShown
 * outlive the fragment instance. The map is attached half a second after the view, so map work
 * waits for googleMap to be non-null.
 */
package com.seltatix.apps.stock.views.store;

import ui.dialog.BaseActivity;
import ui.dialog.LoadingDialog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import rx.Subscription;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.tabs.TabLayout;
import com.seltatix.DrabeLioCoreSDK.Errors.LocationNotFound;
import com.seltatix.DrabeLioCoreSDK.Errors.UserLocationUnknown;
import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Utils.AppUtils;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import com.seltatix.apps.stock.DrabeLioApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import app.analytics2.AnalyticsTracker;
import app.data.BasketManager;
import app.data.StoreLocator;
import app.data.StoreSearchResult;
import app.data.UserSessionManager;
import app.decoration.HorizontalSpacingDecoration;
import app.di.ColorIds;
import app.di.DimenIds;
import app.di.ResourceIds;
import app.di.StringIds;
import app.di.ViewIds;
import app.model.types.AppEvent;
import app.model.types.DataSource;
import app.model.types.FulfillmentType;
import app.navigation2.RadarTracker;
import app.rewards.LocationDataSource;
import app.storelocator.StoreLocatorFragment;
import app.ui.binding.ListScreenBinding2;
import app.util3.AppConstants;
import app.util3.AppHelper;
import app.location.BroadcastUtils;
import app.location.LocationHelper;
import com.google.maps.android.SphericalUtil;
import ui.helpers.DimensionUtils;
import permissions.dispatcher.PermissionUtils;
import app.navigation.StoreNavigationSource;

public class StoreListFragment extends StoreInjectedFragment implements SwipeRefreshLayout.OnRefreshListener, TabLayout.OnTabSelectedListener, OnMapReadyCallback, StoreMarkerManager.OnStoreSelectedListener, GoogleMap.OnMapClickListener, StorePermissionDialog.PermissionDialogListener {
    /**
     * Static, so the first-run permission prompt in onViewCreated appears once per process rather
     * than once per fragment instance.
     */
    public static boolean locationPromptShown = false;
    /**
     * Static last device location, read by fetchNearbyStores and updateMap; it stays null until
     * fetchUserLocation succeeds and keeps its old value when a later lookup throws.
     */
    public static Location lastLocation;
    //ui references
    private ListScreenBinding2 binding;
    /**
     * Kept so onDetach can dismiss the permission dialog that was last stored here.
     */
    private DialogFragment permissionDialog;
    /**
     * Null until onMapReady; updateMap and searchThisArea check for it, while showMarkers and the
     * camera helpers expect it to be set already.
     */
    private GoogleMap googleMap;
    /**
     * Rebuilt on every showMarkers call; selectStoreAt does nothing while it is still null.
     */
    private StoreMarkerManager markerHelper;
    /**
     * One adapter serves both the horizontal card list and the vertical refresh list, so setStores
     * changes what both show.
     */
    StoreAdapter storeAdapter;
    private LinearLayoutManager listLayoutManager;
    /**
     * Backing lists for the Recent, Favorite, Nearby and Search filters; loads clear and refill
     * them in place and never reassign them.
     */
    List recentStores = new ArrayList<>();
    List favoriteStores = new ArrayList<>();
    List nearbyStores = new ArrayList<>();
    List searchResults = new ArrayList<>();
    /**
     * Text search subscription; performSearch replaces it and cancelLoadTask stops it.
     */
    Subscription loadTask;
    /**
     * Recent and favorites load started by loadStoresAsync.
     */
    Subscription listsTask;
    /**
     * Device location lookup started by loadUserLocation.
     */
    Subscription locationTask;
    /**
     * Nearby or basket-area load from runInBackground; each new one cancels the one before.
     */
    Subscription refreshTask;
    /**
     * Visible-area search started by searchInBounds.
     */
    Subscription areaTask;
    /**
     * Starts as cached data; pull to refresh and showNearbyStores switch it to OriginalData for
     * all later loads, and nothing here sets it back.
     */
    DataSource dataSource = DataSource.CachedData;
    /**
     * Written only by setSearchMode; onRefresh reads it to decide whether to rerun the text
     * search.
     */
    private boolean searchMode;
    /**
     * One-shot flag set by requestMapZoom: the next updateStoreList call with mapFrame true fits
     * the camera and clears it.
     */
    boolean pendingBoundsFit = false;
    //data services
    LocationDataSource storeService;

    /**
     * When true, the next loadBasketStore skips the basket store, clears the flag and reloads
     * nearby stores; onDeclined sets it.
     */
    boolean basketStoreSelected = false;
    boolean mobileAppSupported;
    /**
     * Tab titles in order, so position 0 is Nearby, 1 Recent and 2 Favorites, matching the
     * branches in onTabSelected.
     */
    int[] tabTitleIds = {StringIds.nearbyTab, StringIds.recentTab, StringIds.favoritesTab};

    /**
     * Packs the arguments under fixed keys; orderType is stored by its label and fromScreen by its
     * enum name, so neither may be null.
     */
    public static StoreListFragment newInstance(boolean isSelectingStore, FulfillmentType orderType, boolean isMobileAppSupported, StoreNavigationSource fromScreen) {
        StoreListFragment fragment = new StoreListFragment();
        Bundle args = new Bundle();
        args.putBoolean("IsSelectingStoreKey", isSelectingStore);
        args.putString("orderType", orderType.label);
        args.putBoolean("StoreHomePresenter.isMobileAppSupported", isMobileAppSupported);
        args.putString("fromScreen", fromScreen.name());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //apply view binding
        binding = ListScreenBinding2.inflate(inflater, container, false);

        // Copies the argument flag into a field, which showStoreSearch later passes on to the
        // locator screen.
        setMobileAppSupported(isMobileAppSupported());
        setupToolbar(binding.getRoot());

        // The map is added later, so googleMap stays null for the first half second and any load
        // finishing sooner skips map drawing in updateMap.
        showMapAfterDelay(binding.getRoot());
        setupRecyclerViews();

        //allow the options menu to be displayed
        setHasOptionsMenu(true);

        // Receivers are registered on the application context here and unregistered in
        // onDestroyView, so they live exactly as long as the view.
        registerReceivers();

        setupTabs();

        //make the content important for accessibility
        setAccessibilityEnabled(true);

        setupClickListeners();

        return binding.getRoot();
    }

    /**
     * Sets up the top tool bar
     */
    private void setupToolbar(View view) {
        // The cast expects the host to be a BaseActivity; with no activity the toolbar step is
        // skipped.
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            Toolbar toolbar = view.findViewById(ResourceIds.toolbar);
            activity.setSupportActionBar(toolbar);
        }
        // disable the soft keypad input
        binding.includedStatus.searchInput.setFocusableInTouchMode(false);
    }

    /**
     * Makes the map container visible and initializes the map after a short delay.
     */
    private void showMapAfterDelay(View rootView) {
        // make the map frame layout visible
        rootView.findViewById(ResourceIds.mapContainer).setVisibility(View.VISIBLE);
        // A 500 ms delay before adding the map; the Handler is bound to the looper of the calling
        // thread, which is the main thread during onCreateView.
        new Handler().postDelayed(this::initMap, 500);
    }

    /**
     * Initializes the map. Only adds the map fragment if it doesn't exist.
     */
    private void initMap() {
        // The delayed call can run after the fragment has been removed, so it does nothing unless
        // the fragment is still added.
        if (isAdded()) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            // Looked up by tag, so a map fragment already held by the child manager is reused
            // instead of being added twice.
            SupportMapFragment mapFragment = ((SupportMapFragment) childFragmentManager.findFragmentByTag("mapFragment"));
            if (mapFragment == null) {
                mapFragment = new SupportMapFragment();
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.add(ResourceIds.mapContainer, mapFragment, "mapFragment");
                Activity activity = getActivity();
                // The add is committed only while the activity is alive; commitAllowingStateLoss
                // tolerates saved state, and executePendingTransactions attaches the map fragment
                // at once, before getMapAsync.
                if (activity != null && !activity.isFinishing()) {
                    transaction.commitAllowingStateLoss();
                    childFragmentManager.executePendingTransactions();
                }
            }
            // The map is delivered later to onMapReady on this fragment.
            mapFragment.getMapAsync(this);
        }
    }

    private void setupRecyclerViews() {
        // The adapter starts out on the nearby list itself, so refilling nearbyStores in place
        // changes what it holds.
        storeAdapter = new StoreAdapter(nearbyStores, getOrderType(), listener, getFromScreen(), isSelectingStore());
        binding.secondaryList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.secondaryList.setAdapter(storeAdapter);
        // Horizontal card list under the map; its layout manager is kept for scrolling and for
        // reading the visible positions.
        listLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        binding.itemsList.setLayoutManager(listLayoutManager);
        binding.itemsList.setAdapter(storeAdapter);
        binding.itemsList.setHasFixedSize(true);

        // Snapping settles each swipe on one card, so the first completely visible item is the
        // card in view.
        PagerSnapHelper storeSnapHelper = new PagerSnapHelper();
        storeSnapHelper.attachToRecyclerView(binding.itemsList);
        // 10 dp spacing between cards.
        int margin = DimensionUtils.dpToPx(10);
        binding.itemsList.addItemDecoration(new HorizontalSpacingDecoration(0, margin));

        binding.itemsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only when scrolling stops: the fully visible card's store becomes the
                // selected marker and the camera centres on it; with no fully visible card the
                // position is -1, which selectStoreAt ignores.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    selectStoreAt(listLayoutManager.findFirstCompletelyVisibleItemPosition());

                    // The end-reached event fires whenever the first and last fully visible
                    // positions match, e.g. both 3 when only card 3 is fully shown, or both -1
                    // when none is.
                    if (listLayoutManager.findFirstCompletelyVisibleItemPosition() == listLayoutManager.findLastCompletelyVisibleItemPosition()) {
                        AnalyticsTracker.getInstance().trackListEndReached();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        //pull to refresh setup
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(DrabeLioApplication.getInstance(), ColorIds.AppColorPrimary));
        binding.refreshLayout.setEnabled(true);
        // The refresh list starts hidden; onTabSelected shows it only for the Recent and Favorites
        // tabs.
        binding.refreshLayout.setVisibility(View.GONE);
    }

    private void setupTabs() {
        for (int i = 0; i < tabTitleIds.length; i++) {
            TabLayout.Tab tab = binding.tabLayout.newTab().setText(tabTitleIds[i]);
            // The description fills the title, position and count into a format string, e.g. the
            // second tab gets its title with 2 and 3.
            tab.setContentDescription(String.format(getString(StringIds.tabContentDescription), getString(tabTitleIds[i]), i + 1, tabTitleIds.length));
            binding.tabLayout.addTab(tab);
        }
        // The listener is attached after the tabs exist, so selecting the first tab while adding
        // them does not run onTabSelected.
        binding.tabLayout.addOnTabSelectedListener(this);
        // Styles tab 0 as selected to match the tab that TabLayout selects first.
        AppHelper.setTabFonts(binding.tabLayout, 0, ViewIds.selectedTabStyle, ViewIds.unselectedTabStyle);
        //tabs only when logged in, header otherwise
        binding.tabLayout.setVisibility(this.isServiceAvailable() ? View.VISIBLE : View.GONE);
        binding.headerLayout.setVisibility(this.isServiceAvailable() ? View.GONE : View.VISIBLE);
    }

    private void setupClickListeners() {
        binding.includedInfo.enableLocationButton.setOnClickListener(this::onEnableLocationClick); //location permission
        binding.imageView.setOnClickListener(this::onSearchIconClick);
        binding.footerLayout.setOnClickListener(this::onSearchBoxClick);
        binding.backButton.setOnClickListener(this::onNearbyClick);
        binding.actionButton.setOnClickListener(this::onSearchThisAreaClick);
        binding.includedStatus.clearButton.setOnClickListener(this::onClearSearchClick);
        binding.includedStatus.cancelButton.setOnClickListener(this::onCancelSearchClick);
        binding.includedStatus.searchInput.setOnClickListener(this::onSearchFieldClick);
        // The header is shown in place of the tabs for signed-out users and acts as a back button.
        binding.headerLayout.setOnClickListener(this::onBackClick);
    }

    private void onEnableLocationClick(View view) {
        // Unlike the other prompts, the dialog shown here is not stored in permissionDialog.
        StorePermissionDialog.show(getFragmentManager(), this);
    }

    private void onSearchIconClick(View view) {
        openSearch();
    }

    private void onSearchBoxClick(View view) {
        openSearch();
    }

    private void onNearbyClick(View view) {
        showNearbyStores();
    }

    private void onSearchThisAreaClick(View view) {
        searchThisArea();
    }

    private void onClearSearchClick(View view) {
        clearSearch();
    }

    private void onCancelSearchClick(View view) {
        // Cancel leaves search mode and returns to the Nearby tab without starting a new load.
        resetToNearby();
    }

    private void onSearchFieldClick(View view) {
        showStoreSearch();
    }

    private void onBackClick(View view) {
        AnalyticsTracker.getInstance().trackBackPressed();
        // Tracks the event before handing the back press to the activity.
        requireActivity().onBackPressed();
    }

    private void registerReceivers() {
        //listen for location changed
        BroadcastUtils.register(DrabeLioApplication.getInstance(), storeReceiver, AppEvent.StoresUpdated);
        // The search-area action reveals the search-this-area button; the receiver tells the three
        // broadcasts apart by their action.
        BroadcastUtils.registerAction(DrabeLioApplication.getInstance(), storeReceiver, getString(StringIds.showSearchAreaAction));
        //listen for basket changes from other screens
        BroadcastUtils.register(DrabeLioApplication.getInstance(), storeReceiver, AppEvent.BasketStoreChanged);
    }

    @Override
    public void onResume() {
        super.onResume();
        //refresh the store list
        if (!isSearchMode() && LocationHelper.isLocationAvailable(getActivity())) {
            // Only redraws the current lists; no data is reloaded on resume.
            if (storeAdapter != null) {
                storeAdapter.notifyDataSetChanged();
            }
            // ask for location permission if it is missing
            if (PermissionUtils.hasSelfPermissions(getActivity(), "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION") == false) {
                permissionDialog = StorePermissionDialog.show(getFragmentManager(), this);
            }

            //show or hide the enable location banner
            updateLocationPermissionUi(this.storeAdapter.filter);
        }
        //set the title
        TextView titleview = getView().findViewById(ResourceIds.titleBar)
                .findViewById(ResourceIds.titleText);
        // The title is set on every resume, outside the location check; getView is non-null here
        // only because resume falls between onCreateView and onDestroyView.
        titleview.setText(getString(StringIds.storesTitle));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //request permission if its the first prompt
        if (locationPromptShown == false && PermissionUtils.hasSelfPermissions(getActivity(), "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION") == false) {
            permissionDialog = StorePermissionDialog.show(getFragmentManager(), this);
            // Set through the static field, so later instances go straight to loadUserLocation
            // even when permission is still missing.
            locationPromptShown = true;
        } else {
            // Otherwise the location lookup starts the load chain: location first, then the
            // basket-area or nearby stores.
            loadUserLocation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered before binding is cleared, since the receiver's handlers use binding.
        BroadcastUtils.unregister(DrabeLioApplication.getInstance(), storeReceiver);

        // Stops all five background subscriptions together with the view, since their result
        // handlers read binding.
        cancelPendingTasks();

        binding.refreshLayout.setRefreshing(false);
        binding.refreshLayout.destroyDrawingCache();
        binding.refreshLayout.clearAnimation();
        // From here binding is null, so any method that reads it must run between onCreateView and
        // onDestroyView.
        binding = null;
    }

    @Override
    public void onDetach() {
        if (permissionDialog != null) {
            // State loss is allowed because detach can come after the state has been saved.
            permissionDialog.dismissAllowingStateLoss();
        }
        super.onDetach();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handling of the permission result is handed to StoreLocationPermissions with this
        // fragment.
        StoreLocationPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Loads the user location in the background, then the stores.
     */
    void loadUserLocation() {
        //load user location
        cancelLocationTask();
        // The earlier location lookup is cancelled first, so only one runs at a time.
        locationTask = BackgroundTaskUtils.execute(this::fetchUserLocation, this::onLocationLoadError);
    }

    /**
     * Saves current user location. This is saved while app is active for later use with Nearby Stores
     *
     * @throws UserLocationUnknown
     */
    private void fetchUserLocation() throws UserLocationUnknown {
        // Runs off the main thread; if getCurrentLocation throws UserLocationUnknown, lastLocation
        // keeps its previous value and the record and pause calls are skipped.
        lastLocation = LocationHelper.getCurrentLocation(DrabeLioApplication.getInstance());
        //save user location
        storeService.recordLocation(lastLocation);
        RadarTracker.pauseTracking();
    }

    private void onLocationLoadError(Exception exception) {
        // The exception is ignored; the callback goes straight on to the basket check and a store
        // load.
        loadBasketStore();
    }

    /**
     * Loads the stores around the basket store if one is selected, else reloads the nearby stores.
     */
    private void loadBasketStore() {
        //check for any store selected in basket
        Basket basket = BasketManager.getInstance().getBasket();
        // All four must hold: the flag is unset, the screen was opened to pick a store, and the
        // basket has a store. For example, opening the picker with a basket store selects it and
        // loads the stores around it; otherwise, or once the flag is set, the flag is cleared and
        // the nearby stores reload.
        if (basketStoreSelected == false && isSelectingStore() && basket != null && basket.store != null) {
            //load stores around the basket store
            selectedStore = basket.store;
            // Recents and favorites load on listsTask while the basket-area stores load on
            // refreshTask in parallel; the basket-area result fills the nearby list.
            loadStoresAsync(dataSource);
            runInBackground(this::getBasketStores);
        } else {
            basketStoreSelected = false;
            reloadStores(dataSource);
        }
    }

    /**
     * Stores around the basket store
     */
    private List getBasketStores() {
        // Reads the dataSource field at call time, on the background thread.
        return fetchStoresAroundBasket(dataSource);
    }

    private List fetchStoresAroundBasket(DataSource origin) {
        List result;
        try {
            ArrayList basketStores = new ArrayList<>();
            Basket basket = BasketManager.getInstance().getBasket();
            // With no basket store the centre stays at 0,0 and the store list is empty, so the
            // bounds are built from that point and the radius alone.
            double latitude = 0.0d;
            double longitude = 0.0d;
            if (basket != null && basket.store != null) {
                latitude = basket.store.getLatitude();
                longitude = basket.store.getLongitude();
                basketStores.add(basket.store);
            }
            LatLngBounds bounds = AppHelper.buildMapBounds(basketStores, latitude, longitude, StoreLocator.radiusStepMeters);
            // get blocks this background thread until the bounds query finishes.
            StoreSearchResult searchResult = storeService.getInBounds(bounds).get();
            List allStores = searchResult.stores;
            // Capped at 250 stores; subList is a view of the result, e.g. 300 stores give entries
            // 0 to 249.
            result = allStores.subList(0, Math.min(allStores.size(), 250));
        } catch (Exception e) {
            // Any failure, including an interrupted get, yields an empty list, so the nearby list
            // is cleared rather than an error being reported.
            result = new ArrayList();
        }
        return result;
    }

    private void reloadStores(DataSource origin) {
        //load recent/favorites then nearby stores
        loadStores(origin, false);
    }

    void refreshBasketStore() {
        // Runs the same basket check that follows the location lookup.
        loadBasketStore();
    }

    /**
     * Load the stores in parallel
     */
    private void loadStores(DataSource origin, boolean nearbyDone) {
        // Recents and favorites always reload; nearbyDone true skips the nearby fetch, as the
        // stores-updated broadcast does.
        loadStoresAsync(origin);
        //load nearby stores
        if (!nearbyDone) {
            runInBackground(() -> fetchNearbyStores(origin));
        }
    }

    private void cancelRefreshTask() {
        // Each cancel helper unsubscribes only a live subscription and leaves a null or already
        // finished one alone, so it can be called before any task exists.
        if (refreshTask != null && refreshTask.isUnsubscribed() == false) {
            refreshTask.unsubscribe();
        }
    }

    private void cancelLoadTask() {
        if (loadTask != null && loadTask.isUnsubscribed() == false) {
            loadTask.unsubscribe();
        }
    }

    private void cancelLocationTask() {
        if (locationTask != null && locationTask.isUnsubscribed() == false) {
            locationTask.unsubscribe();
        }
    }

    private void cancelListsTask() {
        if (listsTask != null && listsTask.isUnsubscribed() == false) {
            listsTask.unsubscribe();
        }
    }

    private void cancelAreaTask() {
        if (areaTask != null && areaTask.isUnsubscribed() == false) {
            areaTask.unsubscribe();
        }
    }

    private void cancelPendingTasks() {
        // Called from onDestroyView; covers all five subscription fields.
        cancelLocationTask();
        cancelLoadTask();
        cancelRefreshTask();
        cancelAreaTask();
        cancelListsTask();
    }

    /**
     * Load recents and favorites
     */
    private void loadStoresAsync(DataSource dataSource) {
        cancelListsTask();
        // The parameter shadows the field, so the task uses the value passed in, not a later
        // change to dataSource.
        listsTask = BackgroundTaskUtils.execute(() -> loadStoreLists(dataSource));
    }

    /**
     * Load nearby stores
     */
    private List fetchNearbyStores(DataSource origin) {
        List result;
        try {
            // With no known location the query is sent for 0,0 rather than for the default map
            // centre.
            double latitude = 0.0d;
            double longitude = 0.0d;
            if (lastLocation != null) {
                latitude = lastLocation.getLatitude();
                longitude = lastLocation.getLongitude();
            }
            // The provider name is only a label; this Location just carries the coordinates.
            Location location = new Location("Location");
            location.setLongitude(longitude);
            location.setLatitude(latitude);
            // get blocks this background thread until the list of stores near the point arrives.
            List allStores = storeService.recordLocationAsync(location).get();
            // Capped at 250 stores, the same limit as the basket-area load.
            result = allStores.subList(0, Math.min(allStores.size(), 250));

        } catch (Exception e) {
            // Any failure yields an empty list, which then clears the nearby list.
            result = new ArrayList();
        }
        return result;
    }

    private void runInBackground(Callable callable) {
        // The spinner is shown before the task starts; onBackgroundError hides it.
        showProgress();
        // Only one runInBackground task runs at a time, so a nearby load cancels a pending
        // basket-area load and vice versa.
        cancelRefreshTask();
        refreshTask = BackgroundTaskUtils.execute(() -> runCallable(callable), this::onBackgroundError);
    }

    private void runCallable(Callable callable) throws Exception {
        // The result is cast to List, so every callable passed in must return one.
        List result = (List) callable.call();
        // Hands the list to the main thread, where onNearbyLoaded applies it.
        BackgroundTaskUtils.notifyOnMainThread((ex) -> onNearbyLoaded(result, ex));
    }

    /**
     * Callback when the background task fails
     */
    private void onBackgroundError(Exception exception) {
        hideProgress();
    }

    /**
     * List is up with nearby stores
     */
    private void onNearbyLoaded(List result, Exception exception) {

        // Results can arrive after the fragment has left or before the adapter exists; both cases
        // drop them.
        if (!isAdded() || storeAdapter == null) return;

        nearbyStores.clear();
        // Refilled in place because the adapter was built with this same list.
        nearbyStores.addAll(result);

        // While the Recent or Favorite tab is showing, the new nearby list is stored but not
        // shown; any other filter, including Search, switches the display to Nearby.
        if (storeAdapter.filter != AppConstants.HistoryFilter.Favorite &&
                storeAdapter.filter != AppConstants.HistoryFilter.Recent) {
            showStores(result, AppConstants.HistoryFilter.NearBy);
        }
        refreshStoreList(true);
        // Moves the camera to fit the stores or the location and redraws the markers.
        updateMap(null, true);
    }

    private void setLocateButtonVisible(boolean visible) {
        // With no selected store the button is always shown; otherwise visible true hides it
        // (INVISIBLE keeps its space) and false shows it.
        if (selectedStore == null) {
            binding.actionButton.setVisibility(View.VISIBLE);
            return;
        }
        if (visible) {
            binding.actionButton.setVisibility(View.INVISIBLE);
        } else {
            binding.actionButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Basket changes are ignored here; the search-area action reveals the button; any other action
     * reloads recents, favorites and the list from cache without a new nearby fetch.
     */
    BroadcastReceiver storeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!BroadcastUtils.isAction(intent, AppEvent.BasketStoreChanged.label)) {
                if (BroadcastUtils.isAction(intent, getString(StringIds.showSearchAreaAction))) {
                    setLocateButtonVisible(false);
                } else {
                    loadStores(DataSource.CachedData, true);
                }
            }
        }
    };

    @Override
    public void onStoreSelected(Store store) {
        // Called by the marker manager when a marker is picked: the permission banner hides, the
        // store's card scrolls to the front, and with a store now selected the search-area button
        // is hidden.
        AnalyticsTracker.getInstance().trackStoreSelected(store);
        binding.includedInfo.permissionBanner.setVisibility(View.GONE);
        selectedStore = store;
        // indexOf uses Store equality; a store missing from the visible list gives -1 and the
        // scroll stays where it is.
        int index = storeAdapter.visibleStores.indexOf(store);
        if (index >= 0) {
            listLayoutManager.scrollToPositionWithOffset(index, 0);
        }
        storeAdapter.notifyDataSetChanged();
        setLocateButtonVisible(true);
    }

    private void showProgress() {
        binding.animationView.setVisibility(View.VISIBLE);
        // Brought to the front so the animation draws above the map and lists.
        binding.animationView.bringToFront();
        binding.animationView.playAnimation();
    }

    private void hideProgress() {
        binding.animationView.setVisibility(View.GONE);
        binding.animationView.cancelAnimation();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting a tab reruns the selection, e.g. tapping Nearby again redisplays the nearby
        // list.
        onTabSelected(tab);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int tabIndex = tab.getPosition();
        AppHelper.setTabFonts(binding.tabLayout, tabIndex, ViewIds.selectedTabStyle, ViewIds.unselectedTabStyle);
        // A tab switch clears the selected store, so the next marker redraw preselects none.
        selectedStore = null;
        // Tab 0 shows the nearby cards with the banner; tabs 1 and 2 show the vertical refresh
        // list of recents or favorites.
        if (tabIndex == 0) {
            binding.refreshLayout.setVisibility(View.GONE);
            binding.bannerLayout.setVisibility(View.VISIBLE);
            // showStores also updates the empty card and permission banner; the other tabs skip
            // that and set the adapter directly.
            showStores(nearbyStores, AppConstants.HistoryFilter.NearBy);
        } else {
            binding.bannerLayout.setVisibility(View.GONE);
            binding.refreshLayout.setVisibility(View.VISIBLE);
            if (tabIndex == 1) {
                storeAdapter.setStores(recentStores, AppConstants.HistoryFilter.Recent);
                AnalyticsTracker.getInstance().trackRecentTab();
            } else {
                storeAdapter.setStores(favoriteStores, AppConstants.HistoryFilter.Favorite);
                AnalyticsTracker.getInstance().trackFavoritesTab();
            }
        }
        // Also performs a camera fit if requestMapZoom has armed one.
        refreshStoreList(true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onRefresh() {
        //Based on the currently selected category, we can update its data
        binding.refreshLayout.setRefreshing(false);
        // From now on loads ask for original rather than cached data.
        dataSource = DataSource.OriginalData;
        // In search mode the text currently in the box is searched again.
        if (searchMode) {
            performSearch(binding.includedStatus.searchInput.getText().toString());
        } else {
            switch (storeAdapter.filter) {
                case NearBy:
                    // Without location permission Nearby asks for it instead of reloading.
                    if (PermissionUtils.hasSelfPermissions(getActivity(), "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION") == false) {
                        permissionDialog = StorePermissionDialog.show(getFragmentManager(), this);
                    } else {
                        reloadStores(dataSource);
                    }
                    break;
                case Favorite:
                case Recent:
                    // Recent and Favorite reload only their own two lists.
                    loadStoresAsync(dataSource);
                    break;
                case Search:
                default:
                    reloadStores(dataSource);
                    break;
            }
        }
    }

    /*Callback with the loaded favorite and recent stores*/
    private void onRecentAndFavoritesLoaded(List favs, List recent, Exception error) {
        // Same guard as for nearby results: late results are dropped.
        if (!isAdded() || storeAdapter == null) return;
        favoriteStores.clear();
        recentStores.clear();
        // Both lists are replaced in place, but only the one matching the current filter is pushed
        // to the adapter.
        favoriteStores.addAll(favs);
        recentStores.addAll(recent);

        if (storeAdapter.filter == AppConstants.HistoryFilter.Favorite) {
            storeAdapter.setStores(favoriteStores, AppConstants.HistoryFilter.Favorite);
        } else if (storeAdapter.filter == AppConstants.HistoryFilter.Recent) {
            storeAdapter.setStores(recentStores, AppConstants.HistoryFilter.Recent);
        }
        refreshStoreList(true);
    }

    private void refreshStoreList(boolean mapFrame) {
        // Null bounds mean that a pending fit frames the visible stores around the location.
        updateStoreList(null, mapFrame);
    }

    /*Refresh the visible list and fit the map if requested*/
    private void updateStoreList(LatLngBounds bounds, boolean mapFrame) {
        // visibleStores is rebuilt from the adapter's current stores before the redraw; updateMap
        // and selectStoreAt both read visibleStores.
        storeAdapter.visibleStores.clear();
        storeAdapter.visibleStores.addAll(storeAdapter.stores);
        storeAdapter.notifyDataSetChanged();
        //move map
        if (mapFrame && pendingBoundsFit) {
            pendingBoundsFit = false;
            updateMap(bounds, mapFrame);
        }
    }

    /**
     * Use the store at the given index
     */
    private void selectStoreAt(int index) {
        //check valid order and state
        if (storeAdapter != null && storeAdapter.visibleStores != null && storeAdapter.visibleStores.size() > 0 &&
                listLayoutManager != null && markerHelper != null && index >= 0) {
            //find
            Store item = storeAdapter.visibleStores.get(index);
            // Highlights the store's marker, then frames a small box around it with the camera.
            markerHelper.selectStore(item);
            LatLngBounds bounds = getBoundsAround(new LatLng(item.getLatitude(), item.getLongitude()));
            moveCameraToBounds(bounds);
        }
    }

    /**
     * Square around the selected location
     *
     * @param position LatLng center
     * @return LatLngBounds
     */
    public LatLngBounds getBoundsAround(LatLng position) {
        // Each corner lies stepMeters times sqrt 2 from the centre, at bearings 225 and 45; for a
        // 1000 m step that is about 1414 m, so the box is about 2000 m on each side.
        double sideLength = StoreLocator.stepMeters * 1.0d;
        double halfDiagonal = sideLength * Math.sqrt(2); // hypotenuse length
        LatLng southWest = SphericalUtil.computeOffset(position, halfDiagonal, 225);
        LatLng northEast = SphericalUtil.computeOffset(position, halfDiagonal, 45);
        // LatLngBounds takes the south-west corner first.
        return new LatLngBounds(southWest, northEast);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping empty map drops the selection; either way the search-area button ends up
        // visible.
        setLocateButtonVisible(false);
        selectedStore = null;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        //add camera move listener
        map.setOnCameraMoveStartedListener((id) -> onCameraMovedByUser(id));
        //move map to current position. reset bounds
        updateMap(null, true);
        // Sets the description read by accessibility services for the map.
        map.setContentDescription(getString(StringIds.mapContentDescription));
    }

    /**
     * Camera move was started. Values are the following:
     * int REASON_GESTURE = 1;
     * int REASON_API_ANIMATION = 2;
     * int REASON_DEVELOPER_ANIMATION = 3;
     *
     * @param id reason the camera move started
     */
    private void onCameraMovedByUser(int id) {
        //show search button on gesture
        if (id == 1) {
            // Moves started by the app (reasons 2 and 3) leave the button unchanged.
            binding.actionButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Move map to the default position and zoom
     */
    private void moveCameraToUser() {
        Context context = getActivity();
        if (context != null) {
            //move to latlng
            float latitude = getDefaultLatitude();
            float longitude = getDefaultLongitude();

            TypedValue outValue = new TypedValue();
            // resolveRefs true follows resource references through to the final float value.
            context.getResources().getValue(DimenIds.defaultZoom, outValue, true);
            float zoom = outValue.getFloat();

            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom);
            googleMap.moveCamera(update);
        }
    }

    private float getDefaultLongitude() {
        Context context = getActivity();
        if (context != null) {
            TypedValue outValue = new TypedValue();
            context.getResources().getValue(DimenIds.defaultLongitude, outValue, true);
            return outValue.getFloat();
        }
        // Without an activity the default coordinate is 0.
        return 0;
    }

    private float getDefaultLatitude() {
        Context context = getActivity();
        if (context != null) {
            TypedValue outValue = new TypedValue();
            context.getResources().getValue(DimenIds.defaultLatitude, outValue, true);
            return outValue.getFloat();
        }
        return 0;
    }

    /**
     * Move map to show all stores in the bounds.
     */
    private void moveCameraToBounds(LatLngBounds bounds) {
        FragmentActivity fragmentActivity = getActivity();
        if (bounds != null && fragmentActivity != null) {
            // The width is the whole screen and the height is the map dimension; 20 dp of padding
            // keeps the markers off the edges.
            int width = AppUtils.getScreenSize(fragmentActivity).x;
            int height = (int) getResources().getDimension(DimenIds.mapHeight);
            int padding = DimensionUtils.dpToPx(20);//offset from edges of the map in pixels
            CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);
            googleMap.moveCamera(update);
            //move camera to bounds then limit the zoom
            if (googleMap.getCameraPosition().zoom > 15) {
                update = CameraUpdateFactory.zoomTo(15);
                googleMap.moveCamera(update);
            }
        }
    }

    private void showStores(List shops, AppConstants.HistoryFilter filter) {
        // The permission banner is updated for the new filter before the adapter changes.
        updateLocationPermissionUi(filter);
        storeAdapter.setStores(shops, filter);
        // hide the empty card if there are shops
        if (shops != null && !shops.isEmpty()) {
            binding.itemsList.setVisibility(View.VISIBLE);
            binding.cardView.setVisibility(View.GONE);
        } else {
            binding.itemsList.setVisibility(View.GONE);
            binding.cardView.setVisibility(View.VISIBLE);
        }
    }

    private void updateLocationPermissionUi(AppConstants.HistoryFilter filter) {
        // Shown only on Nearby when either location permission is missing; the card list is hidden
        // in that case.
        if (filter == AppConstants.HistoryFilter.NearBy && PermissionUtils.hasSelfPermissions(getActivity(), "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION") == false) {
            //show enable blurb
            binding.includedInfo.permissionBanner.setVisibility(View.VISIBLE);
            if (getActivity() != null && getActivity() instanceof StoresActivity) {
                ((StoresActivity)getActivity()).setHasNearbyStore(true);
            }
            binding.itemsList.setVisibility(View.GONE);
        } else {
            binding.includedInfo.permissionBanner.setVisibility(View.GONE);
        }
    }

    private boolean isServiceAvailable() {
        // Tabs show only for signed-in users.
        return UserSessionManager.getInstance().isLoggedIn();
    }

    @Override
    public void setAccessibilityEnabled(boolean forceHide) {
        // true makes progressLayout important for accessibility; false hides it and its children,
        // as while the locator screen is open.
        if (forceHide) {
            binding.progressLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        } else {
            binding.progressLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }

    public void performSearch(String searchText) {
        // Shows the loading dialog; onSearchError hides it.
        LoadingDialog.show(getActivity());
        //analytics

        AnalyticsTracker.getInstance().trackSearch(searchText);
        //cancel any task
        cancelLoadTask();
        cancelRefreshTask();
        //hide card view
        binding.cardView.setVisibility(View.GONE);
        //show search status
        setSearchMode(true);
        binding.includedStatus.searchInput.setText(searchText);
        // Places the cursor at the end of the text.
        binding.includedStatus.searchInput.setSelection(searchText.length());
        selectedStore = null;
        // The query runs on loadTask, with onSearchError as its callback.
        loadTask = BackgroundTaskUtils.execute(() -> searchStores(searchText), this::onSearchError);

    }

    /*Load stores matching the given query*/
    private void searchStores(String query) throws InterruptedException, ExecutionException {
        // Blocks for the name search; a failure is thrown out of the task.
        StoreSearchResult result = storeService.getByLocationName(query).get();
        BackgroundTaskUtils.notifyOnMainThread(new BackgroundTaskUtils.Callback() {
            @Override
            public void onResult(Exception ex) {
                onSearchLoaded(result, ex);
            }
        });
    }

    private void onSearchLoaded(StoreSearchResult result, Exception ex) {
        // Search results replace the list in place and become the adapter's set.
        searchResults.clear();
        searchResults.addAll(result.stores);
        showStores(searchResults, AppConstants.HistoryFilter.Search);
        // The result's bounds are passed on, but the camera moves only if requestMapZoom has armed
        // a fit.
        updateStoreList(result.bounds, true);
        if (getActivity() != null && getActivity() instanceof StoresActivity) {
            ((StoresActivity)getActivity()).setHasNearbyStore(false);
        }
    }

    private void onSearchError(Exception exception) {
        binding.includedStatus.searchInput.clearFocus();
        binding.includedStatus.focusHolder.requestFocus();
        LoadingDialog.hide();
        // A LocationNotFound cause means no match: an empty search list shows the empty card
        // instead of an error.
        if (exception != null && exception.getCause() instanceof LocationNotFound) {
            if (getActivity() != null && getActivity() instanceof StoresActivity) {
                ((StoresActivity)getActivity()).setHasNearbyStore(true);
            }
            //show an empty search result
            showStores(Collections.emptyList(), AppConstants.HistoryFilter.Search);
        } else if (exception == null && searchResults.isEmpty()) {
            binding.cardView.setVisibility(View.VISIBLE);
            if (getActivity() != null && getActivity() instanceof StoresActivity) {
                ((StoresActivity)getActivity()).setHasNearbyStore(true);
            }
        } else if (exception != null) {
            // Other errors are shown to the user.
            AppHelper.showError(getActivity(), exception);
        }
    }

    /*Load favorite and recent stores*/
    private void loadStoreLists(DataSource origin) throws InterruptedException, ExecutionException {
        // Favorites and then recents are fetched one after the other on this background thread; if
        // either throws, notifyOnMainThread is never reached and both lists keep their previous
        // contents.
        List resultFavorites = fetchStores(origin);
        List resultRecents = fetchStoreList(origin);
        BackgroundTaskUtils.notifyOnMainThread((ex) -> {
            onRecentAndFavoritesLoaded(resultFavorites, resultRecents, ex);
        });
    }

    private List fetchStores(DataSource origin) throws InterruptedException, ExecutionException {
        List result;
        // Signed-out users get an empty favorites list without a service call.
        if (UserSessionManager.getInstance().isLoggedIn()) {
            // The service result is filtered to the screen's order type.
            List fetchedFavorites = storeService.deleteAll(origin).get();
            //filter by order type
            result = AppUtils.filterStoresByType(fetchedFavorites, getOrderType());
        } else {
            result = new ArrayList();
        }
        return result;
    }

    private List fetchStoreList(DataSource origin) throws InterruptedException, ExecutionException {
        List result;
        // Signed-out users get an empty recents list without a service call.
        if (UserSessionManager.getInstance().isLoggedIn()) {
            List fetchedRecents = storeService.getByDataOrigin(origin).get();
            //filter by order type
            result = AppUtils.filterStoresByType(fetchedRecents, getOrderType());
        } else {
            result = new ArrayList();
        }
        return result;
    }

    /**
     * Load all stores within the bounds
     *
     * @throws InterruptedException
     * @throws ExecutionException
     */
    private void loadStoresInBounds(LatLngBounds bounds) throws InterruptedException, ExecutionException {
        // Runs on areaTask's thread; the search result is posted first and the marker redraw
        // without a camera move is posted after it.
        StoreSearchResult result = storeService.getInBounds(bounds).get();
        showStoresOnMap(result);
        BackgroundTaskUtils.notifyOnMainThread(new MapRefreshCallback(this));
    }

    /**
     * Filters the stores by order type and posts the first 250 to the main thread
     */
    private void showStoresOnMap(StoreSearchResult result) {

        // Filtered to the order type first, then capped at 250, e.g. 400 matches of which 300 fit
        // the type give 250.
        List<Store> allStores = AppUtils.filterStoresByType(result.stores, getOrderType());
        List<Store> stores = allStores.subList(0, Math.min(allStores.size(), 250));

        BackgroundTaskUtils.notifyOnMainThread((ex) -> onSearchResults(stores, ex));
    }

    /**
     * Search results load. keep list of last search
     */
    private void onSearchResults(List result, Exception ex) {
        searchResults.clear();
        searchResults.addAll(result);
        showStores(searchResults, AppConstants.HistoryFilter.Search);
        // false never moves the camera, so the map stays on the area the user searched.
        refreshStoreList(false);
        if (getActivity() != null && getActivity() instanceof StoresActivity) {
            ((StoresActivity)getActivity()).setHasNearbyStore(false);
        }
    }

    /**
     * Show all stores within the bounds
     */
    public void searchInBounds(LatLngBounds bounds) {
        // Shows the loading dialog; onAreaSearchError hides it.
        LoadingDialog.show(getActivity());
        binding.cardView.setVisibility(View.GONE);
        // The task is kept in areaTask, so cancelPendingTasks cancels it.
        cancelAreaTask();
        areaTask = BackgroundTaskUtils.execute(() -> loadStoresInBounds(bounds), this::onAreaSearchError);
    }

    /**
     * Update user about search error
     */
    private void onAreaSearchError(Exception ex) {
        LoadingDialog.hide();
        // Errors are shown to the user; with no error and no results the empty card appears.
        if (ex != null) {
            AppHelper.showError(getActivity(), ex);
        } else if (searchResults.isEmpty()) {
            binding.cardView.setVisibility(View.VISIBLE);
            if (getActivity() != null && getActivity() instanceof StoresActivity) {
                ((StoresActivity)getActivity()).setHasNearbyStore(true);
            }
        }
    }

    @Override
    public void onAccepted() {
        // Accepting only refreshes the permission banner.
        updateLocationPermissionUi(storeAdapter.filter);
    }

    @Override
    public void onDeclined() {
        if (isAdded()) {
            // The flag makes the next loadBasketStore reload nearby stores instead of the basket
            // area; the permission request follows.
            basketStoreSelected = true;
            StoreLocationPermissions.requestLocationPermission(this);
        }
    }

    /**
     * Navigate to store locator to handle search all stores
     */
    public void openSearch() {
        showStoreSearch();
    }

    /*Show Store Locator Fragment*/
    private void showStoreSearch() {
        //check if the fragment was already added
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof StoreLocatorFragment) {
                return;
            }
        }
        // progressLayout is hidden from accessibility while the locator covers it; resetSearch
        // restores it.
        setAccessibilityEnabled(false);
        // The current box text, or an empty string, becomes the locator's starting query.
        String query = (binding.includedStatus.searchInput.getText() != null) ? binding.includedStatus.searchInput.getText().toString() : "";
        StoreLocatorFragment nextFragment = StoreLocatorFragment.Companion.newInstance(query, isSelectingStore(), mobileAppSupported, getFromScreen());
        // Added to the back stack under a name so resetSearch can pop it; state loss is allowed.
        getChildFragmentManager()
                .beginTransaction()
                .replace(ResourceIds.searchContainer, nextFragment)
                .addToBackStack("StoreLocatorFragment")
                .commitAllowingStateLoss();
    }

    /*clear edit text in header and open the store search*/
    public void clearSearch() {
        // Empties the box, then opens the locator with an empty query.
        binding.includedStatus.searchInput.setText("");
        showStoreSearch();
    }

    /*Close the store search screen; its query runs next*/
    public void resetSearch() {
        // Pops the locator screen off the child back stack.
        getChildFragmentManager().popBackStack();
        setAccessibilityEnabled(true);
    }

    /*Leave search mode and select the nearby tab*/
    public void resetToNearby() {
        // Clears the search box and selects tab 0; if Nearby is already selected this runs
        // onTabReselected, which redisplays the current nearby list.
        setSearchMode(false);
        TabLayout.Tab tab = binding.tabLayout.getTabAt(0);
        if (tab != null) {
            tab.select();
        }
    }

    void showNearbyStores() {

        setSearchMode(false);
        TabLayout.Tab tab = binding.tabLayout.getTabAt(0);
        if (tab != null) {
            tab.select();
        }

        // Unlike resetToNearby, this then asks for permission or reloads nearby stores from
        // original data.
        if (PermissionUtils.hasSelfPermissions(getActivity(), "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION") == false) {
            permissionDialog = StorePermissionDialog.show(getFragmentManager(), this);
        } else {
            dataSource = DataSource.OriginalData;
            reloadStores(dataSource);
        }
    }

    void searchThisArea() {
        AnalyticsTracker.getInstance().trackSearchThisArea();
        // Needs the map for its visible region; before onMapReady the tap only records the
        // analytics event.
        if (googleMap != null) {
            selectedStore = null;
            binding.actionButton.setVisibility(View.GONE);
            // Searches the bounds currently shown on screen.
            searchInBounds(googleMap.getProjection().getVisibleRegion().latLngBounds);
            setSearchMode(true);
        }
    }

    protected void showMarkers(List items) {
        // Removes every existing marker first; googleMap must already be set.
        googleMap.clear();
        if (items != null) {
            HashMap<String, Store> storeByKey = new HashMap<>();
            HashMap<Long, Marker> markersById = new HashMap<>();
            LatLng location;
            Marker selected = null;
            for (Store item : (List<Store>) items) {
                //check for favorite stores
                int iconResId = StoreMarkerManager.resolveIconRes(item, favoriteStores);
                // The icon is built from the resource id chosen for this store.
                BitmapDescriptor icon = AppHelper.createMarkerIcon(iconResId);
                location = new LatLng(item.getLatitude(), item.getLongitude());
                MarkerOptions options = new MarkerOptions()
                        .position(location)
                        .icon(icon);
                Marker marker = googleMap.addMarker(options);
                if (marker != null) {
                    marker.setTitle(item.getName().concat(getString(StringIds.markerTitleSuffix)));//assistive technology will read this name if the user selects it
                }
                markersById.put(item.getStoreId(), marker);
                //check for selected store
                if (isSelectingStore() && selectedStore != null && selectedStore.getStoreId() == item.getStoreId()) {
                    selected = marker;
                }
                // Keyed by latitude and longitude joined with an underscore, e.g. 51.5_-0.12; two
                // stores at the same point keep only the last one.
                storeByKey.put(item.getLatitude() + "_" + item.getLongitude(), item);
            }
            //link markers to stores
            setupMarkers(storeByKey, markersById, selected);
        }
    }

    private void setupMarkers(HashMap<String, Store> storeByKey, HashMap<Long, Marker> markersById, Marker selectedMarker) {
        // A new manager is made on each redraw and replaces the previous one.
        markerHelper = new StoreMarkerManager(storeByKey, markersById, this.googleMap);
        markerHelper.setStoreSelectedListener(this);
        markerHelper.setMapClickListener(this);

        //select the marker of the current store
        if (selectedMarker != null) {
            // Clicking the marker in code runs the normal selection path.
            markerHelper.onMarkerClick(selectedMarker);
        }
        // Runs after the preselection, so the camera ends up framing the first visible store.
        selectStoreAt(0);
    }

    public void setMobileAppSupported(boolean y1) {
        // Read by showStoreSearch when it builds the locator screen.
        mobileAppSupported = y1;
    }

    /**
     * Flag that the map should fit the stores on the next list refresh
     */
    public void requestMapZoom() {
        // Consumed by the next updateStoreList call with mapFrame true.
        pendingBoundsFit = true;
    }

    /**
     * Move the camera if requested and redraw the markers when the map is ready
     */
    protected void updateMap(LatLngBounds bounds, boolean moveCamera) {
        // Skips silently before the map is ready or the adapter exists; visibleStores is the
        // source of the markers.
        if (googleMap != null && storeAdapter != null && storeAdapter.visibleStores != null) {
            List<Store> items = storeAdapter.visibleStores;
            if (moveCamera) {
                //don't have valid location,move to default or else use current bounds
                if (lastLocation == null && items.isEmpty()) {
                    moveCameraToUser();
                } else if (bounds != null) {
                    // Explicit bounds, such as a search result's, are framed as given.
                    moveCameraToBounds(bounds);
                } else {
                    // Otherwise bounds are built around the location, or the default centre when
                    // there is none, e.g. no location but five visible stores uses the resource
                    // centre together with those stores.
                    double longitude = (lastLocation != null) ? lastLocation.getLongitude() : getDefaultLongitude();
                    double latitude = (lastLocation != null) ? lastLocation.getLatitude() : getDefaultLatitude();
                    bounds = AppHelper.buildMapBounds(items, latitude, longitude, StoreLocator.radiusStepMeters);
                    moveCameraToBounds(bounds);
                }
            }
            // Markers are redrawn even when the camera stays put.
            showMarkers(items);
            // Turns off the map toolbar after each redraw.
            googleMap.getUiSettings().setMapToolbarEnabled(false);
        }
    }

    /**
     * Update the mode
     */
    private void setSearchMode(boolean inSearchMode) {
        // Search mode shows the status bar and makes the header body INVISIBLE; the search text
        // and focus are cleared in both directions.
        binding.includedStatus.getRoot().setVisibility(inSearchMode ? View.VISIBLE : View.GONE);
        binding.includedHeader.bodyLayout.setVisibility(inSearchMode ? View.INVISIBLE : View.VISIBLE);
        //remove any text
        binding.includedStatus.searchInput.setText("");
        binding.includedStatus.searchInput.clearFocus();
        searchMode = inSearchMode;
    }

    private boolean isSearchMode() {
        // The mode is read from the status bar's visibility rather than the searchMode field;
        // setSearchMode changes both together.
        return binding.includedStatus.getRoot().getVisibility() == View.VISIBLE;
    }

    @Override
    public void refreshSearchState() {
        super.refreshSearchState();
        //reset search box
        setSearchMode(isSearchMode());
    }

    void onBasketUpdated() {
        // Basket changes from other screens rerun the basket check and store load.
        loadBasketStore();
    }
}
