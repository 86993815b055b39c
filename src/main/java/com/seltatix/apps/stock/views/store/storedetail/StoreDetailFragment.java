/*
 * Shows one store's details in an overlay: name, address, distance, amenities, weekly hours, a map
 * preview with its marker, and buttons for favoriting, directions, calling and ordering. The
 * static show methods pack the store and flags into fragment arguments, and onViewCreated unpacks
 * them, fills the views, posts a delayed map load, starts a background favorite refresh and asks
 * the view model for pickup times, whose LiveData result fills the schedule. The map arrives
 * through onMapReady, which centres the camera, adds the marker and builds a marker manager. The
 * order button runs a chain of checks ending in a pickup order, a member or guest prompt, or a
 * tipping broadcast. The fields store, map, storeMarker, favorite and binding link these paths,
 * and binding is null after onDestroyView.
 */
package com.seltatix.apps.stock.views.store.storedetail;

import ui.dialog.LoadingDialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import rx.Subscription;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.StartEndTime;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule;
import com.seltatix.DrabeLioCoreSDK.Utils.AppUtils;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import com.seltatix.apps.stock.DrabeLioApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.utils.DeliveryOrderResult;
import com.seltatix.apps.stock.views.order.NewOrderActivity;
import com.seltatix.apps.stock.views.order.basket.BasketActivity;
import com.seltatix.apps.stock.views.store.StoreListFragment;
import com.seltatix.apps.stock.views.store.StoreMarkerManager;
import com.seltatix.apps.stock.views.store.StoreSelectionFragment;

import java.util.List;

import app.analytics2.AnalyticsTracker;
import app.data.BasketManager;
import app.data.StoreLocator;
import app.data.UserSessionManager;
import app.location.BroadcastUtils;
import app.location.DateFormats;
import app.location.DateFormats.DatePattern;
import app.model.types.DataSource;
import app.model.types.FulfillmentType;
import app.navigation2.OrderStarter;
import org.parceler.Parcels;
import app.rewards.BasketTimeApi;
import app.ui.binding.DashboardBinding;
import app.util3.AppHelper;
import app.util3.BasketOrderHelper;
import app.util3.MapIntentHelper;
import app.util3.NetworkUtils;
import logging.Logger;
import ui.helpers.DialogUtils;
import app.navigation.StoreNavigationSource;

public class StoreDetailFragment extends InjectableStoreFragment implements OnMapReadyCallback, GoogleMap.OnMapClickListener {

    /**
     * Assigned from outside by StoreDetailBinder.setDataSource, which is why it is
     * package-private.
     */
    BasketTimeApi dataSource;

    private DashboardBinding binding;

    private StoreDetailViewModel viewModel;
    private Store store;
    private GoogleMap map;
    /**
     * Set by addStoreMarker once the map is ready and null before that; it is handed to
     * StoreMarkerManager and refreshed after favorite changes.
     */
    Marker storeMarker;
    /**
     * Kept so onDestroy can remove the pending map load from the handler.
     */
    private Runnable mapLoadRunnable;
    /**
     * Set to CachedData in onViewCreated before any load; refreshFavorite uses it to pick the
     * store list to search.
     */
    private DataSource dataMode;
    /**
     * Written by refreshFavorite and read by updateFavoriteIcon; stays false while logged out
     * because refreshFavorite skips the check then.
     */
    private boolean favorite;
    private StoreMarkerManager mapMarkers;
    /**
     * Null until the view model delivers pickup times; setScheduleVisibility uses null to show the
     * notice instead of the hours.
     */
    private StoreSchedule schedule;

    /**
     * Holds the running favorite-refresh task from loadStoreDetails so it can be cancelled before
     * a new load and in onDestroy.
     */
    private Subscription loadTask;
    private Handler handler;

    /**
     * Unsubscribing stops the completion callback of a prior load from firing; the field is not
     * cleared, so later calls unsubscribe the same task again.
     */
    private void cancelLoad() {
        // cleanup existing task
        if (loadTask != null) {
            loadTask.unsubscribe();
        }
    }

    private void refreshFavorite() {
        // Logged-out users keep the previous favorite value. For members, the store counts as a
        // favorite when the locator's list for dataMode contains it, judged by Store.equals. This
        // runs inside BackgroundTaskUtils tasks from both loadStoreDetails and toggleFavorite.
        if (UserSessionManager.getInstance().isLoggedIn()) {
            List<Store> storeList = StoreLocator.getInstance().getStores(dataMode);
            favorite = storeList.contains(store);
            store.setFavorite(favorite);
        }
    }

