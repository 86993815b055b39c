/*
 * Shows the stores found by a parent StoreSearchFragment as markers on a Google map, with a detail
 * panel for the tapped store and a button that searches the visible area. The map fragment is
 * added asynchronously. Once onMapReady stores the map, updateMapContent moves the camera to the
 * parent's bounds or a default spot, redraws the markers and rebinds the selected store.
 * Broadcasts for store updates and search completion rerun that update, while a search-started
 * broadcast hides the panel. Marker taps arrive through StoreMarkerManager as onStoreSelected, and
 * a plain map tap clears the selection.
 */
package com.seltatix.apps.stock.views.store.storesearch;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Utils.AppUtils;
import app.location.BroadcastUtils;
import app.model.types.FulfillmentType;
import app.model.types.AppEvent;
import com.seltatix.apps.stock.DrabeLioApplication;
import com.seltatix.apps.stock.R;
import app.util3.AppHelper;
import com.seltatix.apps.stock.utils.ImageUtils;
import app.util3.AppConstants;
import com.seltatix.apps.stock.views.store.BaseStoreFragment;
import com.seltatix.apps.stock.views.store.StoreHomeFragment;
import com.seltatix.apps.stock.views.store.StoreMarkerManager;
import com.seltatix.apps.stock.views.store.viewholders.StoreDetailPresenter;
import ui.helpers.DimensionUtils;

import java.util.HashMap;
import java.util.List;

public class StoreMapSearchFragment extends BaseStoreFragment implements OnMapReadyCallback, StoreMarkerManager.StoreSelectionListener, GoogleMap.OnMapClickListener {
    /**
     * Null until onMapReady; updateMapContent and searchThisAreaClicked return early while it is
     * unset.
     */
    private GoogleMap map;

    private StoreMarkerManager markerManager;

