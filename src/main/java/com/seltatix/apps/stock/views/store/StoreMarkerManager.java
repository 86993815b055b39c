package com.seltatix.apps.stock.views.store;

import android.animation.ValueAnimator;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.apps.stock.DrabeLioApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.analytics2.AnalyticsTracker;
import app.di.DrawableIds;
import app.navigation.SpringInterpolator;
import app.util3.AppHelper;
import ui.helpers.DimensionUtils;

/**
 * Routes map and marker clicks for one set of store markers. Stores are found from a marker by its
 * position key, and markers are found from a store by its store id.
 */
public class StoreMarkerManager implements
        GoogleMap.OnMapClickListener,
        GoogleMap.OnMarkerClickListener {

    /**
     * Callback invoked after a store is selected on the map.
     */
    public interface OnStoreSelectedListener {
        void onStoreSelected(Store store);
    }

    /**
     * The map search screen's name for the same callback.
     */
    public interface StoreSelectionListener extends OnStoreSelectedListener {
    }

    private HashMap storesByMarkerKey;
    private HashMap markersByStoreId;
    private OnStoreSelectedListener storeSelectedListener;
    private GoogleMap.OnMapClickListener mapClickListener;
    private Marker selectedMarker;
    private ValueAnimator markerAnimator;

    /**
     * Static, so every manager and every caller of addStore, removeStore and resolveIconRes shares
     * one favorites list.
     */
    private static List favoriteStores;

    /**
     * Adds a store to the favorites list.
     *
     * @param store Store to add.
     */
    public static void addStore(Store store) {
        if (store == null) return;

        if (favoriteStores == null) favoriteStores = new ArrayList<Store>();

        // Membership uses Store.equals, so adding an equal store twice keeps a single entry.
        if (!favoriteStores.contains(store)) {
            favoriteStores.add(store);
        }
    }

    /**
     * Animate marker icon by scaling the icon size.
     */
    private void animateMarker(final Marker marker, final int iconRes, float scale) {
        // Starts below full size (0.7) and springs up to the given scale, so the icon visibly pops
        // on selection.
        ValueAnimator animator = ValueAnimator.ofFloat(
                0.7F,
                scale
        );
        animator.setDuration(250);
        animator.setInterpolator(new SpringInterpolator(0.3, 20));

        final int width = DimensionUtils.dpToPx(33);
        final int height = DimensionUtils.dpToPx(42);
        animator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        // Truncates to whole pixels. At density 1 the base is 33x42 px, and at
                        // 1.25 this gives 41x52 (41.25 and 52.5 cut down).
                        int newWidth = (int) (width * value);
                        int newHeight = (int) (height * value);
                        marker.setIcon(
                                AppHelper.createBitmapDescriptor(
                                        iconRes,
                                        newWidth,
                                        newHeight
                                )
                        );
                    }
                }
        );
        if (markerAnimator != null) markerAnimator.cancel();
        markerAnimator = animator;
        animator.start();
    }

    public StoreMarkerManager(Store store, Marker marker, GoogleMap googleMap) {
        storesByMarkerKey = new HashMap<String, Store>();
        markersByStoreId = new HashMap<String, Marker>();
        storesByMarkerKey.put(markerKey(marker), store);
        markersByStoreId.put(store.getStoreId(), marker);
        bindMapListeners(googleMap);
    }

    public StoreMarkerManager(
            HashMap storeMap,
            HashMap markerMap,
            GoogleMap googleMap
    ) {
        // The maps are kept by reference, so later changes the caller makes to them are seen here.
        storesByMarkerKey = storeMap;
        markersByStoreId = markerMap;
        bindMapListeners(googleMap);
    }

    /**
     * Markers keyed by store only: selecting a store by id finds no marker, taps still resolve
     * the store from the marker's position.
     */
    public StoreMarkerManager(HashMap storeMap, GoogleMap googleMap) {
        this(storeMap, new HashMap(), googleMap);
    }

    /*
     * Returns a lookup key built from the marker's position.
     */
    private String markerKey(Marker m) {
        LatLng latLng = m.getPosition();
        return latLng.latitude + "_" + latLng.longitude;
    }

    /**
     * Resolve the icon resource for a store marker.
     */
    public static int getIconRes(Store store) {
        return isFavoriteStore(store, favoriteStores)
                ? store.isStoreLicensedPartner()
                        ? DrawableIds.ic_marker_favorite_partner
                        : DrawableIds.ic_marker_favorite
                : store.isStoreLicensedPartner()
                        ? DrawableIds.ic_marker_partner
                        : DrawableIds.ic_marker_store;
    }

    public static int resolveIconRes(Store store, List favorites) {
        // Replaces the shared static favorites list for all managers, not just this lookup.
        favoriteStores = favorites;
        return getIconRes(store);
    }

    /**
     * Favorite stores get the same icon whether selected or not. Only non-favorites switch to a
     * selected variant.
     */
    public static int getSelectedIconRes(Store store) {
        return isFavoriteStore(store, favoriteStores)
                ? store.isStoreLicensedPartner()
                        ? DrawableIds.ic_marker_favorite_partner
                        : DrawableIds.ic_marker_favorite
                : store.isStoreLicensedPartner()
                        ? DrawableIds.ic_marker_partner_selected
                        : DrawableIds.ic_marker_store_selected;
    }

    private Store getStore(Marker marker) {
        String key = markerKey(marker);
        return (Store) storesByMarkerKey.get(key);
    }

    /**
     * Determine if a store is marked as favorite or belongs
     * to the provided list.
     *
     * @param store Store to check.
     * @param list List used for the check.
     * @return {@code true} if the store is considered a favorite.
     *         {@code false} otherwise.
     */
    private static boolean isFavoriteStore(Store store, List list) {
        // A store is a favorite if its own flag says so or it is in the list. A null list counts
        // as empty.
        return store.isFavorite() ||
                (list != null && list.contains(store));
    }

    /**
     * Remove a store from the favorites list.
     *
     * @param store Store to remove.
     */
    public static void removeStore(Store store) {
        if (store == null) return;

        if (favoriteStores != null) favoriteStores.remove(store);
    }

    private void resetMarkerIcon(Marker marker) {
        if (marker == selectedMarker && markerAnimator != null) markerAnimator.cancel();
        Store store = getStore(marker);
        marker.setIcon(
                AppHelper.createMarkerIcon(
                        getIconRes(store)
                )
        );
    }

    private void highlightMarker(Marker marker) {
        Store store = getStore(marker);
        animateMarker(
                marker,
                getSelectedIconRes(store),
                1.25F
        );
    }

    private void bindMapListeners(GoogleMap map) {
        // These setters replace any listeners already on the map, so only the last manager bound
        // to a map receives clicks.
        map.setOnMapClickListener(this);
        map.setOnMarkerClickListener(this);
    }

    /**
     * Optional hook, called after the selection is cleared on a map tap.
     */
    public void setMapClickListener(GoogleMap.OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setStoreSelectedListener(OnStoreSelectedListener listener) {
        storeSelectedListener = listener;
    }

    public void setOnStoreSelectedListener(OnStoreSelectedListener listener) {
        setStoreSelectedListener(listener);
    }

    public void setStoreSelectionListener(StoreSelectionListener listener) {
        setStoreSelectedListener(listener);
    }

    public void setOnMapClickListener(GoogleMap.OnMapClickListener listener) {
        setMapClickListener(listener);
    }

    /**
     * Highlights the store's marker, as a tap on it would, without notifying the listener.
     */
    public void highlightStore(Store store) {
        selectStore(store);
    }

    /**
     * The marker icon for a store, given the favorites list (which becomes the shared one).
     */
    public static int markerColorFor(Store store, List favorites) {
        return resolveIconRes(store, favorites);
    }

    /**
     * The drawable name of the store's marker icon.
     */
    public static String getMarkerImage(Store store) {
        return DrabeLioApplication.getInstance().getResources().getResourceEntryName(getIconRes(store));
    }

    /**
     * Select a store that is already linked to a marker
     * on the map.
     *
     * @param store Store to select.
     */
    public void selectStore(Store store) {
        // Does nothing if there are no markers, if the store id is unknown, or if the store is
        // already selected. Reselecting never replays the animation.
        if (markersByStoreId == null || markersByStoreId.isEmpty()) return;

        Marker marker = (Marker) markersByStoreId.get(store.getStoreId());
        if (marker != null) {
            if (selectedMarker != null && selectedMarker != marker) {
                resetMarkerIcon(selectedMarker);
                selectedMarker = marker;
                highlightMarker(selectedMarker);
            } else if (selectedMarker == null) {
                selectedMarker = marker;
                highlightMarker(selectedMarker);
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (selectedMarker != null) {
            // The previous marker is restored before the selection is cleared, so no marker stays
            // highlighted.
            resetMarkerIcon(selectedMarker);
        }
        selectedMarker = null;
        if (mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (selectedMarker != null) {
            resetMarkerIcon(selectedMarker);
        }
        // Only a marker with a store in storesByMarkerKey is highlighted.
        selectedMarker = getStore(marker) != null ? marker : null;
        if (selectedMarker != null) highlightMarker(selectedMarker);

        if (storeSelectedListener != null) {
            String key = markerKey(marker);
            Store store = (Store) storesByMarkerKey.get(key);
            if (store != null) {
                storeSelectedListener.onStoreSelected(store);
                AnalyticsTracker appAnalytics = AnalyticsTracker.getInstance();
                // Only membership in the static list marks a favorite tap here. The store's own
                // favorite flag is not checked.
                if (favoriteStores != null && favoriteStores.contains(store)) {
                    appAnalytics.logFavoriteLocationPinTap();
                } else {
                    appAnalytics.logLocationPinTap();
                }
            }
        }
        // False keeps the map's default marker-click behavior (camera move and info window).
        return false;
    }

    /**
     * Re-applies the icon for the marker's current state, for example after its favorite status
     * changes.
     */
    public void refreshMarker(Marker marker) {
        if (selectedMarker != null && selectedMarker == marker) {
            highlightMarker(marker);
        } else {
            resetMarkerIcon(marker);
        }
    }
}
