/*
 * Runs the store picker screen: a map with a swipeable store carousel, plus Recent and Favorites
 * lists that share one StoreAdapter. Lifecycle callbacks bind views and start a location fetch,
 * which loads nearby or basket-area stores; tab lists, nearby results and searches each run in
 * their own cancellable Subscription and post results back to the main thread. The fragment keeps
 * the lists nearbyStores, recentStores, favoriteStores and searchStores, and copies whichever one
 * is active into the adapter. Map markers and camera moves are always rebuilt from the adapter's
 * visibleStores, and broadcasts and tab changes redraw the screen from those same lists.
 */
package com.seltatix.apps.stock.views.store;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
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
import com.google.maps.android.SphericalUtil;
import com.seltatix.DrabeLioCoreSDK.Errors.LocationNotFound;
import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import com.seltatix.DrabeLioCoreSDK.Utils.AppUtils;
import app.model.types.AppEvent;
import app.model.types.DataSource;
import app.model.types.FulfillmentType;
import app.location.LocationHelper;
import app.location.BroadcastUtils;
import app.data.BasketManager;
import app.data.StoreSearchResult;
import app.data.UserSessionManager;
import app.data.StoreLocator;
import com.seltatix.apps.stock.DrabeLioApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.managers.LocationManager;
import app.analytics2.AnalyticsTracker;
import app.util3.AppHelper;
import app.util3.AppConstants;
import ui.dialog.BaseActivity;
import ui.dialog.LoadingDialog;
import com.seltatix.apps.stock.views.store.storesearch.StoreLocatorFragment;
import ui.helpers.DimensionUtils;
import ui.helpers.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Subscription;
import permissions.dispatcher.PermissionUtils;
import app.navigation.StoreNavigationSource;

/**
 * Store picker screen: a map with a horizontal store carousel on the Nearby tab, and a list for
 * the Recent and Favorites tabs. Store lists load on BackgroundTaskUtils background tasks and are applied
 * on the main thread only while the fragment is still added.
 */
