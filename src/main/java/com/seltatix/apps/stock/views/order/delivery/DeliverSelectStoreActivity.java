/*
 * Lets the user pick a delivery address and resolves it to a store that can deliver there. Past
 * addresses come from the user's orders and fill the list. Tapping or editing one, or picking a
 * new one through the Places autocomplete overlay, runs a chain of background steps: geocode the
 * address, fetch stores near the location, keep those matching the default delivery mode, then
 * pick the nearest. Each step posts its follow-up to the main thread, and a shared RefreshCounter
 * keeps the swipe-refresh spinner on while any step is outstanding. The found store is either
 * confirmed directly or handed to DeliveryAddressDetails, and the order result decides whether to
 * go on to the menu or basket or show a dialog.
 */
package com.seltatix.apps.stock.views.order.delivery;

import ui.dialog.LoadingDialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import rx.Subscription;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.seltatix.DrabeLioCoreSDK.Errors.UserNotAuthenticated;
import com.seltatix.DrabeLioCoreSDK.Models.DeliveryAddress;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import com.seltatix.apps.stock.DrabeLioApplication;
import com.seltatix.apps.stock.utils.DeliveryOrderResult;
import com.seltatix.apps.stock.views.order.NewOrderActivity;
import com.seltatix.apps.stock.views.order.basket.BasketActivity;
import com.seltatix.apps.stock.views.store.StoresActivity;
import com.seltatix.olosdk.Exception.OloTransferException;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import app.data.BasketManager;
import app.data.UserSessionManager;

import app.ui.checkout.ProportionalDialogFragment;

import ui.helpers.ActivityNavigator;
import ui.helpers.DialogUtils;
import ui.helpers.DimensionUtils;
import ui.helpers.SpacingItemDecoration;

import app.di.ColorIds;
import app.di.DrawableIds;
import app.di.StringIds;

import org.json.JSONException;

import app.ui.binding.ItemListBinding;

import org.parceler.Parcels;

import app.rewards.LocationDataSource;

import app.util3.AppConstants;
import app.util3.AppHelper;
import app.util3.BasketOrderHelper;
import app.util3.StoreLocator;

import app.model.types.FulfillmentType;

import app.navigation.StoreNavigationSource;

import jp.wasabeef.blurry.Blurry;

import logging.Logger;

import app.analytics2.AnalyticsTracker;

/**
 * Implements OnRefreshListener so a pull on binding.refresh reloads the address list.
 */
public class DeliverSelectStoreActivity extends InjectableDeliveryActivity implements SwipeRefreshLayout.OnRefreshListener {
    private ItemListBinding binding;
    /**
     * Not assigned in this class, yet findNearbyStores dereferences it, so it must be set before
     * any nearby search runs.
     */
    LocationDataSource storeLocator;
    private AddressListAdapter storeAdapter;
    /**
     * One handle per background step; each start method unsubscribes the previous handle of its
     * kind before storing a new one, and onDestroy unsubscribes all four.
     */
    private Subscription addressLookupTask, nearbyStoresTask, storeSearchTask, storesLoadTask;
    /**
     * Created in onCreate; every start method increments it and the matching callback decrements
     * it.
     */
    private RefreshCounter loadingCounter;

    /**
     * Used for the retry after a basket transfer failure: the basket is emptied first, so the
     * selection against the new store starts from an empty basket, and the result comes back
     * through handleOrderResult.
     */
    private void dispatchOrder(Store store, DeliveryAddress address) {
        BasketManager.getInstance().clear();
        BasketOrderHelper.selectStore(store, FulfillmentType.Dispatch, address, this::handleOrderResult);
    }