    private void refreshMarkerInfo() {
        if (mapMarkers != null) {
            mapMarkers.refreshMarker(storeMarker);
        }
    }

    /**
     * Licensed partner stores need a prompt first: members get the member prompt, whose continue
     * handler from createMemberHandler leads to handleStoreChosen, and guests get the guest
     * prompt. Other stores go straight to handleStoreChosen.
     */
    private void startOrder(Store store) {
        if (store.isStoreLicensedPartner()) {

            if (UserSessionManager.getInstance().isLoggedIn()) {
                showMemberPrompt(store, true, createMemberHandler());
            } else {
                showGuestPrompt(store, Boolean.TRUE);
            }
        } else {
            handleStoreChosen(store);
        }
    }

    private void addStoreMarker() {
        // Needs both the map and the store, so it does nothing until onMapReady has stored the
        // map.
        if (map == null || store == null) {
            return;
        }


        // The icon is chosen per store by StoreMarkerManager, and the marker is titled with the
        // store name.
        int resIcon = StoreMarkerManager.getIconRes(store);
        BitmapDescriptor markerIcon = AppHelper.createMarkerIcon(resIcon);
        MarkerOptions options = new MarkerOptions().position(new LatLng(store.getLatitude(), store.getLongitude())).icon(markerIcon);
        storeMarker = map.addMarker(options);
        storeMarker.setTitle(store.getName());
    }

    /**
     * Reached after the user confirms a store change while a basket exists. Partner stores go
     * through the member prompt; the others show a loading dialog and select this store for pickup
     * asynchronously, and onDeliveryOrderResult hides the dialog.
     */
    private void startPickupOrder() {
        if (store.isStoreLicensedPartner()) {

            showMemberPrompt(store, false, createMemberHandler());


        } else {

            LoadingDialog.show(getActivity());

            BasketOrderHelper.selectStoreAsync(
                    store,
                    FulfillmentType.Pickup,
                    null,
                    this::onDeliveryOrderResult,
                    true
            );
        }
    }

    /**
     * The order button is shown only when the store supports ordering ahead and either supports
     * loyalty or is a licensed partner, and it is enabled only when the store is available.
     * Otherwise the button is made invisible, so it still takes its space, and the progress text
     * is shown instead.
     */
    private void updateOrderAheadButton() {
        boolean isOrderAhead = store.isSupportingOrderAhead();
        boolean isLoyal = store.isSupportingLoyalty() || store.isStoreLicensedPartner();
        boolean enabled = store.isAvailable();
        if (!isOrderAhead || !isLoyal) {
            // hide order button if ordering ahead isn't supported
            binding.submitButton.setVisibility(View.INVISIBLE);
            binding.progressText.setVisibility(View.VISIBLE);
        } else {
            binding.submitButton.setVisibility(View.VISIBLE);
            binding.submitButton.setEnabled(enabled);
        }
    }

    /**
     * Runs after the user agrees to clear the cart following a failed transfer. It empties the
     * basket, then selects this store for pickup synchronously, and the result returns to
     * onDeliveryOrderResult.
     */
    private void clearBasketAndOrder() {
        BasketManager.getInstance().clear();
        BasketOrderHelper.selectStore(
                store,
                FulfillmentType.Pickup,
                null,
                this::onDeliveryOrderResult
        );
    }

    public FulfillmentType getOrderType() {
        // The "orderType" argument is written only by showStoreWithOrder, as the order type's
        // label.
        return FulfillmentType.fromValue(getArguments().getString("orderType"));
    }

    private Store getStoreArgument() {
        // Reverses the Parcels.wrap done by the show methods.
        return (Store) Parcels.unwrap(getArguments().getParcelable("store"));
    }

