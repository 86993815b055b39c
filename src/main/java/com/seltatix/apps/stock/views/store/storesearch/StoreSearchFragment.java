/*
 * Hosts a store search screen that holds a list child fragment and a map child fragment and runs
 * store lookups near the device, by typed place name, or inside map bounds. Each lookup runs as a
 * cancellable task in searchTask, sets searchMode, and refills the shared stores list and bounds
 * through applyStores. Child fragments and other callers read these through getStores, getBounds
 * and getSearchMode after the StoreSearchComplete broadcast. A nearby search first needs location
 * permission, then a fresh location from fetchCurrentLocation, which chains into
 * startLocationSearch.
 */
package com.seltatix.apps.stock.views.store.storesearch;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.maps.model.LatLngBounds;
import com.seltatix.DrabeLioCoreSDK.Errors.LocationNotFound;
import com.seltatix.DrabeLioCoreSDK.Models.SearchHistoryItem;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import app.model.types.DataSource;
import app.location.LocationHelper;
import app.location.BroadcastUtils;
import app.data.StoreLocator;
import app.data.StoreSearchResult;
import com.seltatix.apps.stock.DrabeLioApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.managers.LocationRequestManager;
import app.util3.AppHelper;
import ui.dialog.BaseActivity;
import ui.dialog.LoadingDialog;
import com.seltatix.apps.stock.views.store.BaseStoreFragment;
import com.seltatix.apps.stock.views.store.StoreHomeFragment;
import com.seltatix.apps.stock.views.store.StorePermissionDialog;
import ui.helpers.DialogUtils;
import com.seltatix.nomnomuisdk.dialogs.LocationSettingsDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import permissions.dispatcher.PermissionUtils;

public class StoreSearchFragment extends BaseStoreFragment implements StorePermissionDialog.StorePermissionListener {
    @BindView(R.id.listView)
    ImageButton listView;
    @BindView(R.id.mapView)
    ImageButton mapView;
    Unbinder unbinder;

    /**
     * Only one search runs at a time: each search path cancels the subscription held here before
     * it stores its own.
     */
    Subscription searchTask;
    /**
     * Holds the location-fetch task started by fetchCurrentLocation, separate from searchTask, so
     * a running search does not cancel a location fetch.
     */
    Subscription homeTask;


    public enum SearchMode {
        NearBy,
        LocationName,
        Region
    }

    StoreMapSearchFragment mapFragment;
    StoreListMapSearchFragment listFragment;
    CustomMaterialSearch searchView;
    LatLngBounds bounds;
    /**
     * Filled in place by applyStores and never reassigned, so callers that keep the reference from
     * getStores see each new result.
     */
    List<Store> stores = new ArrayList<>();
    SearchMode searchMode = SearchMode.NearBy;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only once; later calls return the cached rootView so child fragments,
        // bindings and the receiver are not added twice.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_store_search, container, false);
            searchView = rootView.findViewById(R.id.searchView);
            unbinder = ButterKnife.bind(this, rootView);
            setHasOptionsMenu(true);
            addListFragment();
            addMapFragment();
            setupSearchView();
            setSearchHint();
            registerBackReceiver();