    /**
     * Returns the first Geocoder match for the free-text address, or null when there is none or
     * the lookup throws; the exception is only logged, so callers see any failure as null.
     */
    private Address geocodeAddress(String address) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocationName(address, 1);
            if (addresses.size() > 0) {
                return addresses.get(0);
            }
        } catch (Exception ex) {
            Logger.error(ex);
        }

        return null;
    }

    /**
     * Builds a Location holding only the geocoded latitude and longitude, with a fixed provider
     * name from resources; null when geocoding finds nothing, which confirmAddress turns into an
     * error.
     */
    private Location getLocationFromName(String addressString) {
        Address address = geocodeAddress(addressString);
        if (address != null) {
            Location location = new Location(getString(StringIds.COMMON_DEFAULT_LOCATION_NAME));
            location.setLongitude(address.getLongitude());
            location.setLatitude(address.getLatitude());
            return location;
        }

        return null;
    }

    /**
     * Blurs a capture of the whole window into binding.image asynchronously, leaving a blurred
     * copy over the list while the details screen opens.
     */
    private void showCoachMark() {
        Blurry.with(DrabeLioApplication.getInstance()).async()
                .capture(getWindow().getDecorView())
                .into(binding.image);
    }

    /**
     * Skipped once the activity is finishing so a late result does not touch the adapter;
     * otherwise the whole list is replaced and redrawn.
     */
    private void onStoresLoaded(List<DeliveryAddress> addressList, Exception ex) {
        if (isFinishing()) {
            return;
        }
        if (null != storeAdapter) {
            storeAdapter.setAddresses(addressList);
            storeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs as the background task from startStoresLoad: collapses the user's past orders into
     * distinct delivery addresses, then hands them to the main thread. A JSONException is thrown
     * out of the task rather than handled here.
     */
    private void loadStores() throws JSONException {
        final List<DeliveryAddress> addresses = BasketOrderHelper.distinctAddresses(UserSessionManager.getInstance().getOrders());
        BackgroundTaskUtils.notifyOnMainThread(ex -> onStoresLoaded(addresses, ex));
    }

    private void showLoading() {
        binding.image.setVisibility(View.VISIBLE);
        // Posting defers the blur capture until after the view made visible above has had a chance
        // to lay out.
        binding.image.post(this::showCoachMark);
    }

    /**
     * Decrements before anything else so the spinner count stays balanced on every outcome; an
     * unauthenticated user gets no unavailable dialog, only other exceptions do.
     */
    private void onStoresLoadError(Exception ex) {
        loadingCounter.decrement();
        if (ex != null && ex.getClass() != UserNotAuthenticated.class) {
            showUnavailable();
        }
    }

    private void onStoreFound(DeliveryAddress address, Store store, boolean showDetails, Exception ex) {
        routeToDetails(address, store, showDetails);
    }

    private void onStoreNotFound(Exception ex) {
        showUnavailable();
    }

    /**
     * Runs in the background: StoreLocator picks the closest of the already filtered stores to the
     * address location, and the outcome is posted to the main thread as either a found store or
     * the unavailable dialog.
     */
    private void findStoreNearby(Location currentLocation, List<Store> stores, DeliveryAddress address,
                                 boolean showDetails) {
        final Store closestStore = StoreLocator.findNearestStore(currentLocation, stores);
        if (closestStore != null) {
            BackgroundTaskUtils.notifyOnMainThread(ex -> onStoreFound(address, closestStore, showDetails, ex));
        } else {
            BackgroundTaskUtils.notifyOnMainThread(ex -> {
                onStoreNotFound(ex);
            });
        }
    }

    private void onStoreSearchError(Exception ex) {
        loadingCounter.decrement();
        if (ex != null) {
            showUnavailable();
        }
    }

    /**
     * Narrows the nearby stores to those matching BasketOrderHelper.defaultDeliveryMode before
     * choosing, so a close store that does not fit that mode is never picked.
     */
    private void onNearbyStoresResult(DeliveryAddress address, Location location, List<Store> stores, boolean showDetails, Exception ex) {
        onStoresFiltered(address, location, StoreLocator.filterStores(stores, BasketOrderHelper.defaultDeliveryMode), showDetails);
    }

    /**
     * Blocks the background thread on the locator's future; a failure leaves as ExecutionException
     * or InterruptedException, which reaches onNearbyStoresError.
     */
    private void findNearbyStores(Location location, DeliveryAddress address, boolean showDetails) throws InterruptedException, ExecutionException {
        // Stores within 15 units of the address location
        List<Store> stores = storeLocator.recordLocationWithAccuracy(location, 15.0).get();
        BackgroundTaskUtils.notifyOnMainThread(ex -> onNearbyStoresResult(address, location, stores, showDetails, ex));
    }

    private void onNearbyStoresError(Exception ex) {
        loadingCounter.decrement();
        if (ex != null) {
            showUnavailable();
            Logger.error(ex);
        }
    }

    private void onRetryConfirmed(DeliveryOrderResult response, DialogInterface dialogInterface, int i) {
        dispatchOrder(response.newStore, response.address);
    }

    /**
     * Shows the blocking loading dialog, which handleOrderResult hides when the selection result
     * arrives; unlike dispatchOrder, the basket is kept.
     */
    private void confirmStore(Store store, DeliveryAddress address) {
        LoadingDialog.show(this);
        BasketOrderHelper.selectStore(store, FulfillmentType.Dispatch, address, this::handleOrderResult);
    }

    /**
     * Launch the Places Sdk UI for selecting or searching a new address
     */
    private void launchPlaceSearch() {
        List<Place.Field> fields = Arrays.asList(Place.Field.ADDRESS, Place.Field.ADDRESS, Place.Field.LAT_LNG);
        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.OVERLAY, fields)
                .setTypeFilter(TypeFilter.ADDRESS)
                .build(this);
        // Request code 2020 is matched in onActivityResult to read back the chosen Place.
        startActivityForResult(intent, 2020);
    }

    /**
     * Geocodes the address text on a background thread and, only if the activity is still alive,
     * starts the nearby-store search on the main thread. A failed geocode throws with a not-found
     * message, which the callback shows as an error. showDetails is carried through to choose
     * between the details screen and direct confirmation.
     */
    private void confirmAddress(DeliveryAddress address, boolean showDetails) {
        loadingCounter.increment();
        cancelAddressLookup();
        addressLookupTask = BackgroundTaskUtils.execute(new BackgroundTaskUtils.Task() {
            @Override
            public void run() throws Exception {
                final Location location = getLocationFromName(address.getCompleteAddress());
                if (location == null) {
                    throw new Exception(getString(StringIds.LOADING_DELIVERY_ADDRESS_NOT_FOUND));
                }

                BackgroundTaskUtils.notifyOnMainThread(ex -> {
                    if (!isFinishing()) {
                        startNearbySearch(address, location, showDetails);
                    }
                });
            }
        }, new BackgroundTaskUtils.Callback() {
            @Override
            public void onResult(Exception exception) {
                // Decremented whether or not an exception arrived, matching the increment at the
                // top of confirmAddress.
                loadingCounter.decrement();
                if (exception != null) {
                    AppHelper.showError(DeliverSelectStoreActivity.this, exception);
                }
            }
        });
    }

    /**
     * Used at creation and on every pull-to-refresh; cancelling first means only the latest load
     * can deliver a list.
     */
    private void startStoresLoad() {
        loadingCounter.increment();
        cancelStoresLoad();
        storesLoadTask = BackgroundTaskUtils.execute(this::loadStores, this::onStoresLoadError);
    }

    private void startStoreSearch(DeliveryAddress address, Location location, List<Store> stores,
                                  boolean showDetails) {
        loadingCounter.increment();
        cancelStoreSearch();
        storeSearchTask = BackgroundTaskUtils.execute(
                () -> findStoreNearby(location, stores, address, showDetails),
                this::onStoreSearchError
        );
    }

    /**
     * Entered both from a confirmed list address and from a picked Place; the filter and
     * nearest-store steps follow from its result.
     */
    private void startNearbySearch(DeliveryAddress address, Location location, boolean showDetails) {
        cancelNearbySearch();
        loadingCounter.increment();
        nearbyStoresTask = BackgroundTaskUtils.execute(
                () -> findNearbyStores(location, address, showDetails),
                this::onNearbyStoresError
        );
    }

    /**
     * Convert the Google Places SDK place to a delivery address instance
     *
     * @param place The place result received from the SDK for the selected address
     * @return A delivery address, or null if the place could not be geocoded
     */
    private DeliveryAddress toDeliveryAddress(Place place) {
        // Geocodes the place's address text again to split it into street, zip and city; returns
        // null when geocoding fails, so onPlaceSelected can show the unavailable dialog.
        final DeliveryAddress deliveryAddress = new DeliveryAddress();
        Address address = geocodeAddress(place.getAddress());
        if (address != null) {
            String streetAddress = "";
            if (address.getSubThoroughfare() != null) {
                streetAddress = address.getSubThoroughfare();
            }

            if (address.getThoroughfare() != null) {
                String furtherAddress = address.getThoroughfare();
                // Example: sub-thoroughfare "12" and thoroughfare "Main St" give "12 Main St";
                // with no sub-thoroughfare the result is just "Main St".
                streetAddress += streetAddress.isEmpty() ? furtherAddress : ' ' + furtherAddress;
            }

            // Falls back to the premises name only when neither street part was present.
            streetAddress = streetAddress.isEmpty() && address.getPremises() != null ?
                    address.getPremises() : streetAddress;

            deliveryAddress.setStreetAddress(streetAddress);
            if (address.getPostalCode() != null) {
                deliveryAddress.setZipCode(address.getPostalCode());
            }

            // City prefers the locality and falls back to the admin area; if both are null, the
            // city is left unset.
            if (address.getLocality() != null) {
                deliveryAddress.setCity(address.getLocality());
            } else if (address.getAdminArea() != null) {
                deliveryAddress.setCity(address.getAdminArea());
            }
        } else {
            return null;
        }

        return deliveryAddress;
    }


    /**
     * Uses the place's own coordinates rather than a geocode, with the address text as the
     * provider name.
     */
    private Location toLocation(Place place) {
        Location location = new Location(place.getAddress());
        location.setLatitude(place.getLatLng().latitude);
        location.setLongitude(place.getLatLng().longitude);
        return location;

    }

    /**
     * Counts outstanding background steps, and the spinner shows while the count is above zero.
     * Steps can overlap: a refresh during an address lookup gives a count of 2, and the spinner
     * stays on until both have decremented.
     */
    private static class RefreshCounter {
        private SwipeRefreshLayout refreshLayout;
        private int count = 0;

        RefreshCounter(SwipeRefreshLayout refreshLayout) {
            this.refreshLayout = refreshLayout;
        }

        private void updateRefreshing() {
            if (count > 0) {
                refreshLayout.setRefreshing(true);
            } else {
                refreshLayout.setRefreshing(false);
            }
        }

        void decrement() {
            count--;
            updateRefreshing();
        }

        void increment() {
            count++;
            updateRefreshing();
        }
    }

    /**
     * OrderHome opens the new order screen for the store, OrderHomeReorder opens it with the
     * reorder flag set, and any other entry point goes to the basket.
     */
    private void proceedToOrder(Store store) {
        if (getOrderSource() == BasketOrderHelper.OrderEntryPoint.OrderHome) {
            NewOrderActivity.Companion.open(this, store);
        } else if (getOrderSource() == BasketOrderHelper.OrderEntryPoint.OrderHomeReorder) {
            NewOrderActivity.Companion.openWithOptions(this, store, null, true, null);
        } else {
            BasketActivity.start(this);
        }
    }

    /**
     * Handle response from the api if the store was set successfully or not
     */
    private void handleOrderResult(DeliveryOrderResult response) {
        // The loading dialog is hidden and the basket marked store-confirmed before any branch, so
        // both happen even for a closed store or a failure.
        LoadingDialog.hide();
        BasketManager.getInstance().getBasket().setStoreConfirmed(true);
        // Branch order matters: a closed or throttled store wins over success, and only a success
        // with no leftover items goes straight on; leftover items are confirmed with the user
        // first.
        if (response.isClosed) {
            new ProportionalDialogFragment().show(getSupportFragmentManager(), null);
        } else if (response.isThrottled) {
            ThrottlingDeliveryDialog.start(this, response);
        } else if (response.success && (response.itemsNotTransferred == null || response.itemsNotTransferred.length == 0)) {
            proceedToOrder(BasketManager.getInstance().getBasket().store);
        } else if (response.success) {
            BasketOrderHelper.confirmUnavailableItems(this, response.itemsNotTransferred, this::proceedToOrder);
        } else if (response.exception != null && response.exception instanceof OloTransferException) {
            DialogUtils.showTwoButtonDialog(this, getString(StringIds.OLO_UPDATE_ERROR_MESSAGE), null,
                    getString(StringIds.OLO_RETRY), (dialogInterface, i) -> onRetryConfirmed(response, dialogInterface, i), getString(StringIds.COMMON_CANCEL),
                    null, true);
        } else {
            if (response.exception != null) {
                AppHelper.showError(this, response.exception);
            }
        }
    }

    /**
     * showDetails is true for an edited address or a place picked from search, and false for a
     * plain tap on a listed address.
     */
    private void routeToDetails(DeliveryAddress address, Store store, boolean showDetails) {
        if (showDetails) {
            openAddressDetails(address, store);
        } else {
            confirmWithoutDetails(address, store);
        }
    }


    /**
     * Setup recyclerview and related views
     */
    private void setupViews() {
        // Tapping an address confirms it straight away, while editing one routes through the
        // details screen; each logs its own analytics event.
        storeAdapter = new AddressListAdapter();
        storeAdapter.setListener(new AddressListAdapter.AddressClickListener() {
            @Override
            public void onAddressSelected(DeliveryAddress address) {
                confirmAddress(address, false);
                AnalyticsTracker.getInstance().logSelectDeliveryAddress();
            }

            @Override
            public void onAddressEdited(DeliveryAddress address) {
                confirmAddress(address, true);
                AnalyticsTracker.getInstance().logEditDeliveryDetails();
            }
        });
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(storeAdapter);
        binding.list.addItemDecoration(new SpacingItemDecoration(0, DimensionUtils.dpToPx(0)));
        binding.refresh.setOnRefreshListener(this);
        binding.refresh.setColorSchemeColors(ContextCompat.getColor(DrabeLioApplication.getInstance(),
                ColorIds.colorPrimary));
        binding.refresh.setEnabled(true);
    }

    public static void start(Activity from, BasketOrderHelper.OrderEntryPoint orderEntryPoint) {
        Bundle bundle = new Bundle();
        // The entry point travels as its enum name and is read back by getOrderSource.
        bundle.putString("KEY_ORDER_FROM_SCREEN", orderEntryPoint.name());
        ActivityNavigator.open(from, DeliverSelectStoreActivity.class, bundle);
    }

    private void openAddressDetails(DeliveryAddress address, Store store) {
        // Blurs the current screen before leaving; onResume hides the blur when the user returns.
        showLoading();
        DeliveryAddressDetails.start(this, address, store, getOrderSource());
    }

    private void showUnavailable() {
        DeliveryUnavailableDialog.start(this);
        AnalyticsTracker.getInstance().logDeliveryUnavailableModalShown();
    }

    private void cancelAddressLookup() {
        if (addressLookupTask != null && !addressLookupTask.isUnsubscribed()) {
            addressLookupTask.unsubscribe();
        }
    }

    private void cancelNearbySearch() {
        if (nearbyStoresTask != null && !nearbyStoresTask.isUnsubscribed()) {
            nearbyStoresTask.unsubscribe();
        }
    }

    private void cancelStoreSearch() {
        if (storeSearchTask != null && !storeSearchTask.isUnsubscribed()) {
            storeSearchTask.unsubscribe();
        }
    }

    private void cancelStoresLoad() {
        if (storesLoadTask != null && !storesLoadTask.isUnsubscribed()) {
            storesLoadTask.unsubscribe();
        }
    }

    private void confirmWithoutDetails(DeliveryAddress address, Store store) {
        // confirmStore runs only through the callback of BasketOrderHelper.confirmStoreChange.
        BasketOrderHelper.confirmStoreChange(this, store, () -> confirmStore(store, address));
    }

    /**
     * A place that cannot be geocoded shows the unavailable dialog directly, without entering the
     * background chain.
     */
    private void onPlaceSelected(Place place) {
        DeliveryAddress address = toDeliveryAddress(place);
        if (address != null) {
            startNearbySearch(address, toLocation(place), true);
        } else {
            DeliveryUnavailableDialog.start(this);
            AnalyticsTracker.getInstance().logDeliveryUnavailableModalShown();
        }
    }

    /**
     * An empty filtered list means no nearby store fits the delivery mode, so the search stops
     * here.
     */
    private void onStoresFiltered(DeliveryAddress address, Location location, List<Store> stores, boolean showDetails) {
        if (!stores.isEmpty()) {
            startStoreSearch(address, location, stores, showDetails);
        } else {
            showUnavailable();
        }
    }

    /**
     * Clearing the drawable drops the blurred bitmap as well as hiding the view.
     */
    private void hideLoading() {
        binding.image.setVisibility(View.GONE);
        binding.image.setImageDrawable(null);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing keeps pending steps from delivering results into a destroyed activity.
        cancelAddressLookup();
        cancelStoresLoad();
        cancelStoreSearch();
        cancelNearbySearch();
        if (binding.refresh != null) {
            binding.refresh.setRefreshing(false);
            binding.refresh.destroyDrawingCache();
            binding.refresh.clearAnimation();
        }
    }

    /**
     * With no extras the entry point defaults to OrderHome; otherwise the extra must hold an
     * OrderEntryPoint name, as written by start.
     */
    protected BasketOrderHelper.OrderEntryPoint getOrderSource() {
        Bundle bundle = ActivityNavigator.getIntentExtras(this);
        if (bundle != null) {
            return BasketOrderHelper.OrderEntryPoint.valueOf(bundle.getString("KEY_ORDER_FROM_SCREEN"));
        } else {
            return BasketOrderHelper.OrderEntryPoint.OrderHome;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removes the blur set by openAddressDetails when coming back from the details screen.
        hideLoading();
    }

    @Override
    public void onRefresh() {
        startStoresLoad();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2020 && resultCode == Activity.RESULT_OK) {
            AnalyticsTracker.getInstance().logDeliveryAddressSearch();
            onPlaceSelected(Autocomplete.getPlaceFromIntent(data));
        } else if (requestCode == 8888
                && resultCode == Activity.RESULT_OK) {
            AnalyticsTracker.getInstance().logDeliveryUnavailableModalSelection();
            // Defaults to true when the extra is absent, so a plain OK result switches to pickup.
            boolean changeToPickup = data.getBooleanExtra("KEY_SWITCH_PICKUP", true);
            if (changeToPickup) {
                // Only the OrderHome entry point maps to NewOrder; reorder and every other source
                // open stores for the basket.
                StoreNavigationSource source = (getOrderSource() == BasketOrderHelper.OrderEntryPoint.OrderHome) ? StoreNavigationSource.NewOrder : StoreNavigationSource.Basket;
                StoresActivity.start(this, true, FulfillmentType.Unknown, true, false, source);
            }
        } else if ((requestCode == 8890)
                && (resultCode == Activity.RESULT_OK)) {
            // An order result delivered under request code 8890 goes through the same handling as
            // a direct selection result.
            DeliveryOrderResult result = (DeliveryOrderResult) Parcels.unwrap(data.getParcelableExtra("KEY_ORDER_RESULT"));
            if (result != null) {
                handleOrderResult(result);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ItemListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationIcon(DrawableIds.ic_back);
        setupViews();
        binding.emptyState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchPlaceSearch();
            }
        });
        // Must exist before startStoresLoad, which increments it immediately.
        loadingCounter = new RefreshCounter(binding.refresh);
        // Places must be initialised before launchPlaceSearch builds its autocomplete intent.
        if (!Places.isInitialized()) {
            Places.initialize(this, AppConstants.PLACES_API_KEY);
        }

        startStoresLoad();
    }
}