    /**
     * Picks one of three status texts. If open now: closing time in PickupReturnTimeFormat, or the
     * open-today label when today has no hours. If it opens later today: opening time in
     * OpenAtTimeFormat, or closed when there are no hours. Otherwise AppHelper.formatOpenStatus
     * builds the text, and an empty result falls back to the closed label.
     */
    private String formatHours(StoreSchedule schedule) {
        String statusTimeString;
        if (schedule.isOpenNow()) {
            StartEndTime endAt = schedule.getTodayHours();
            if (endAt != null) {
                statusTimeString = String.format(getString(R.string.PickupReturnTimeFormat), DateFormats.formatDate(endAt.getEndTime(), DatePattern.TimeWithSingleDigitHour));
            } else {
                statusTimeString = getString(R.string.OpenTodayLabel);
            }
        } else if (schedule.willOpenToday()) {
            StartEndTime startAt1 = schedule.getTodayHours();
            if (startAt1 != null) {
                statusTimeString = String.format(getContext().getString(R.string.OpenAtTimeFormat), DateFormats.formatDate(startAt1.getStartTime(), DatePattern.TimeWithSingleDigitHour));
            } else {
                statusTimeString = getString(R.string.ClosedStatus);
            }
        } else {
            statusTimeString = AppHelper.formatOpenStatus(schedule, getString(R.string.PickupReturnTimeFormat));
            if (statusTimeString.isEmpty()) {
                statusTimeString = getString(R.string.ClosedStatus);
            }
        }
        return statusTimeString;
    }

    public static void showStore(FragmentManager fragmentManager, Store store, boolean isSelecting) {
        // A null store opens nothing. The fragment replaces the overlay content and goes on the
        // back stack so back returns to the previous screen, and commitAllowingStateLoss lets it
        // run even after the activity has saved its state. No order type or source screen is set
        // here.
        if (store == null) return;

        Fragment fragment = new StoreDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("store", Parcels.wrap(store));
        bundle.putBoolean("IsSelectingStoreKey", isSelecting);
        fragment.setArguments(bundle);

        fragmentManager.beginTransaction()
                .replace(R.id.overlay_layout, fragment)
                .addToBackStack("StoreAlternativeDetailFragment")
                .commitAllowingStateLoss();
    }

    /**
     * Like showStore, but also stores the order type's label and the source screen's enum name,
     * which getOrderType and getFromScreen read back. Both arguments must be non-null, since
     * .label and .name() are read from them.
     */
    public static void showStoreWithOrder(FragmentManager fragmentManager, Store store, boolean isSelecting,
                                          FulfillmentType orderType, StoreNavigationSource fromScreen) {
        if (store == null) return;

        Fragment fragment = new StoreDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("store", Parcels.wrap(store));
        bundle.putBoolean("IsSelectingStoreKey", isSelecting);
        bundle.putString("orderType", orderType.label);
        bundle.putString("fromScreen", fromScreen.name());
        fragment.setArguments(bundle);

        fragmentManager.beginTransaction()
                .replace(R.id.overlay_layout, fragment)
                .addToBackStack("StoreAlternativeDetailFragment")
                .commitAllowingStateLoss();
    }

    /**
     * Posts addMapFragment 100 ms later on a Handler bound to the calling thread's looper, and
     * keeps the runnable so onDestroy can remove it if the fragment goes away first.
     */
    private void scheduleMapLoad() {
        handler = new Handler();
        mapLoadRunnable = this::addMapFragment;
        handler.postDelayed(mapLoadRunnable, 100);
    }

    private void updatePartnerBadge() {
        // The status badge is visible only for licensed partner stores.
        if (store.isStoreLicensedPartner()) {
            binding.statusLayout.setVisibility(View.VISIBLE);
        } else {
            binding.statusLayout.setVisibility(View.GONE);
        }
    }


    /**
     * With visible true, a missing schedule shows the notice and hides the hours and promo text,
     * while a present schedule does the reverse. With visible false, all three are hidden.
     */
    private void setScheduleVisibility(boolean visible) {

        if (visible) {
            if (schedule == null) {
                binding.footerLayout.setVisibility(View.GONE);
                binding.promoText.setVisibility(View.GONE);
                binding.noticeText.setVisibility(View.VISIBLE);
            } else {
                binding.footerLayout.setVisibility(View.VISIBLE);
                binding.promoText.setVisibility(View.VISIBLE);
                binding.noticeText.setVisibility(View.GONE);
            }

        } else {
            binding.footerLayout.setVisibility(View.GONE);
            binding.promoText.setVisibility(View.GONE);
            binding.noticeText.setVisibility(View.GONE);
        }
    }