public class StoreHomeFragment extends BaseStoreFragment implements SwipeRefreshLayout.OnRefreshListener,
        TabLayout.OnTabSelectedListener, OnMapReadyCallback, StoreMarkerManager.OnStoreSelectedListener, GoogleMap.OnMapClickListener,
        StoreFilterDialog.OnFilterChangedListener, StorePermissionDialog.Listener {
    /**
     * Order must match the positions handled in onTabSelected: 0 is Nearby with the map, 1 is
     * Recent and 2 is Favorites.
     */
    int[] tabTitles = {R.string.storeNearbyTab, R.string.storeTitleRecent, R.string.storeFavTab};

    /**
     * Static, so every instance of this fragment shares the last fix written by
     * fetchCurrentLocation; null until the first fetch succeeds, and updateCamera and
     * fetchNearbyStores each handle the null case.
     */
    public static Location currentLocation;

    /**
     * One adapter feeds both the vertical list and the horizontal carousel, so a setStores call
     * changes what both show.
     */
    StoreAdapter storeAdapter;
    Unbinder unbinder;
    @BindView(R.id.directionBtCont)
    View directionButton;
    @BindView(R.id.noStoreAlert)
    CardView noStoreAlert;
    @BindView(R.id.mLocationDisabledCardView)
    CardView mLocationDisabledCardView;
    @BindView(R.id.store_home_wrapper)
    RelativeLayout store_home_wrapper;
    /**
     * Bound but not used elsewhere in this class.
     */
    @BindView(R.id.filterContainer)
    View mobileOrdersFilterView;
    /**
     * These four lists are owned by the fragment and refilled in place with clear and addAll, so
     * the adapter can keep references to them between loads.
     */
    List<Store> recentStores = new ArrayList<>();
    List<Store> favoriteStores = new ArrayList<>();
    List<Store> nearbyStores = new ArrayList<>();
    List<Store> searchStores = new ArrayList<>();

    @BindView(R.id.main_content)
    View parentLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadingView)
    LottieAnimationView progressBar;
    @BindView(R.id.storesRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.horizontalTableView)
    RecyclerView horizontalRecyclerView;
    @BindView(R.id.searchField)
    EditText searchField;
    @BindView(R.id.searchLocatorToolbar)
    View searchLocatorToolbar;
    @BindView(R.id.searchThisAreaBt)
    View searchThisArea;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.searchResult)
    View searchResults;
    @BindView(R.id.enableService)
    Button mEnableServiceButton;

    @BindView(R.id.toolbarContainer)
    View toolbarContainer;
    @BindView(R.id.storeSearchIcon)
    ImageView storeSearchIcon;
    private GoogleMap map;
    private StoreMarkerManager markerManager;
    private LinearLayoutManager horizontalLayoutManager;

    private boolean searchLocatorActive;

    /**
     * Kept so onDetach can dismiss whichever permission dialog was shown last.
     */
    private DialogFragment permissionDialog;
    boolean selectingStore;
    /**
     * Starts as cached data; onRefresh switches it to OriginalData, and every later basket or
     * nearby load reads that value.
     */
    DataSource dataSource = DataSource.CachedData;

    /**
     * One-shot flag set by markPendingCameraFit and cleared by refreshStoreList when it fits the
     * camera.
     */
    boolean pendingCameraFit = false;


    /**
     * searchStoresByQuery and searchStoresInArea share searchTask, so starting either one cancels
     * whichever of them is still running. loadTabStores runs on tabTask.
     */
    Subscription nearbyTask, searchTask, locationTask, tabTask;

    /**
     * Static, so the first-run permission prompt in onViewCreated is shown at most once while the
     * process lives, even across new fragment instances.
     */
    public static boolean permissionDialogShown;
    /**
     * Registered for three events in registerBroadcastReceivers; one receiver tells them apart by
     * action.
     */
    BroadcastReceiver storeBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A basket store change is received but ignored here.
            if (BroadcastUtils.hasAction(intent, AppEvent.BasketStoreChanged.label))
                return;

            // When a search starts, the search-area and direction buttons are shown again (see
            // setSearchAreaVisible); any other event, such as StoresUpdated, reloads only the
            // Recent and Favorites lists, because isUpdated true skips the nearby fetch.
            if (BroadcastUtils.hasAction(intent, getString(R.string.broadcastStoreSearchStarted)))
                setSearchAreaVisible(false);
            else
                refreshStores(DataSource.CachedData, true);
        }
    };

    /**
     * Fits the camera to bounds in a viewport the width of the screen and the height of the map
     * dimension, with 20 dp padding, and then caps the zoom at 15. For example, a tight square
     * around one store that would fit at zoom 17 ends up at zoom 15.
     */
    private void animateToBounds(LatLngBounds bounds) {
        final Activity activity = getActivity();
        if (bounds != null && activity != null) {
            CameraUpdate camera = CameraUpdateFactory.newLatLngBounds(bounds,
                    AppUtils.getScreenSize(activity).x,
                    (int) getResources().getDimension(R.dimen.mapHeightStoreHome), DimensionUtils.dpToPx(20));

            // moveCamera is used rather than animateCamera, so the map jumps and the zoom can be
            // read back at once.
            map.moveCamera(camera);

            if (map.getCameraPosition().zoom > 15) {
                camera = CameraUpdateFactory.zoomTo(15.0f);
                map.moveCamera(camera);
            }
        }
    }

    /**
     * Registered on the application context, so onDestroyView unregisters with that same context.
     */
    private void registerBroadcastReceivers() {
        BroadcastUtils.registerForEvent(DrabeLioApplication.getInstance(), this.storeBroadcastReceiver, AppEvent.StoresUpdated);
        BroadcastUtils.registerForAction(DrabeLioApplication.getInstance(), this.storeBroadcastReceiver, getString(R.string.broadcastStoreSearchStarted));
        BroadcastUtils.registerForEvent(DrabeLioApplication.getInstance(), this.storeBroadcastReceiver, AppEvent.BasketStoreChanged);
    }

    /**
     * Called when the carousel stops scrolling. The first fully visible card decides which store
     * is highlighted and where the map is centered.
     */
    private void centerOnSelectedStore() {
        if (this.storeAdapter != null) {
            List<Store> stores = this.storeAdapter.visibleStores;
            if (stores != null && stores.size() > 0 && horizontalLayoutManager != null && markerManager != null) {
                int selectedStoreIndex = horizontalLayoutManager.findFirstCompletelyVisibleItemPosition();
                // findFirstCompletelyVisibleItemPosition returns a negative value when no card is
                // fully on screen, and that case is skipped.
                if (selectedStoreIndex >= 0) {
                    Store anchorStore = storeAdapter.visibleStores.get(selectedStoreIndex);
                    markerManager.highlightStore(anchorStore);
                    // Centers on a square around the store from boundsAround instead of a single
                    // point, so animateToBounds picks the zoom, which is capped at 15.
                    animateToBounds(boundsAround(new LatLng(anchorStore.getLatitude(), anchorStore.getLongitude())));
                }
            }
        }
    }

    /**
     * Shows the location-disabled card only on the Nearby list and only while PermissionUtils
     * reports the location permissions as not granted; every other tab, and the granted case, hide
     * it.
     */
    private void updateLocationWarning(AppConstants.HistoryFilter screenSource) {
        if (screenSource == AppConstants.HistoryFilter.NearBy && !PermissionUtils
                .hasSelfPermissions(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            mLocationDisabledCardView.setVisibility(View.VISIBLE);
            // StoresActivity is told there is something to show in that case; for any other host
            // activity only the card changes.
            if (getActivity() != null && getActivity() instanceof StoresActivity) {
                ((StoresActivity) getActivity()).setHasNearbyStore(true);
            }
        } else {
            mLocationDisabledCardView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new StoreMarkerManager each time the markers are rebuilt, because map.clear in
     * addStoreMarkers drops the old markers it referred to.
     */
    private void setupMarkerManager(HashMap<String, Store> markerStoresByLatLng, HashMap<Long, Marker> runningMarkerIds, Marker selectedMarker) {
        markerManager = new StoreMarkerManager(markerStoresByLatLng, runningMarkerIds, map);
        markerManager.setOnStoreSelectedListener(StoreHomeFragment.this);
        markerManager.setOnMapClickListener(StoreHomeFragment.this);
        // Replays a click on the marker of the selected store so its highlight comes back after
        // the rebuild.
        if (selectedMarker != null)
            markerManager.onMarkerClick(selectedMarker);
    }

    private void checkLocationPermission() {
        if (getActivity() != null && LocationHelper.isLocationModeOn(getActivity())) {
            if (map != null && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            }
        }
    }

    /**
     * Sets the adapter's list and tab filter and hides the carousel when there is nothing to swipe
     * through; a null or empty list gives GONE.
     */
    private void showStoresInList(List<Store> stores, AppConstants.HistoryFilter screenSource) {
        updateLocationWarning(screenSource);
        this.storeAdapter.setStores(stores, screenSource);

        if (stores != null && !stores.isEmpty()) {
            horizontalRecyclerView.setVisibility(View.VISIBLE);
        } else {
            horizontalRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * With no selected store, both controls are shown whatever the argument. With a selected
     * store, true makes them INVISIBLE (they keep their layout space) and false shows them.
     */
    private void setSearchAreaVisible(final boolean visible) {
        if (this.selectedStore == null) {
            this.searchThisArea.setVisibility(View.VISIBLE);
            this.directionButton.setVisibility(View.VISIBLE);
            return;
        }

        if (visible) {
            this.searchThisArea.setVisibility(View.INVISIBLE);
            this.directionButton.setVisibility(View.INVISIBLE);
        } else {
            this.searchThisArea.setVisibility(View.VISIBLE);
            this.directionButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The content description gives the title, the one-based position and the total; the second
     * tab gets 2 and 3.
     */
    private void setupTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab().setText(tabTitles[i]);
            tab.setContentDescription(String.format(getString(R.string.store_tab_format_description), getString(tabTitles[i]), (i + 1), tabTitles.length));
            tabLayout.addTab(tab);
        }
        // The listener is added only after all tabs exist, so adding the first tab, which
        // TabLayout selects on its own, does not call onTabSelected during setup.
        tabLayout.addOnTabSelectedListener(this);
        AppHelper.styleTabs(tabLayout, 0, R.font.tab_font_selected, R.font.tab_font_unselected);
    }

    /**
     * Assumes the host is a BaseActivity; the cast would fail with any other activity.
     */
    private void setupToolbar(View view) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar((Toolbar) view.findViewById(R.id.toolbar));
        }
        // With touch focus off, a tap on the field reaches the searchField click handler, which
        // opens the store locator instead of the keyboard.
        searchField.setFocusableInTouchMode(false);
    }

    private void setupRecyclers() {
        storeAdapter = new StoreAdapter(this, this.nearbyStores, this.getOrderType());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(storeAdapter);

        // The carousel scrolls sideways and, through the snap helper below, settles on one card at
        // a time.
        horizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        horizontalRecyclerView.setLayoutManager(horizontalLayoutManager);
        horizontalRecyclerView.setAdapter(storeAdapter);
        horizontalRecyclerView.setHasFixedSize(true);

        androidx.recyclerview.widget.LinearSnapHelper snapHelper = new androidx.recyclerview.widget.LinearSnapHelper();
        snapHelper.attachToRecyclerView(horizontalRecyclerView);
        horizontalRecyclerView.addItemDecoration(new SpacingItemDecoration(0, DimensionUtils.dpToPx(10)));
        horizontalRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The map only recenters once the carousel has fully settled, not on each scroll
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    centerOnSelectedStore();
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(DrabeLioApplication.getInstance(), R.color.colorPrimary));
        swipeRefreshLayout.setEnabled(true);
        // The pull-to-refresh wrapper starts hidden because the Nearby tab is shown first;
        // onTabSelected shows it for Recent and Favorites.
        swipeRefreshLayout.setVisibility(View.GONE);
    }

    /**
     * Skipped when the fragment is detached, since the child fragment manager needs a host.
     */
    private void showFilterSheet() {
        if (getActivity() != null)
            StoreFilterDialog.show(getChildFragmentManager(), this, selectingStore);
    }

    private void showProgress() {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.VISIBLE);
            // bringToFront keeps the animation above the map and lists, which are laid out in the
            // same parent.
            this.progressBar.bringToFront();
            this.progressBar.playAnimation();
        }
    }

    /*Store Locator Functions*/
    private void setSearchLocatorVisible(final boolean visible) {
        // Swaps the main toolbar for the search toolbar; the main one becomes INVISIBLE when
        // hidden, so it keeps its space.
        int searchLocatorVisibility = (visible) ? View.VISIBLE : View.GONE;
        searchLocatorToolbar.setVisibility(searchLocatorVisibility);
        int visibility = (visible) ? View.INVISIBLE : View.VISIBLE;
        toolbarContainer.setVisibility(visibility);
        // The field is cleared on both open and close; searchStoresByQuery sets its text again
        // after calling this.
        searchField.setText("");
        searchField.clearFocus();

        // onRefresh reads this flag to decide whether pull-to-refresh reruns the text search.
        this.searchLocatorActive = visible;
    }

    /**
     * Both buttons close the search toolbar and return to the Nearby tab, which triggers
     * onTabSelected.
     */
    @OnClick
    public void cancelButton() {
        this.setSearchLocatorVisible(false);
        tabLayout.getTabAt(0).select();
    }

    @OnClick
    void directionButton() {
        this.setSearchLocatorVisible(false);
        tabLayout.getTabAt(0).select();
        // Only asks for location when PermissionUtils reports the permissions as missing;
        // otherwise it just returns to the Nearby map.
        if (!PermissionUtils
                .hasSelfPermissions(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissionDialog = StorePermissionDialog.show(getFragmentManager(), this);
        }
    }

    @OnClick
    public void onSearchClicked() {
        showStoreLocator();
    }

    @OnClick
    public void searchField() {
        showStoreLocator();
    }

    /**
     * Builds a square around anchorPoint with a half-side of StoreLocator.stepMeters. Its
     * corners lie radius·√2 away, on headings 225 (southwest) and 45 (northeast). A radius of 1000
     * gives about 1414 to each corner.
     */
    public LatLngBounds boundsAround(LatLng anchorPoint) {
        // Half the square's side is StoreLocator.searchRadius; the multiplication by 1.0 makes the
        // product a double before the √2 factor.
        double distanceToCorner = StoreLocator.searchRadius * 1.0 * Math.sqrt(2);
        LatLng southWest = SphericalUtil.computeOffset(anchorPoint, distanceToCorner, 225);
        LatLng northEast = SphericalUtil.computeOffset(anchorPoint, distanceToCorner, 45);
        return new LatLngBounds(southWest, northEast);
    }

    /**
     * Keeps the search toolbar in step with its own current visibility, and so also resets the
     * text field and searchLocatorActive; before views are bound the toolbar is null and nothing
     * happens.
     */
    @Override
    public void refreshSearchLocatorState() {
        super.refreshSearchLocatorState();
        if (searchLocatorToolbar != null) {
            setSearchLocatorVisible(isSearchLocatorVisible());
        }
    }

    /**
     * Opens StoreLocatorFragment over R.id.container, seeded with the current search text and the
     * screen's mode flags.
     */
    private void showStoreLocator() {
        List<Fragment> frags = getChildFragmentManager().getFragments();
        // Returns early if a locator is already among the child fragments, so repeated taps do not
        // stack several copies.
        if (frags != null) {
            for (Fragment frag : frags) {
                if (frag instanceof StoreLocatorFragment)
                    return;
            }
        }
        // Hides this screen and its children from screen readers while the locator covers it;
        // closeStoreLocator turns this back on.
        setAccessibilityImportant(false);

        Fragment f = StoreLocatorFragment.newInstance(searchField.getText() == null ? "" : searchField.getText().toString(), isOrderFlow(), this.selectingStore, getFromScreen());
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, f)
                .addToBackStack("StoreLocatorFragment")
                .commitAllowingStateLoss();
    }

    /**
     * Closes the store locator opened by showStoreLocator and makes this screen important for
     * accessibility again.
     */
    public void closeStoreLocator() {
        getChildFragmentManager().popBackStack("StoreLocatorFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        setAccessibilityImportant(true);
    }

    /**
     * Does nothing when there is no host activity or no view has focus.
     */
    public void hideKeyboard() {
        View focus = getActivity() == null ? null : getActivity().getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Read from the toolbar's visibility, so it is false whenever views are not bound.
     */
    private boolean isSearchLocatorVisible() {
        return (searchLocatorToolbar != null && searchLocatorToolbar.getVisibility() == View.VISIBLE);
    }

    @OnClick
    public void filterButton() {
        showFilterSheet();
    }

    @OnClick
    public void searchClear() {
        searchField.setText("");
        showStoreLocator();
    }

    /**
     * Clears the selection, hides the button and searches exactly the region the map shows now,
     * then switches to the search toolbar. Does nothing until onMapReady has set map.
     */
    @OnClick
    void searchThisArea() {
        if (map != null) {
            this.selectedStore = null;
            this.searchThisArea.setVisibility(View.GONE);
            LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
            this.searchStoresInArea(bounds);
            this.setSearchLocatorVisible(true);
        }
    }

    /**
     * reloadBasketStores and onLocationFallback both rerun the same basket-or-nearby load.
     */
    void reloadBasketStores() {
        loadBasketOrCachedStores();
    }

    void onLocationFallback() {
        loadBasketOrCachedStores();
    }

    /**
     * orderType and analyticsFromScreen must be non-null. They are stored as orderType.label and as
     * the enum name.
     */
    public static StoreHomeFragment newInstance(boolean isSelectingStore, FulfillmentType orderType, boolean isMobileAppSupported, StoreNavigationSource analyticsFromScreen) {
        // The argument keys are string literals here; anything that reads them must use the same
        // spellings.
        StoreHomeFragment fragment = new StoreHomeFragment();
        Bundle args = new Bundle();
        args.putBoolean("IsSelectingStoreKey", isSelectingStore);
        args.putString("orderType", orderType.label);
        args.putBoolean("StoreHomePresenter.isMobileAppSupported", isMobileAppSupported);
        args.putString("fromScreen", analyticsFromScreen.name());
        fragment.setArguments(args);
        return fragment;
    }

    private void hideProgress() {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
            this.progressBar.cancelAnimation();
        }
    }

    /**
     * The map container is shown right away, but the SupportMapFragment is only added 500 ms
     * later; the isAdded check stops that delayed work after the fragment has left its host.
     */
    private void setupMapFragment(View view) {
        view.findViewById(R.id.mapContainer).setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded())
                    return;

                FragmentManager manager = getChildFragmentManager();
                // Reuses a map fragment already registered under the tag, so a recreated view does
                // not gain a second map.
                SupportMapFragment mapFragment = (SupportMapFragment) manager.findFragmentByTag("mapFragment");

                if (mapFragment == null) {
                    mapFragment = new SupportMapFragment();
                    FragmentTransaction fragmentTransaction = manager.beginTransaction();
                    fragmentTransaction.add(R.id.mapContainer, mapFragment, "mapFragment");
                    Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        fragmentTransaction.commitAllowingStateLoss();
                        // executePendingTransactions attaches the new map fragment at once instead
                        // of leaving it queued. getMapAsync then calls onMapReady on this
                        // fragment.
                        manager.executePendingTransactions();
                    }
                }

                mapFragment.getMapAsync(StoreHomeFragment.this);
            }
        }, 500L);
    }

    /**
     * Full load: the Recent and Favorites lists plus a nearby search.
     */
    private void loadStores(final DataSource dataSource) {
        this.refreshStores(dataSource, false);
    }

    /**
     * isUpdated true (the broadcast path) reloads only the tab lists and leaves nearby results and
     * the map as they are.
     */
    private void refreshStores(final DataSource dataSource, final boolean isUpdated) {
        loadTabStores(dataSource);
        if (!isUpdated) {
            loadStoresFrom(new Callable<List<Store>>() {
                @Override
                public List<Store> call() throws Exception {
                    return fetchNearbyStores(dataSource);
                }
            });
        }
    }

    /**
     * Any earlier tab load is cancelled first. Both lists are read on the background thread and
     * swapped into the shared fields on the main thread.
     */
    private void loadTabStores(final DataSource dataSource) {
        cancelTabTask();
        tabTask = BackgroundTaskUtils.execute(new BackgroundTaskUtils.AsyncBody() {
            @Override
            public void run() throws Exception {
                final List<Store> favorites = loadFavoriteStores(dataSource);
                final List<Store> recents = loadRecentStores(dataSource);
                BackgroundTaskUtils.runOnMainThread(new BackgroundTaskUtils.AsyncCallback() {
                    @Override
                    public void onComplete(Exception exception) {
                        // Results that arrive after the view is gone, or before the adapter
                        // exists, are dropped.
                        if (!isAdded() || storeAdapter == null) {
                            return;
                        }
                        favoriteStores.clear();
                        recentStores.clear();
                        favoriteStores.addAll(favorites);
                        recentStores.addAll(recents);

                        // The adapter is switched only if its current tab is Favorite or Recent,
                        // so a load that finishes while Nearby or Search is showing does not
                        // replace that list.
                        if (storeAdapter.filter == AppConstants.HistoryFilter.Favorite) {
                            storeAdapter.setStores(StoreHomeFragment.this.favoriteStores, AppConstants.HistoryFilter.Favorite);
                        } else if (storeAdapter.filter == AppConstants.HistoryFilter.Recent) {
                            storeAdapter.setStores(StoreHomeFragment.this.recentStores, AppConstants.HistoryFilter.Recent);
                        }
                        refreshList(true);
                    }
                });
            }
        }, new BackgroundTaskUtils.AsyncCallback() {
            // The completion callback does nothing, so a failed load leaves the previous lists in
            // place.
            @Override
            public void onComplete(Exception exception) {
            }
        });
    }

    /**
     * Searches around currentLocation and keeps at most 250 stores; for example, 300 results give
     * the first 250. subList is a view backed by the search result's list.
     */
    private List<Store> fetchNearbyStores(final DataSource dataSource) {
        try {
            // With no current location, the search point stays at latitude 0 and longitude 0.
            double latitude = 0;
            double longitude = 0;
            Location loc = StoreHomeFragment.currentLocation;
            if (loc != null) {
                latitude = loc.getLatitude();
                longitude = StoreHomeFragment.currentLocation.getLongitude();
            }

            Location location = new Location("Location");
            location.setLongitude(longitude);
            location.setLatitude(latitude);
            StoreSearchResult ret = StoreLocator.getInstance().searchNearLocation(location, dataSource, 5);

            final List<Store> rawList = ret.stores;
            final List<Store> trimmedList = rawList.subList(0, Math.min(rawList.size(), 250));

            return trimmedList;
        } catch (Exception exception) {
            return new ArrayList<>();
        }
    }

    /**
     * Shared runner for the nearby and basket-area loads. It shows the progress animation, cancels
     * the previous nearby task and stores the new one so later calls and onDestroyView can cancel
     * it.
     */
    private void loadStoresFrom(final Callable<List<Store>> loader) {
        showProgress();
        cancelNearbyTask();

        nearbyTask = BackgroundTaskUtils.execute(new BackgroundTaskUtils.AsyncBody() {
            @Override
            public void run() throws Exception {
                // The loader runs on the background thread; both loaders passed here catch their
                // own exceptions and return an empty list.
                final List<Store> stores = loader.call();

                BackgroundTaskUtils.runOnMainThread(new BackgroundTaskUtils.AsyncCallback() {
                    @Override
                    public void onComplete(Exception exception) {
                        if (!isAdded() || storeAdapter == null)
                            return;

                        nearbyStores.clear();
                        // nearbyStores is always updated, so switching back to Nearby later shows
                        // these results even if another tab was visible when they arrived.
                        nearbyStores.addAll(stores);

                        // Keep the Favorite or Recent list when one of those tabs is showing.
                        if (!(storeAdapter.filter == AppConstants.HistoryFilter.Favorite || storeAdapter.filter == AppConstants.HistoryFilter.Recent)) {
                            showStoresInList(stores, AppConstants.HistoryFilter.NearBy);
                        }
                        refreshList(true);
                        // The camera is fitted from the adapter's visible stores whether or not a
                        // fit was marked as pending.
                        updateCamera(null, true);
                    }
                });
            }
        }, new BackgroundTaskUtils.AsyncCallback() {
            // The progress animation is hidden from the completion callback.
            @Override
            public void onComplete(Exception exception) {
                hideProgress();
            }
        });
    }

    /**
     * A logged-out user gets an empty list and StoreLocator is never called. A logged-in user's
     * results pass through the current store filter. loadRecentStores follows the same rule.
     */
    private List<Store> loadFavoriteStores(final DataSource dataSource) throws Exception {
        // The session check comes first, so a logged-out user causes no call to StoreLocator.
        if (!UserSessionManager.getInstance().isLoggedIn()) {
            return new ArrayList<>();
        }
        List<Store> storeList = StoreLocator.getInstance().getFavoriteStores(dataSource);
        return AppUtils.filterStores(storeList, getStoreFilter());
    }

    private List<Store> loadRecentStores(final DataSource dataSource) throws Exception {
        if (!UserSessionManager.getInstance().isLoggedIn()) {
            return new ArrayList<>();
        }
        List<Store> storeList = StoreLocator.getInstance().getRecentStores(dataSource);
        return AppUtils.filterStores(storeList, getStoreFilter());
    }

    /**
     * In order flow, a basket with a store makes that store the selection and loads stores around
     * it; in all other cases, including order flow without a basket store, the plain nearby load
     * runs.
     */
    private void loadBasketOrCachedStores() {
        boolean hasBasketStore = false;
        Basket basket = BasketManager.getInstance().getBasket();
        if (isOrderFlow() && basket != null && basket.store != null) {
            selectedStore = basket.store;
            hasBasketStore = true;
        }

        // The basket path calls loadTabStores and loadStoresFrom itself, which is the same work
        // loadStores does, with only the loader changed.
        if (hasBasketStore) {
            loadTabStores(dataSource);
            loadStoresFrom(new Callable<List<Store>>() {
                @Override
                public List<Store> call() throws Exception {
                    return fetchBasketStores(dataSource);
                }
            });
        } else {
            loadStores(dataSource);
        }
    }

    /**
     * Searches around the basket store using StoreLocator.boundsPadding, capped at 250 like the
     * nearby search. Any failure returns an empty list.
     */
    private List<Store> fetchBasketStores(final DataSource dataSource) {
        try {
            // The coordinates start at 0 and are only replaced when the basket has a store.
            double latitude = 0;
            double longitude = 0;
            Basket basket = BasketManager.getInstance().getBasket();
            if (basket != null && basket.store != null) {
                latitude = basket.store.getLatitude();
                longitude = basket.store.getLongitude();
            }

            LatLngBounds bounds = AppHelper.boundsForStores(Arrays.asList(basket.store), latitude, longitude, StoreLocator.boundsPadding);
            // Unlike the nearby search, this query is by bounds; the final false is passed to
            // StoreLocator as is.
            StoreSearchResult overrideStoresSearch = StoreLocator.getInstance().searchNearBounds(bounds, dataSource, 5, false);
            final List<Store> rawOverrideStores = overrideStoresSearch.stores;
            final List<Store> overrideStores = rawOverrideStores.subList(0, Math.min(rawOverrideStores.size(), 250));
            return overrideStores;
        } catch (Exception exception) {
            return new ArrayList<>();
        }
    }

    /**
     * Rebuilds every marker from the list given; map.clear drops all previous markers and overlays
     * before the new ones are added.
     */
    protected void addStoreMarkers(List<Store> stores) {
        //first clear the running list
        map.clear();
        Marker selectedMarker = null;
        if (stores != null) {
            // Two lookups go to the marker manager: stores keyed by "latitude_longitude" text and
            // markers keyed by store id. Two stores at the same coordinates share one key, so the
            // later store replaces the earlier.
            HashMap<String, Store> markerStoresByLatLng = new HashMap<>();
            HashMap<Long, Marker> runningMarkerIds = new HashMap<>();

            for (Store store : stores) {
                // The icon color comes from StoreMarkerManager.markerColorFor, which is given the
                // current favorites list.
                BitmapDescriptor markerColor = AppHelper.markerIcon(StoreMarkerManager.markerColorFor(store, favoriteStores));

                MarkerOptions marker = new MarkerOptions()
                        .position(new LatLng(store.getLatitude(), store.getLongitude()))
                        .icon(markerColor);
                Marker m = map.addMarker(marker);
                // The title is the store name followed by a string resource suffix.
                m.setTitle(store.getName().concat(getString(R.string.coffee_bar_location)));
                runningMarkerIds.put(store.getStoreId(), m);

                // The selected marker is only looked up in order flow; in other flows no marker is
                // reselected after the rebuild.
                if (isOrderFlow() && selectedStore != null
                        && selectedStore.getStoreId() == store.getStoreId())
                    selectedMarker = m;

                markerStoresByLatLng.put(store.getLatitude() + "_" + store.getLongitude(), store);
            }

            setupMarkerManager(markerStoresByLatLng, runningMarkerIds, selectedMarker);
        }
    }

    /**
     * Requests one camera fit on the next refreshStoreList call with moveCamera true.
     */
    public void markPendingCameraFit() {
        this.pendingCameraFit = true;
    }

    /**
     * Does nothing until the map is ready and the adapter exists. refreshList decides whether the
     * camera moves; markers are rebuilt in every call that gets past the guard.
     */
    protected void updateCamera(LatLngBounds bounds, boolean refreshList) {
        if (map == null || storeAdapter == null || storeAdapter.visibleStores == null)
            return;

        if (refreshList) {
            List<Store> stores = storeAdapter.visibleStores;
            // With no location and no stores the map falls back to the default center and zoom
            // from resources. Given bounds win next. Otherwise bounds are built from the visible
            // stores around the current location, or around the default center when there is no
            // location.
            if (currentLocation == null && stores.isEmpty())
                moveToDefaultMap();
            else if (bounds != null)
                this.animateToBounds(bounds);
            else {
                double lat = (currentLocation != null) ? currentLocation.getLatitude() : defaultLatitude();
                double lng = (currentLocation != null) ? currentLocation.getLongitude() : defaultLongitude();
                bounds = AppHelper.boundsForStores(stores, lat, lng, StoreLocator.boundsPadding);
                this.animateToBounds(bounds);
            }
        }

        addStoreMarkers(storeAdapter.visibleStores);
        // The map toolbar is switched off after every rebuild.
        map.getUiSettings().setMapToolbarEnabled(false);
    }

    /**
     * Reads the device location on a background thread into the static currentLocation, then loads
     * stores in the completion callback.
     */
    void fetchCurrentLocation() {
        cancelLocationTask();
        locationTask = BackgroundTaskUtils.execute(new BackgroundTaskUtils.AsyncBody() {
            @Override
            public void run() throws Exception {
                StoreHomeFragment.currentLocation = LocationHelper.getCurrentLocation(DrabeLioApplication.getInstance());
                LocationManager.refreshLocation();
                checkLocationPermission();
            }
        }, new BackgroundTaskUtils.AsyncCallback() {
            @Override
            public void onComplete(Exception exception) {
                // Stores load from the completion callback, so a failed location read still leads
                // to a load, using whatever currentLocation already held.
                loadBasketOrCachedStores();
            }
        });
    }

    /**
     * Text search: shows a blocking loading dialog, logs the query, and opens the search toolbar
     * with the query filled in and the cursor at its end.
     */
    public void searchStoresByQuery(final String query) {
        LoadingDialog.show(getActivity());
        AnalyticsTracker.getInstance().logStoreSearch(query);

        // Cancels all other list loads so a late nearby or tab result cannot overwrite the search
        // results.
        cancelSearchTask();
        cancelTabTask();
        cancelNearbyTask();

        noStoreAlert.setVisibility(View.GONE);

        // setSearchLocatorVisible clears the field, so the query is written back only after this
        // call.
        this.setSearchLocatorVisible(true);

        searchField.setText(query);
        searchField.setSelection(query.length());

        selectedStore = null;

        searchTask = BackgroundTaskUtils.execute(new BackgroundTaskUtils.AsyncBody() {
            @Override
            public void run() throws Exception {
                // Searches with OriginalData and does not apply the store filter, unlike
                // searchStoresInArea.
                final StoreSearchResult result = StoreLocator.getInstance().searchByQuery(query, DataSource.OriginalData, 5);

                BackgroundTaskUtils.runOnMainThread(new BackgroundTaskUtils.AsyncCallback() {
                    @Override
                    public void onComplete(Exception exception) {
                        searchStores.clear();
                        searchStores.addAll(result.stores);
                        showStoresInList(searchStores, AppConstants.HistoryFilter.Search);
                        // Passes the result's bounds; they are only used if a camera fit is
                        // pending (see refreshStoreList).
                        refreshStoreList(result.bounds, true);
                        if (getActivity() != null && getActivity() instanceof StoresActivity)
                            ((StoresActivity) getActivity()).setHasNearbyStore(false);
                    }
                });
            }
        }, new BackgroundTaskUtils.AsyncCallback() {
            @Override
            public void onComplete(Exception exception) {
                // The completion callback closes the dialog and moves focus off the field.
                searchField.clearFocus();
                searchLocatorToolbar.requestFocus();
                LoadingDialog.hide();
                // LocationNotFound and a successful empty result both show the no-store card; any
                // other exception is reported through AppHelper.showError.
                if (exception != null && exception instanceof LocationNotFound) {
                    noStoreAlert.setVisibility(View.VISIBLE);
                    if (getActivity() != null && getActivity() instanceof StoresActivity)
                        ((StoresActivity) getActivity()).setHasNearbyStore(true);
                } else if (exception == null && searchStores.isEmpty()) {
                    noStoreAlert.setVisibility(View.VISIBLE);
                    if (getActivity() != null && getActivity() instanceof StoresActivity)
                        ((StoresActivity) getActivity()).setHasNearbyStore(true);
                } else if (exception != null)
                    AppHelper.showError(getActivity(), exception);
            }
        });
    }

    public void setSelectingStore(boolean selectingStore) {
        this.selectingStore = selectingStore;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Every tab change clears the selected store. Nearby shows the map layout and carousel; Recent
     * and Favorites hide it and show the pull-to-refresh list.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int pos = tab.getPosition();
        AppHelper.styleTabs(tabLayout, pos, R.font.tab_font_selected, R.font.tab_font_unselected);
        this.selectedStore = null;
        if (pos == 0) {
            swipeRefreshLayout.setVisibility(View.GONE);
            parentLayout.setVisibility(View.VISIBLE);
            showStoresInList(nearbyStores, AppConstants.HistoryFilter.NearBy);
        } else if (pos == 1) {
            parentLayout.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            // For Recent and Favorites the adapter is set directly, so the location warning is not
            // refreshed on those tabs.
            storeAdapter.setStores(recentStores, AppConstants.HistoryFilter.Recent);
        } else {
            parentLayout.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            storeAdapter.setStores(favoriteStores, AppConstants.HistoryFilter.Favorite);
        }
        refreshList(true);
    }

    /**
     * Reads a float stored as a dimension resource; getValue with resolveRefs true follows
     * references. Returns 0 when detached. defaultLongitude works the same way.
     */
    private float defaultLatitude() {
        Activity activity = getActivity();
        if (activity != null) {
            TypedValue val = new TypedValue();
            activity.getResources().getValue(R.dimen.defaultMapLatitude, val, true);
            return val.getFloat();
        }

        return 0;
    }

    private float defaultLongitude() {
        Activity activity = getActivity();
        if (activity != null) {
            TypedValue val = new TypedValue();
            activity.getResources().getValue(R.dimen.defaultMapLongitude, val, true);
            return val.getFloat();
        }

        return 0;
    }

    /**
     * Jumps to the resource-defined center and zoom without animation; does nothing when detached.
     */
    private void moveToDefaultMap() {
        Activity activity = getActivity();
        if (activity != null) {
            float lat = defaultLatitude();
            float lng = defaultLongitude();
            TypedValue val = new TypedValue();
            activity.getResources().getValue(R.dimen.defaultMapZoom, val, true);
            float zoom = val.getFloat();
            CameraUpdate camera = CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), zoom);
            map.moveCamera(camera);
        }
    }

    /**
     * Stops the location, search, tab-list and nearby tasks. onDestroyView calls it before the
     * views are unbound.
     */
    private void cancelPendingRequests() {
        cancelLocationTask();
        cancelSearchTask();
        cancelTabTask();
        cancelNearbyTask();
    }

    /**
     * Each cancel helper unsubscribes only when a task exists and is still subscribed, so repeated
     * calls do nothing.
     */
    private void cancelTabTask() {
        if (tabTask != null && !tabTask.isUnsubscribed())
            tabTask.unsubscribe();
    }

    private void cancelNearbyTask() {
        if (nearbyTask != null && !nearbyTask.isUnsubscribed())
            nearbyTask.unsubscribe();
    }

    private void cancelSearchTask() {
        if (searchTask != null && !searchTask.isUnsubscribed())
            searchTask.unsubscribe();
    }

    private void cancelLocationTask() {
        if (locationTask != null && !locationTask.isUnsubscribed())
            locationTask.unsubscribe();
    }

    /**
     * Copies the adapter's full store list into visibleStores and redraws. The camera moves only
     * when the caller allows it and a fit was marked as pending; the flag is cleared first so the
     * fit happens once.
     */
    private void refreshStoreList(final LatLngBounds bounds, final boolean moveCamera) {
        storeAdapter.visibleStores.clear();
        storeAdapter.visibleStores.addAll(storeAdapter.stores);
        storeAdapter.notifyDataSetChanged();

        // fit the camera once if a fit was requested
        if (moveCamera && pendingCameraFit) {
            pendingCameraFit = false;
            updateCamera(bounds, moveCamera);
        }
    }

    @Override
    public void setAccessibilityImportant(boolean val) {
        // NO_HIDE_DESCENDANTS hides the whole wrapper subtree from screen readers, not just the
        // wrapper view.
        if (val) {
            store_home_wrapper.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        } else {
            store_home_wrapper.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }

    /**
     * Called on the background thread: filters and caps the results at 250 there, then posts the
     * list update to the main thread.
     */
    private void applySearchResults(final StoreSearchResult searchResult) throws Exception {
        List<Store> trimmedStores = AppUtils.filterStores(searchResult.stores, getStoreFilter());
        final List<Store> searchResultStores = trimmedStores.subList(0, Math.min(trimmedStores.size(), 250));

        BackgroundTaskUtils.runOnMainThread(new BackgroundTaskUtils.AsyncCallback() {
            @Override
            public void onComplete(Exception exception) {
                searchStores.clear();
                searchStores.addAll(searchResultStores);
                showStoresInList(searchStores, AppConstants.HistoryFilter.Search);
                // refreshList(false) never moves the camera; searchStoresInArea keeps the view the
                // user searched.
                refreshList(false);
                if (getActivity() != null && getActivity() instanceof StoresActivity)
                    ((StoresActivity) getActivity()).setHasNearbyStore(false);

            }
        });
    }

    private void refreshList(final boolean moveCamera) {
        this.refreshStoreList(null, moveCamera);
    }

    /**
     * Area search for the given bounds. It shares searchTask with searchStoresByQuery, so starting
     * one cancels the other's run.
     */
    public void searchStoresInArea(final LatLngBounds bounds) {
        LoadingDialog.show(getActivity());
        noStoreAlert.setVisibility(View.GONE);
        cancelSearchTask();
        searchTask = BackgroundTaskUtils.execute(new BackgroundTaskUtils.AsyncBody() {
            @Override
            public void run() throws Exception {
                StoreSearchResult searchResult = StoreLocator.getInstance().searchInBounds(bounds, DataSource.OriginalData, 5);
                applySearchResults(searchResult);
                BackgroundTaskUtils.runOnMainThread(new BackgroundTaskUtils.AsyncCallback() {
                    @Override
                    public void onComplete(Exception exception) {
                        // updateCamera with refreshList false leaves the camera alone and only
                        // redraws the markers.
                        updateCamera(null, false);
                    }
                });
            }
        }, new BackgroundTaskUtils.AsyncCallback() {
            @Override
            public void onComplete(Exception exception) {
                // Errors are shown through AppHelper.showError; a successful search with no stores
                // shows the no-store card.
                LoadingDialog.hide();
                if (exception != null) {
                    AppHelper.showError(getActivity(), exception);
                } else {
                    if (searchStores.isEmpty()) {
                        noStoreAlert.setVisibility(View.VISIBLE);
                        if (getActivity() != null && getActivity() instanceof StoresActivity)
                            ((StoresActivity) getActivity()).setHasNearbyStore(true);
                    }
                }
            }
        });
    }

    /**
     * A marker tap selects the store: the carousel jumps so that store's card is first, the
     * adapter redraws, and setSearchAreaVisible(true) hides the search-area and direction buttons.
     */
    @Override
    public void onStoreSelected(Store store) {
        mLocationDisabledCardView.setVisibility(View.GONE);
        searchThisArea.setVisibility(View.GONE);
        selectedStore = store;
        int index = storeAdapter.visibleStores.indexOf(store);
        // indexOf returns -1 for a store that is not in visibleStores, and then the carousel stays
        // where it is.
        if (index >= 0)
            horizontalLayoutManager.scrollToPositionWithOffset(index, 0);
        storeAdapter.notifyDataSetChanged();
        setSearchAreaVisible(true);
    }

    /**
     * setSearchAreaVisible runs while the store is still selected, so its false branch shows the
     * buttons; the selection is then cleared.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        setSearchAreaVisible(false);
        selectedStore = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stores the map and fits the camera to stores that may have loaded before the map existed.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        this.checkLocationPermission();
        googleMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int i) {
                // Only user gestures reveal "search this area"; camera moves made in code, such as
                // animateToBounds, do not.
                if (i == REASON_GESTURE)
                    searchThisArea.setVisibility(View.VISIBLE);
            }
        });
        updateCamera(null, true);
        googleMap.setContentDescription(getString(R.string.adaGoogleMap));
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards the result to StoreHomeFragmentPermissionsDispatcher so the permission-checked
        // location request can go on.
        StoreHomeFragmentPermissionsDispatcher.onRequestPermissionsResult(StoreHomeFragment.this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();

        // While the search toolbar is hidden and device location mode is on, the list is redrawn
        // and a missing permission prompts the dialog again on each resume.
        if (!isSearchLocatorVisible() && LocationHelper.isLocationModeOn(getActivity())) {
            if (storeAdapter != null)
                storeAdapter.notifyDataSetChanged();
            if (!PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                permissionDialog = StorePermissionDialog.show(getFragmentManager(), this);
            }
            // Reads storeAdapter.filter, so it relies on setupRecyclers having run in
            // onCreateView.
            updateLocationWarning(storeAdapter.filter);
        }

        //title
        View titleContainer = getView().findViewById(R.id.titleContainer);
        TextView title = (TextView) titleContainer.findViewById(R.id.title);
        String titleValue = getString(R.string.storesTitle);
        title.setText(titleValue);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without permission, and only the first time in this process, the permission dialog is
        // shown instead of fetching the location; in all other cases the location fetch starts at
        // once.
        if (!(permissionDialogShown || PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission
                .ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))) {
            permissionDialog = StorePermissionDialog.show(getFragmentManager(), this);
            permissionDialogShown = true;
        } else {
            fetchCurrentLocation();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_home, container, false);
        // Views must be bound before any setup step below, since each one uses bound fields.
        unbinder = ButterKnife.bind(this, view);
        setSelectingStore(isSelectingStore());
        setupToolbar(view);
        setupMapFragment(view);
        setupRecyclers();
        setHasOptionsMenu(true);
        registerBroadcastReceivers();
        setupTabs();

        setAccessibilityImportant(true);

        mEnableServiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dialog is not stored in permissionDialog, so onDetach does not dismiss it.
                StorePermissionDialog.show(getFragmentManager(), StoreHomeFragment.this);
            }
        });

        return view;
    }

    /**
     * Unregisters with the same application context used in registerBroadcastReceivers, cancels
     * every background task, and unbinds the views last.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BroadcastUtils.unregisterReceiver(DrabeLioApplication.getInstance(), storeBroadcastReceiver);
        cancelPendingRequests();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDetach() {
        // dismissAllowingStateLoss lets the dialog close even after state has been saved.
        if (permissionDialog != null)
            permissionDialog.dismissAllowingStateLoss();
        super.onDetach();
    }

    /**
     * The spinner stops at once, and this and every later load switch to OriginalData. An open
     * search reruns the query; otherwise a missing permission shows the dialog, and with
     * permission a full reload runs.
     */
    @Override
    public void onRefresh() {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
        dataSource = DataSource.OriginalData;

        if (this.searchLocatorActive) {
            searchStoresByQuery(searchField.getText().toString());
        } else if (!PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissionDialog = StorePermissionDialog.show(getFragmentManager(), StoreHomeFragment.this);
        } else {
            loadStores(dataSource);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting a tab reapplies it, which clears the selection and resets the list.
        onTabSelected(tab);
    }

    /**
     * Only the warning card is updated here; stores are not reloaded.
     */
    @Override
    public void onPermissionGranted() {
        updateLocationWarning(storeAdapter.filter);
    }

    @Override
    public void onPermissionDenied() {
        // Asks the dispatcher to run fetchCurrentLocation through its permission check, unless the
        // fragment has left its host.
        if (isAdded()) {
            StoreHomeFragmentPermissionsDispatcher.fetchCurrentLocationWithPermissionCheck(this);
        }

    }

    @Override
    public void onFilterChanged(boolean isSelectingStore) {
        setSelectingStore(isSelectingStore);
        loadStores(DataSource.CachedData);
    }

}