    /**
     * One receiver serves three registrations. The search-started action hides the detail panel,
     * and any other broadcast redraws the map.
     */
    BroadcastReceiver storesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getString needs an attached fragment, so broadcasts that arrive while it is detached
            // are ignored.
            if (!isAdded()) return;
            if (BroadcastUtils.hasAction(intent, getString(R.string.broadcastStoreSearchStarted))) {
                setDetailVisible(false);
            }
            else {
                updateMapContent();
            }
        }
    };
    /**
     * The store whose detail is shown. It is kept across redraws so notifySelectedStore can rebind
     * it, and a map tap clears it.
     */
    private Store selectedStore;
    StoreDetailPresenter detailPresenter;


    /**
     * orderType is stored by its label; isSelectingStore uses the same key as
     * StoreLocatorFragment.
     */
    public static StoreMapSearchFragment newInstance(boolean isSelectingStore, FulfillmentType orderType) {

        StoreMapSearchFragment fragment = new StoreMapSearchFragment();
        Bundle args = new Bundle();
        args.putBoolean("IsSelectingStoreKey", isSelectingStore);
        args.putString("orderType", orderType.label);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupMapFragment() {
        // Posting with zero delay runs this on a later pass of the main loop, after onCreateView
        // has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FragmentManager fm = getChildFragmentManager();
                // Looking up by tag reuses a map fragment that is already attached, so a second
                // one is not added.
                SupportMapFragment mapFragment = (SupportMapFragment) fm.findFragmentByTag("StoreMapSearchFragment");
                if (mapFragment == null) {
                    mapFragment = new SupportMapFragment();
                    FragmentTransaction fragmentTransaction = fm.beginTransaction();
                    fragmentTransaction.add(R.id.storeMapFragmentContainer, mapFragment, "StoreMapSearchFragment");
                    Activity activity = getActivity();
                    // Commits only while the activity is alive. executePendingTransactions makes
                    // the add take effect before getMapAsync is called.
                    if(null != activity && !activity.isFinishing()){
                        fragmentTransaction.commitAllowingStateLoss();
                        fm.executePendingTransactions();
                    }
                }
                mapFragment.getMapAsync(StoreMapSearchFragment.this);
            }
        }, 0);
    }

    private void moveToDefaultLocation() {
        Activity activity = getActivity();
        if (null != activity) {
            TypedValue typedValue = new TypedValue();
            // The default position and zoom are float values in dimension resources, read through
            // TypedValue.getFloat.
            activity.getResources().getValue(R.dimen.defaultMapLatitude, typedValue, true);
            float latFloat = typedValue.getFloat();

            activity.getResources().getValue(R.dimen.defaultMapLongitude, typedValue, true);
            float longFloat = typedValue.getFloat();

            activity.getResources().getValue(R.dimen.defaultMapZoom, typedValue, true);
            float zoomFloat = typedValue.getFloat();

            LatLng defaultLocation = new LatLng(latFloat, longFloat);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(defaultLocation, zoomFloat);
            map.moveCamera(cameraUpdate);
        }

    }

    private void moveToBounds(LatLngBounds latLngBounds) {
        FragmentActivity activity = getActivity();
        if (latLngBounds != null && null != activity) {
            Point point = AppUtils.getScreenSize(activity);
            // Fits the bounds into the full screen width and the screen height less 112 dp, with
            // no padding. If 112 dp converts to 294 px, a 1080 x 1920 screen uses a 1080 x 1626
            // area.
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(latLngBounds, point.x, point.y - DimensionUtils.dpToPx(112), 0);
            map.moveCamera(cu);
        }
    }

    private void updateMapContent() {
        StoreSearchFragment parent = (StoreSearchFragment) getParentFragment();
        // Runs only when both the parent and the map exist. onMapReady and the receiver both call
        // it, so whichever comes last does the drawing.
        if (parent == null || map == null) return;

        List<Store> stores = parent.getStores();

        LatLngBounds latLngBounds = parent.getBounds();

        if (latLngBounds != null) {
            moveToBounds(latLngBounds);
        } else {
            moveToDefaultLocation();
        }

        // Markers are redrawn after the camera moves; notifySelectedStore then refreshes an open
        // panel with the current location.
        showStoreMarkers(stores);

        map.getUiSettings().setMapToolbarEnabled(false);

        notifySelectedStore();
    }

    private void notifySelectedStore() {
        if (null != selectedStore && null != detailPresenter) {
            detailPresenter.bind(selectedStore, StoreHomeFragment.currentLocation);
        }
    }

    private void setupMarkerManager(HashMap<String, Store> dictionary) {
        markerManager = new StoreMarkerManager(dictionary, map);
        markerManager.setStoreSelectionListener(this);
        markerManager.setOnMapClickListener(this);
    }

    private void showStoreMarkers(List<Store> stores) {
        // Clearing removes every earlier marker, so each redraw starts from the parent's current
        // list. A null list leaves the map empty and keeps the previous marker manager.
        map.clear();

        if (stores != null) {
            HashMap<String, Store> hashMap = new HashMap<>();

            for (Store s : stores) {
                String markerImage = StoreMarkerManager.getMarkerImage(s);
                BitmapDescriptor markerBitmap = AppHelper.getMarkerBitmap(markerImage);
                MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(s.getLatitude(), s.getLongitude())).icon(markerBitmap);
                map.addMarker(markerOptions);

                // Keyed by "lat_lng" so a tapped marker can be matched back to its store
                hashMap.put(s.getLatitude() + "_" + s.getLongitude(), s);
            }
            // A new marker manager is built on every redraw with the fresh lookup; stores at
            // exactly the same coordinates keep only the last one in it.
            setupMarkerManager(hashMap);
        }
    }

    private void setupDetailPresenter() {
        BaseStoreFragment fragment = (BaseStoreFragment) getParentFragment();
        if (fragment != null) {
            // The detail panel starts hidden and is shown only by onStoreSelected. It needs the
            // parent fragment, so nothing is set up without a parent.
            View detailRoot = rootView.findViewById(R.id.storeDetail);
            detailPresenter = new StoreDetailPresenter(fragment, getActivity(), detailRoot, AppConstants.HistoryFilter.Search);
            detailRoot.setVisibility(View.GONE);
        }
    }
    private void setDetailVisible(boolean visible) {
        View v = rootView.findViewById(R.id.storeDetail);
        if (visible) {
            v.setVisibility(View.VISIBLE);
        }
        else {
            v.setVisibility(View.GONE);
        }
    }

    private void registerReceivers() {
        if (null != getActivity()) {
            // All three registrations use the application context, and onDestroy unregisters with
            // that same context.
            BroadcastUtils.registerForEvent(DrabeLioApplication.getInstance(), storesReceiver, AppEvent.StoresUpdated);
            BroadcastUtils.registerForAction(DrabeLioApplication.getInstance(), storesReceiver, getString(R.string.broadcastStoreSearchComplete));
            BroadcastUtils.registerForAction(DrabeLioApplication.getInstance(), storesReceiver, getString(R.string.broadcastStoreSearchStarted));
        }
    }

    @Override
    public void onMapClick(LatLng point) {
        // Clearing the selection stops the next redraw from rebinding the panel.
        selectedStore = null;
        setDetailVisible(false);
    }

    @Override
    public void onStoreSelected(Store s) {
        this.selectedStore = s;
        detailPresenter.bind(s, StoreHomeFragment.currentLocation);
        setDetailVisible(true);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView survives view recreation, so inflation, map setup, receivers and the detail
        // panel are set up only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_store_map_search, container, false);
            setupMapFragment();
            registerReceivers();
            setupDetailPresenter();

            ButterKnife.bind(this, rootView);
            ImageView background = (ImageView) rootView.findViewById(R.id.background);
            ImageUtils.applyBackground(background);
        }
        return rootView;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        updateMapContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastUtils.unregister(DrabeLioApplication.getInstance(), storesReceiver);
    }

    @BindView(R.id.searchThisArea)
    Button searchThisArea;

    /**
     * Hands the currently visible map rectangle to the parent, which runs the search in that
     * region.
     */
    @OnClick
    void searchThisAreaClicked() {
        StoreSearchFragment parent = (StoreSearchFragment) getParentFragment();
        if (map != null && parent != null) {
            VisibleRegion vr = map.getProjection().getVisibleRegion();
            LatLngBounds bounds = vr.latLngBounds;
            parent.searchInRegion(bounds);
        }
    }
}