    private void addMapFragment() {
        FragmentManager fm = getChildFragmentManager();
        // Looks up an existing map fragment by its tag first, so a child fragment restored after
        // recreation is reused rather than added twice.
        SupportMapFragment mapFragment = (SupportMapFragment) fm.findFragmentByTag("mapFragment");
        if (mapFragment == null) {
            mapFragment = new SupportMapFragment();

            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.add(R.id.location_map, mapFragment, "mapFragment");
            Activity activity = getActivity();
            // if activity is gone, don't commit
            if (activity != null && !activity.isFinishing()) {
                fragmentTransaction.commitAllowingStateLoss();
                fm.executePendingTransactions();
            }
        }
        // Runs even if the commit was skipped; the map comes back through onMapReady.
        mapFragment.getMapAsync(this);
    }

    /**
     * Completion of the task started in loadStoreDetails. An error is logged and shown, but the
     * flow still continues. isAdded keeps the icon update and analytics from running after the
     * fragment is detached; the icon then reflects the favorite value that refreshFavorite just
     * computed.
     */
    private void handleStoreLoaded(Store store, Exception e) {
        LoadingDialog.hide();
        if (e != null) {
            Logger.error(e);
            AppHelper.showError(getActivity(), e);
        }

        if (isAdded()) {
            updateFavoriteIcon();
            AnalyticsTracker.getInstance().logLocationDetails(store);
        }
    }

    /**
     * Observer target for the view model's pickup times. It stores the result, then rebuilds the
     * visibility, the weekly rows, the status text and the partner badge; a null result shows the
     * notice, and the two display methods return early.
     */
    private void applySchedule(StoreSchedule result) {
        schedule = result;
        setScheduleVisibility(true);
        showOpeningHours(schedule);
        showHoursText(schedule);
        updatePartnerBadge();
    }

    /**
     * The loading dialog shown here is hidden in handleStoreLoaded. The view model's result is not
     * returned here; it comes back through the pickup-time LiveData observed in onViewCreated. The
     * favorite check runs as a separate task whose subscription replaces loadTask.
     */
    private void loadStoreDetails(Store store) {
        LoadingDialog.show(getActivity());
        cancelLoad();
        this.viewModel.loadPickupTime(store);
        loadTask = BackgroundTaskUtils.execute(
                () -> {
                    refreshFavorite();
                },
                (e) -> {
                    handleStoreLoaded(store, e);
                }
        );
    }

    /**
     * Centres on the store at zoom 15.5 and turns off all gestures, so the map acts as a fixed
     * preview; it is a no-op until both map and store exist.
     */
    private void moveCameraToStore() {
        if (map == null) return;
        if (store == null) return;

        CameraUpdate update = CameraUpdateFactory.newCameraPosition(
                new CameraPosition.Builder()
                        .target(new LatLng(store.getLatitude(), store.getLongitude()))
                        .zoom(15.5f)
                        .build()
        );
        map.moveCamera(update);
        map.getUiSettings().setAllGesturesEnabled(false);
    }