            // When the location permissions are not held, the permission dialog is shown as soon
            // as the screen is created.
            if (!PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                StorePermissionDialog.showPermissionDialog(getFragmentManager(), this);
            }
        }

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears any items already in the menu so that inflating store_search does not add a
        // second set of actions.
        menu.clear();
        inflater.inflate(R.menu.store_search, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        searchView.setMenuItem(menuItem);
        AppHelper.tintMenuIcons(menu, R.color.colorSupport);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelSearchTask();
        cancelHomeTask();
        // The receiver was registered on the application context in registerBackReceiver, so it
        // must be removed from that same context here.
        BroadcastUtils.unregisterReceiver(DrabeLioApplication.getInstance(), backReceiver);

        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * Closes the search box when the back-button broadcast arrives; the isAdded check skips the
     * view work once the fragment is detached.
     */
    BroadcastReceiver backReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isAdded())
                resetSearchView();
        }
    };

    private void resetSearchView() {
        searchView.clearFocus();
        searchView.closeSearch();
    }

    /**
     * Runs the nearby lookup for the location already stored in StoreHomeFragment.currentLocation.
     * It is called from inside the homeTask body, so the loading dialog shown earlier is still on
     * screen.
     */
    private void startLocationSearch() {
        cancelSearchTask();

        searchTask = BackgroundTaskUtils.execute(new BackgroundTaskUtils.AsyncBody() {
            @Override
            public void run() throws Exception {
                searchMode = SearchMode.NearBy;
                searchNearbyStores();
                logSearchComplete();
            }
        }, new BackgroundTaskUtils.AsyncCallback() {
            @Override
            public void onComplete(Exception ex) {
                // Hides the indicator that fetchCurrentLocation showed and shows any error.
                LoadingDialog.hide();
                if (ex != null) {
                    AppHelper.showError(getActivity(), ex);
                }
            }
        });
    }

    private void searchNearbyStores() throws Exception {
        // Without a stored location the user sees a GPS error on the main thread and the method
        // returns normally. The caller then still sends the completion broadcast with the previous
        // stores left in place.
        if (StoreHomeFragment.currentLocation == null) {
            BackgroundTaskUtils.postOnMainThread(new BackgroundTaskUtils.AsyncCallback() {
                @Override
                public void onComplete(Exception e) {
                    DialogUtils.showMessage(getActivity(), getString(R.string.locationGPSError));
                }
            });
            return;
        }


        Location location = new Location("Location");
        location.setLongitude(StoreHomeFragment.currentLocation.getLongitude());
        location.setLatitude(StoreHomeFragment.currentLocation.getLatitude());
        // Searches around the copied coordinates, with the same count argument of 5 that the name
        // and region searches pass.
        final StoreSearchResult result = StoreLocator.getInstance().searchStoresNearLocation(location, DataSource.OriginalData, 5, getNearbyStoreFilter());
        applyStores(result);
    }

    private void logSearchComplete() {
        BroadcastUtils.sendBroadcast(getActivity(), "StoreSearchComplete");
    }

    private void onQuerySubmitted(String query) {
        BroadcastUtils.sendBroadcast(getActivity(), getString(R.string.broadcastStoreSearchStarted));
        // Choosing the first suggestion, the nearby label, goes through the permission and
        // location path instead of a name search.
        if (query.equals(getString(R.string.storeNearbyStores))) {
            myLocationButtonClicked();
            return;
        }

        searchByLocationName(query);
    }

    private void searchByLocationName(final String query) {
        cancelSearchTask();
        LoadingDialog.show(getActivity());

        searchTask = BackgroundTaskUtils.execute(new BackgroundTaskUtils.AsyncBody() {
            @Override
            public void run() throws Exception {
                searchMode = SearchMode.LocationName;
                final StoreSearchResult result = StoreLocator.getInstance().searchStoresByName(query, DataSource.OriginalData, 5, getStoreFilter());
                applyStores(result);
            }
        }, new BackgroundTaskUtils.AsyncCallback() {
            @Override
            public void onComplete(Exception ex) {
                LoadingDialog.hide();
                updateSuggestions();

                // A LocationNotFound error only shows a message and still sends the completion
                // broadcast. Any other error shows the error and returns without broadcasting.
                if (ex != null &&  ex instanceof LocationNotFound) {
                    DialogUtils.showMessage(getActivity(), getString(R.string.unable_to_find_location));
                } else if (ex != null) {
                    AppHelper.showError(getActivity(), ex);
                    return;
                }

                logSearchComplete();
            }
        });
    }

    private void setSearchHint() {
        searchView.setHint("Search city, zip or landmark");
        searchView.setQuery("", false);
    }

    /**
     * Passing true shows the map and its button and hides the list, and false does the reverse.
     * The null check covers the window when the bound buttons are null after unbind.
     */
    private void setMapListVisible(boolean mapVisible) {
        resetSearchView();

        if (mapView == null || listView == null) {
            return;
        }

        if (mapVisible) {
            mapView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.INVISIBLE);
            // The child fragments' views exist only after the transactions from addListFragment
            // and addMapFragment have run.
            listFragment.getView().setVisibility(View.GONE);
            mapFragment.getView().setVisibility(View.VISIBLE);
        } else {
            mapView.setVisibility(View.INVISIBLE);
            listView.setVisibility(View.VISIBLE);
            mapFragment.getView().setVisibility(View.GONE);
            listFragment.getView().setVisibility(View.VISIBLE);
        }
    }

    private void setupSearchView() {
        updateSuggestions();
        searchView.setEllipsize(true);
        searchView.setVoiceSearch(false);
        searchView.setActivity((BaseActivity) getActivity());
        searchView.setSubmitOnClick(true);
        searchView.clearFocus();

        ColorDrawable colorDrawable = new ColorDrawable((androidx.core.content.ContextCompat.getColor(getActivity(), R.color.colorAction)));
        searchView.setSuggestionBackground(colorDrawable);

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchView.showSuggestions();
            }
        });

        searchView.setOnQueryTextListener(new CustomMaterialSearch.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                onQuerySubmitted(query);
                resetSearchView();
                // Returns false after handling the query itself, and closes the search box so the
                // results are visible.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        searchView.setOnSearchViewListener(new CustomMaterialSearch.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
                searchView.showSuggestions();
            }

            @Override
            public void onSearchViewClosed() {

            }
        });
    }

    private void registerBackReceiver() {
        BroadcastUtils.registerReceiver(DrabeLioApplication.getInstance(), backReceiver, getString(R.string.BackButtonPressed));
    }

    private void addListFragment() {
        listFragment = StoreListMapSearchFragment.newInstance(getSelectionMode(), getStoreFilter());
        // The list and map fragments are added to the same container, and setMapListVisible
        // switches between them by changing view visibility.
        getChildFragmentManager().beginTransaction().add(R.id.menuTitleContainer, listFragment).commitAllowingStateLoss();
    }

    private void addMapFragment() {
        mapFragment = StoreMapSearchFragment.newInstance(getSelectionMode(), getStoreFilter());
        getChildFragmentManager().beginTransaction().add(R.id.menuTitleContainer, mapFragment).commitAllowingStateLoss();
    }

    private void cancelSearchTask() {
        if (searchTask == null || searchTask.isUnsubscribed())
            return;

        searchTask.unsubscribe();
    }

    private void cancelHomeTask() {
        if (homeTask == null || homeTask.isUnsubscribed())
            return;

        homeTask.unsubscribe();
    }

    /**
     * Runs inside a task body, then the task's completion callback reads the result on the main
     * thread. The list is cleared and refilled in place and capped at 250 entries. For example,
     * 300 results keep the first 250, while 10 results keep all 10.
     */
    private void applyStores(final StoreSearchResult result) throws Exception {
        List<Store> newStores = result.stores;
        bounds = result.bounds;

        stores.clear();
        // keep at most 250 stores
        newStores = newStores.subList(0, Math.min(newStores.size(), 250));
        stores.addAll(newStores);
    }

    private void updateSuggestions() {
        List<SearchHistoryItem> searchQueries = StoreLocator.getInstance().getSearchHistory();
        // The nearby label always comes first, followed by the search history in order. For
        // example, two history items give an array of 3: the label, then history items 0 and 1.
        int suggestionsLength = searchQueries.size() + 1;

        String[] queries = new String[suggestionsLength];
        queries[0] = getString(R.string.storeNearbyStores);

        for (int index = 1; index < suggestionsLength; index++) {
            queries[index] = searchQueries.get(index - 1).getQuery();
        }

        searchView.setSuggestions(queries);
    }

    /**
     * Searches within the given map bounds, and first resets the search box, suggestions and hint
     * so that the box no longer shows a typed query.
     */
    public void searchInRegion(final LatLngBounds searchBounds) {
        resetSearchView();
        updateSuggestions();
        setSearchHint();

        cancelSearchTask();
        LoadingDialog.show(getActivity());

        searchTask = BackgroundTaskUtils.execute(new BackgroundTaskUtils.AsyncBody() {
            @Override
            public void run() throws Exception {
                searchMode = SearchMode.Region;
                final StoreSearchResult result = StoreLocator.getInstance().searchStoresInBounds(searchBounds, DataSource.OriginalData, 5, getStoreFilter());
                applyStores(result);
            }
        }, new BackgroundTaskUtils.AsyncCallback() {
            @Override
            public void onComplete(Exception ex) {
                LoadingDialog.hide();
                if (ex != null) {
                    AppHelper.showError(getActivity(), ex);
                    return;
                }

                if (stores.isEmpty()) {
                }

                logSearchComplete();
            }
        });
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    public SearchMode getSearchMode() {
        return searchMode;
    }

    public List<Store> getStores() {
        return stores;
    }

    void hideSearchOverlay() {
        setSearchHint();
        LoadingDialog.hide();
    }

    void onSearchClosed() {
        setSearchHint();
        LoadingDialog.hide();
    }

    /**
     * If location mode is off, the settings dialog is shown and no task starts. Otherwise the
     * loading dialog stays visible until startLocationSearch's callback hides it. This callback
     * hides it itself only if getting the location fails.
     */
    void fetchCurrentLocation() {
        resetSearchView();

        if (!LocationHelper.isLocationModeOn(getActivity())) {
            LocationSettingsDialog.show(getActivity());
            return;
        }

        LoadingDialog.show(getActivity());
        LocationRequestManager.prepare();
        cancelHomeTask();

        homeTask = BackgroundTaskUtils.execute(new BackgroundTaskUtils.AsyncBody() {
            @Override
            public void run() throws Exception {
                // Stores the fix in the static StoreHomeFragment.currentLocation, which
                // searchNearbyStores then reads.
                StoreHomeFragment.currentLocation = LocationHelper.getCurrentLocation(getActivity());
                startLocationSearch();
            }
        }, new BackgroundTaskUtils.AsyncCallback() {
            @Override
            public void onComplete(Exception ex) {
                if (ex != null) {
                    LoadingDialog.hide();
                    AppHelper.showError(getActivity(), ex);
                }
            }
        });
    }

    @OnClick(R.id.listView)
    public void listViewClicked() {
        setMapListVisible(true);
    }

    @OnClick(R.id.mapView)
    public void mapViewClicked() {
        setMapListVisible(false);
    }

    @OnClick(R.id.directionButton)
    void myLocationButtonClicked() {
        // Without permission, the dialog is shown and the fetch waits for onPermissionAccepted.
        // Otherwise the location fetch starts right away.
        if (!PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            StorePermissionDialog.showPermissionDialog(getFragmentManager(), this);
        } else {
            fetchCurrentLocation();
        }
    }

    @Override
    public void onPermissionDeclined() {
    }

    @Override
    public void onPermissionAccepted() {
        // Passes control to the generated permissions dispatcher, which requests the permissions
        // and completes through onRequestPermissionsResult.
        StoreSearchFragmentPermissionsDispatcher.requestLocationWithPermissionCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StoreSearchFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