    /**
     * Three outcomes. On success with a basket and some items not transferred, an OK dialog names
     * the basket's store and lists the items joined with commas, so {"Latte","Muffin"} becomes
     * "Latte,Muffin", and OK continues the order. On failure, a Yes/No dialog offers to clear the
     * cart, and Yes clears it and retries. Any other success, including one with no basket,
     * continues at once.
     */
    private void onDeliveryOrderResult(DeliveryOrderResult result) {
        LoadingDialog.hide();
        Basket basket = BasketManager.getInstance().getBasket();

        if (result.success && basket != null && result.itemsNotTransferred != null && result.itemsNotTransferred.length > 0) {
            String products = TextUtils.join(",", result.itemsNotTransferred);
            String message = String.format(getString(R.string.ConfirmContinueShoppingFormat), basket.store.getName(), products);
            DialogUtils.showOkDialog(getActivity(), message, getString(R.string.ContinueLabel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    continueOrder();
                }
            }, false);
        } else if (!result.success) {
            DialogUtils.showTwoButtonDialog(getActivity(), getActivity().getString(R.string.ConfirmClearCart),
                    null,
                    getActivity().getString(R.string.YesLabel),
                    (dialog, which) -> {
                        onClearBasketConfirmed(dialog, which);
                    },
                    getActivity().getString(R.string.NoLabel),
                    null,
                    true);
        } else {
            continueOrder();
        }
    }

    /**
     * Skipped when the activity is gone. The source screen picks the destination: NewOrder opens a
     * new order for this store, Reorder opens it with options, and any other value opens the
     * basket.
     */
    private void continueOrder() {
        if (getActivity() != null) {
            StoreNavigationSource fromScreen = getFromScreen();
            if (fromScreen == StoreNavigationSource.NewOrder) {
                NewOrderActivity.Companion.open(getActivity(), store);
            } else if (fromScreen == StoreNavigationSource.Reorder) {
                NewOrderActivity.Companion.openWithOptions(requireActivity(), store, null, true, null);
            } else {
                BasketActivity.start(getActivity());
            }
        }
    }

    /**
     * Wiring: promoIcon toggles the favorite, actionButton and rewardLayout both open directions
     * in the map app, balanceLayout dials the store, and submitButton starts the order flow.
     */
    private void bindClickListeners() {

        binding.promoIcon.setOnClickListener((this::onFavoriteClicked));
        binding.actionButton.setOnClickListener(this::onDirectionsClicked);
        binding.rewardLayout.setOnClickListener(this::onShareClicked);
        binding.balanceLayout.setOnClickListener(this::onCallButtonClicked);
        binding.submitButton.setOnClickListener(this::onOrderButtonClicked);

    }

    /**
     * Order matters: addStoreMarker must create storeMarker before setupMapHelper passes it to
     * StoreMarkerManager.
     */
    private void setupMap() {
        moveCameraToStore();
        addStoreMarker();
        setupMapHelper();
    }

    private void showOpeningHours(StoreSchedule schedule) {
        // Clearing first keeps repeated schedule updates from stacking duplicate rows; a null
        // schedule leaves the list empty.
        binding.footerLayout.removeAllViews();
        if (schedule == null) return;

        for (String weekday : AppUtils.getShortWeekdays()) {
            // Empty entries in the weekday list are skipped and get no row.
            if (weekday.isEmpty()) continue;

            View row = LayoutInflater.from(getActivity()).inflate(R.layout.store_schedule_item, binding.footerLayout, false);
            TextView dayLabel = (TextView) row.findViewById(R.id.dayLabel);
            TextView timeLabel = (TextView) row.findViewById(R.id.timeLabel);
            StartEndTime startEndTime;
            // The abbreviations are matched as English strings; anything not matching Mon through
            // Sat is treated as Sunday, so "Wed" reads getWednesday.
            if (weekday.equals("Mon")) {
                startEndTime = schedule.getMonday();
            } else if (weekday.equals("Tue")) {
                startEndTime = schedule.getTuesday();
            } else if (weekday.equals("Wed")) {
                startEndTime = schedule.getWednesday();
            } else if (weekday.equals("Thu")) {
                startEndTime = schedule.getThursday();
            } else if (weekday.equals("Fri")) {
                startEndTime = schedule.getFriday();
            } else if (weekday.equals("Sat")) {
                startEndTime = schedule.getSaturday();
            } else {
                startEndTime = schedule.getSunday();
            }

            String weekdayName = AppUtils.findWeekdayName(weekday);
            dayLabel.setText(weekdayName);
            if (startEndTime != null) {
                // Each time is formatted, passed through stripPhoneFormatting, lowercased, and
                // joined as "start - end"; a day with no hours shows the closed label.
                timeLabel.setText(AppHelper.stripPhoneFormatting(DateFormats.formatDate(startEndTime.getStartTime(), DatePattern.TimeWithSingleDigitHour)).toLowerCase() + " - " + AppHelper.stripPhoneFormatting(DateFormats.formatDate(startEndTime.getEndTime(), DatePattern.TimeWithSingleDigitHour)).toLowerCase());
            } else {
                timeLabel.setText(com.seltatix.apps.stock.R.string.ClosedLabel);
            }

            // The full weekday name is compared case-insensitively with the schedule's current day
            // name, and that row is highlighted in indigo with the semibold font.
            if (weekdayName.equalsIgnoreCase(schedule.getCurrentDayName())) {
                int indigo = ContextCompat.getColor(
                        DrabeLioApplication.getInstance(),
                        com.seltatix.apps.stock.R.color.indigo
                );

                Typeface typeface = ResourcesCompat.getFont(
                        requireContext(),
                        com.seltatix.apps.stock.R.font.mulishsemibold
                );

                dayLabel.setTextColor(indigo);
                timeLabel.setTextColor(indigo);

                dayLabel.setTypeface(typeface);
                timeLabel.setTypeface(typeface);
            }
            binding.footerLayout.addView(row);
        }
    }

    /**
     * Distance comes from the location last saved in StoreListFragment and is shown in
     * MilesAwayFormat only when it is above zero; zero or a negative value hides the label.
     */
    private void showStoreInfo(Store store) {
        Location location = StoreListFragment.lastLocation;
        binding.hintText.setText(store.getName());
        binding.submitLabel.setText(store.getAddress().getDescription());
        double distance = store.milesToLocation(location);
        if (distance > 0) {
            binding.rewardValue.setVisibility(View.VISIBLE);
            binding.rewardValue.setText(String.format(getString(R.string.MilesAwayFormat), distance));
        } else {
            binding.rewardValue.setVisibility(View.GONE);
        }
    }

    /**
     * Skips a null schedule; otherwise the text chosen by formatHours fills the status line.
     */
    private void showHoursText(StoreSchedule schedule) {
        if (schedule == null) return;

        String statusTimeString = formatHours(schedule);
        binding.balanceValue.setText(statusTimeString);
    }

    /**
     * Sets the favorite and share icons and labels on the balance and reward slots; their click
     * actions are set separately in bindClickListeners.
     */
    private void showDefaultButtons() {
        binding.balanceIcon.setImageResource(R.drawable.favorite_selector);
        binding.balanceLabel.setEnabled(true);
        binding.balanceLabel.setText(getString(R.string.FavoriteLabel));

        binding.rewardIcon.setImageResource(R.drawable.share_selector);
        binding.rewardLabel.setEnabled(true);
        binding.rewardLabel.setText(getString(R.string.ShareLabel));
    }

    /**
     * Nothing is shown without a store. The order button is set first from the basket, then the
     * info, the delayed map load, the button labels and the amenities; the async load follows, and
     * click listeners are bound last.
     */
    private void loadStoreView() {
        if (store == null) return;

        updateOrderButton(store);
        showStoreInfo(store);
        scheduleMapLoad();
        showDefaultButtons();
        showAmenities(store);
        loadStoreDetails(store);
        bindClickListeners();
    }

    /**
     * Coming from dashboard tipping, the button reads "Review order", is enabled only for
     * non-partner stores, and skips the order-ahead rules. Otherwise the label depends on whether
     * the basket holds products, and updateOrderAheadButton may then hide or disable the button.
     */
    private void updateOrderButton(Store store) {
        binding.submitButton.setVisibility(View.VISIBLE);

        if (getFromScreen() == StoreNavigationSource.DashboardTipping && getActivity() != null) {
            // use default submit button when starting tip only order with a store
            binding.submitButton.setText(getActivity().getString(R.string.ReviewOrderButton));
            binding.submitButton.setEnabled(!store.isStoreLicensedPartner());
            binding.submitButton.setVisibility(View.VISIBLE);
            return;
        }

        Basket currentBasket = BasketManager.getInstance().getBasket();
        if (getActivity() != null) {
            if (currentBasket != null && currentBasket.products != null && currentBasket.products.size() > 0) {
                binding.submitButton.setText(getActivity().getString(R.string.ReviewOrderButton));
            } else {
                binding.submitButton.setText(getActivity().getString(R.string.StartNewOrderButton));
            }
        }
        updateOrderAheadButton();
    }

    /**
     * Header rows are cleared first so rebuilding does not duplicate them. With no amenities, the
     * header title is hidden.
     */
    private void showAmenities(Store store) {
        binding.headerLayout.removeAllViews();
        String[] items = store.getAmenitiesArray();
        if (items != null && items.length > 0) {

            for (String item : items) {
                System.out.println("Amn: " + item.toLowerCase());
                // Each amenity maps to a drawable by name, so "DriveThru" looks up
                // "amenity_drivethru"; getIdentifier returns 0 when no drawable has that name.
                int resID = getResources().getIdentifier("amenity_" + item.toLowerCase(), "drawable", getActivity().getPackageName());

                View row = LayoutInflater.from(getActivity())
                        .inflate(R.layout.store_amenity_item, binding.headerLayout, false);
                ImageView iconView = (ImageView) row.findViewById(R.id.iconView);
                TextView titleView = (TextView) row.findViewById(R.id.titleView);
                iconView.setImageResource(resID);
                // The title splits the camel-case amenity, as in the "DriveThru" example.
                titleView.setText(AppUtils.splitCamelCase(item));
                binding.headerLayout.addView(row);
            }
        } else {
            binding.headerTitle.setVisibility(View.GONE);
        }
    }

    @Override
    protected void handleStoreChosen(Store store) {

        if (!NetworkUtils.isNetworkConnected(getActivity())) {
            AppHelper.showWirelessSettingsDialog(getActivity());
        } else {
            LoadingDialog.show(getActivity());
            OrderStarter.startOrder(
                    getActivity(), store,
                    new OrderStarter.CompletionCallback() {
                        @Override
                        public void onComplete(boolean success) {
                            LoadingDialog.hide();
                            if (success) {
                                NewOrderActivity.Companion.open(getActivity(), store);
                                getActivity().finish();
                            }
                        }
                    },
                    !isSelectingStore()
            );
        }
    }

    @Override
    protected StoreSelectionFragment.StoreCallback createMemberHandler() {
        return this::onMemberPromptContinue;
    }

    private void onMemberPromptContinue(Store store) {
        handleStoreChosen(store);
    }

    private void onFavoriteClicked(View view) {
        favoriteStore();
    }

    private void onDirectionsClicked(View view) {
        openDirections();
    }

    private void onShareClicked(View view) {
        // opens the store in maps
        openDirections();
    }

    private void onCallButtonClicked(View view) {
        callStore();
    }

    private void onOrderButtonClicked(View view) {
        startOrderFlow();
    }

    /**
     * The favorite flag is read before saveStore, and that earlier value decides the marker
     * change: a store that was a favorite is removed from the marker list, and one that was not is
     * added. refreshFavorite then reads the new state back from the locator list. This runs inside
     * the background task from favoriteStore.
     */
    private void toggleFavorite() {
        boolean isFavorite = store.isFavorite();
        StoreLocator.getInstance().saveStore(store);
        if (isFavorite) {
            // removed from favorite, remove from marker list
            StoreMarkerManager.removeStore(store);
        } else {
            // added to favorite, add it to marker list
            StoreMarkerManager.addStore(store);
        }
        refreshFavorite();
    }

    /**
     * Completion of favoriteStore's task. Success logs the engagement and redraws the icon; on
     * error, only the message is shown, and the icon keeps its old state.
     */
    private void onFavoriteUpdated(Exception e) {
        LoadingDialog.hide();
        if (e == null) {
            AnalyticsTracker.getInstance().engageFavoriteStore();
            updateFavoriteIcon();
        } else {
            AppHelper.showError(getActivity(), e);
        }
    }

    /**
     * Only logged-in users with a store can toggle; a null store or a logged-out user gets the
     * loyalty-required message instead.
     */
    public void favoriteStore() {
        if (store != null && UserSessionManager.getInstance().isLoggedIn()) {
            LoadingDialog.show(getActivity());
            BackgroundTaskUtils.execute(
                    () -> {
                        // save off store
                        toggleFavorite();
                    },
                    (e) -> {
                        onFavoriteUpdated(e);
                    }
            );
        } else {
            DialogUtils.showMessage(getActivity(), getString(R.string.LoyaltyRequiredToFavoriteStoreMessage));
        }
    }

    /**
     * The icon and its accessibility text follow the favorite field, and each call while favorite
     * is true logs a favorite event, including the call at view creation. The icon is hidden while
     * logged out, and the map marker is refreshed afterwards.
     */
    public void updateFavoriteIcon() {
        if (favorite) {
            binding.promoIcon.setImageResource(R.drawable.vc_favorite_on);
            binding.promoIcon.setContentDescription(getString(R.string.FavoriteCompleteDescriptor));
            // log the event
            AnalyticsTracker.getInstance().logFavoriteLocation(store);
        } else {
            binding.promoIcon.setImageResource(R.drawable.vc_fav);
            binding.promoIcon.setContentDescription(getString(R.string.FavoriteDescriptor));
        }
        binding.promoIcon.setVisibility(UserSessionManager.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);
        refreshMarkerInfo();
    }

    public void callStore() {
        dialPhone();
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in without placing the call. A store
     * with no phone number does nothing, and a null store shows the missing-contact message.
     */
    void dialPhone() {
        if (store != null) {
            String phoneNumber = store.getPhone();
            if (phoneNumber != null && !phoneNumber.isEmpty()) {
                String actionName = Intent.ACTION_DIAL;
                Intent intent = new Intent(actionName, Uri.fromParts("tel", phoneNumber, null));
                startActivity(intent);
            }
        } else {
            DialogUtils.showTitledMessage(getActivity(), getString(R.string.MissingContactInfoTitle), getString(R.string.MissingContactInfoMessage));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view model comes from a provider scoped to this fragment, so it outlives
        // configuration changes and keeps its pickup-time LiveData.
        binding = DashboardBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(this).get(StoreDetailViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the running task and any map load still pending, so neither runs after the
        // fragment is destroyed.
        cancelLoad();

        if (handler != null) {
            handler.removeCallbacks(mapLoadRunnable);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped with the view; code that reads binding must not run after this
        // point.
        binding = null;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Called through getMapAsync from addMapFragment; storing the map first lets setupMap's
        // null checks pass.
        map = googleMap;
        setupMap();
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {


        // store and dataMode must be set before loadStoreView, which reads both, directly and
        // through refreshFavorite.
        store = getStoreArgument();
        dataMode = DataSource.CachedData;
        loadStoreView();

        setHasOptionsMenu(true);
        AppHelper.addRecentlyViewedStore(store);

        // At this point favorite still holds its earlier value, normally false; handleStoreLoaded
        // redraws the icon once refreshFavorite has run.
        updateFavoriteIcon();

        // The observer is registered after loadPickupTime was called, and LiveData hands the
        // latest value to a newly active observer, so a result set in between still reaches
        // applySchedule.
        viewModel.getPickupTimeLiveData().observe(getViewLifecycleOwner(), pickupTime -> {
            applySchedule(pickupTime);
        });

    }

    /**
     * In selecting mode, checks run in order. A dashboard-tipping source finishes the activity and
     * broadcasts "TipSheetStoreSelected" with the wrapped store. A store without order ahead gets
     * the unavailable message, and an unsupported order type gets the message naming the store's
     * handoff mode. An existing basket asks to confirm the store change before startPickupOrder.
     * Otherwise startOrder runs. Outside selecting mode, only the order-ahead check applies.
     */
    void startOrderFlow() {
        if (isSelectingStore()) {
            if (getFromScreen() == StoreNavigationSource.DashboardTipping) {
                requireActivity().finish();
                Intent intent = new Intent();
                intent.setAction("TipSheetStoreSelected");
                intent.putExtra("store", Parcels.wrap(store));
                BroadcastUtils.send(requireContext(), intent);
            } else if (!AppHelper.isOrderAheadAvailable(store)) {
                DialogUtils.showMessage(getActivity(), getString(R.string.UnavailableStoreMessage));
            } else if (!AppUtils.supportsOrderType(store, getOrderType())) {
                String offer = AppHelper.getHandoffModeLabel(store, getOrderType());
                DialogUtils.showMessage(getActivity(), String.format(getString(R.string.UnavailableOptionMessage), offer));
            } else if (BasketManager.getInstance().getBasket() != null) {
                // need to clear cart
                BasketOrderHelper.confirmStoreChange(getActivity(), store, () -> startPickupOrder());
            } else {
                startOrder(store);
            }
        } else if (AppHelper.isOrderAheadAvailable(store)) {
            startOrder(store);
        } else {
            DialogUtils.showMessage(getActivity(), getString(R.string.UnavailableStoreMessage));
        }
    }

    public void openDirections() {
        // Opens the map app at the store's coordinates, labelled with its name, then logs the
        // directions event; a null store does nothing.
        if (store != null) {
            MapIntentHelper.openMapApp(getActivity(), store.getLatitude(), store.getLongitude(), store.getName());
            AnalyticsTracker.getInstance().logViewDirections(store);
        }
    }

    /**
     * Yes action of the clear-cart dialog in onDeliveryOrderResult.
     */
    private void onClearBasketConfirmed(DialogInterface dialog, int which) {

        clearBasketAndOrder();

    }

    private void setupMapHelper() {
        // A new manager is built each time the map becomes ready, with this fragment as its click
        // listener; selecting the store applies the manager's selected state to the marker from
        // addStoreMarker.
        if (store == null || map == null) return;

        mapMarkers = new StoreMarkerManager(
                store,
                storeMarker,
                map
        );
        mapMarkers.setMapClickListener(this);
        mapMarkers.selectStore(store);
    }
}
