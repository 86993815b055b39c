/*
 * Runs the store-choice flow shared by the store screens. Taps reach onOrderAtStore through the
 * listener; outside the tipping flow the StoreViewModel checks the store and posts one-shot
 * events, which handleViewState turns into a message, a store-change confirmation or the
 * chosen-store path. That path checks the network, shows a licensed-partner prompt for members or
 * guests where needed, then either confirms the store through OrderStarter or selects it for
 * pickup through BasketOrderHelper. onDeliveryOrderResult and navigateAfterStoreSelect then decide
 * where the user lands, and the getters read the screen options from the fragment arguments.
 */
package com.seltatix.apps.stock.views.store;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.analytics2.AnalyticsTracker;
import app.data.BasketManager;
import app.data.UserSessionManager;
import app.di.StringIds;
import app.licensing.LicensedPartnerLimitationDialog;
import app.location.BroadcastUtils;
import app.model.types.FulfillmentType;
import app.navigation2.OrderStarter;
import org.parceler.Parcels;
import app.util3.AppHelper;
import app.util3.BasketOrderHelper;
import app.util3.NetworkUtils;
import app.util3.OneShot;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.apps.stock.utils.DeliveryOrderResult;
import com.seltatix.apps.stock.views.auth.LogInActivity;
import com.seltatix.apps.stock.views.auth.SignUpActivity;
import com.seltatix.apps.stock.views.order.NewOrderActivity;
import com.seltatix.apps.stock.views.order.basket.BasketActivity;
import com.seltatix.apps.stock.views.store.storedetail.StoreDetailActivity;

import kotlin.Unit;

import ui.dialog.LoadingDialog;
import ui.helpers.ActivityNavigator;
import ui.helpers.DialogUtils;

import stores.HandoffModeEvent;
import stores.StoreChosenEvent;
import app.navigation.StoreNavigationSource;
import stores.StoreSelectEvent;
import stores.StoreSelectionListener;
import stores.StoreUnavailableEvent;

public abstract class StoreSelectionFragment extends HiltFragmentBase {
    /**
     * Bundle key under which the guest prompt passes the wrapped store to the sign-up and log-in
     * screens.
     */
    public static String selectedStoreKey = "selectedStore";

    public Store selectedStore;
    /**
     * Set in onViewCreated; onOrderAtStore uses it, so store taps rely on the view having been
     * created first.
     */
    StoreViewModel viewModel;


    protected StoreSelectionListener listener = new StoreSelectionListener() {
        @Override
        public void onDetailsClick(@NonNull Store store) {
            // Passes the same selecting flag, order type and source on, so the detail screen can
            // carry on the flow the list was opened for.
            StoreDetailActivity.start(requireActivity(), store, isSelectingStore(), getOrderType(), getFromScreen());
        }

        @Override
        public void onSelect(@NonNull Store store) {
            onOrderAtStore(store);
        }
    };

    // region props

    public FulfillmentType getOrderType() {
        // Without arguments the type is Unknown; with them, the "orderType" string is mapped by
        // FulfillmentType.fromValue.
        Bundle arguments = getArguments();
        if (arguments != null) {
            return FulfillmentType.fromValue(arguments.getString("orderType"));
        }
        return FulfillmentType.Unknown;
    }

    protected StoreNavigationSource getFromScreen() {
        if (getArguments() == null) return StoreNavigationSource.NewOrder;
        // NewOrder is the default both without arguments and without the key; a stored name that
        // matches no constant makes valueOf throw IllegalArgumentException.
        return StoreNavigationSource.valueOf(getArguments().getString("fromScreen", StoreNavigationSource.NewOrder.name()));
    }

    protected boolean isMobileAppSupported() {
        return (getArguments() != null && getArguments().getBoolean("StoreHomePresenter.isMobileAppSupported", false));
    }

    public boolean isSelectingStore() {
        Bundle arguments = getArguments();
        return (arguments != null) && arguments.getBoolean("IsSelectingStoreKey");
    }

    //endregion

    /**
     * The host activity offers the back press here first. An open child screen (the store search)
     * is closed and the search state re-applied; true means the back press was used.
     */
    public boolean handlesBackPress() {
        // isAdded is checked first because getChildFragmentManager throws on a fragment that is
        // not attached; each back press pops a single child entry.
        if (isAdded() && getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            setAccessibilityEnabled(true);
            refreshSearchState();
            return true;
        }
        return false;
    }

    /**
     * Re-applies the search bar state after a child screen closed; nothing to do here.
     */
    public void refreshSearchState() {
    }

    /**
     * true makes the screen's content important for accessibility, false hides it while a child
     * screen covers it; nothing to do here.
     */
    public void setAccessibilityEnabled(boolean forceHide) {
    }

    protected void onOrderAtStore(@NonNull Store store) {
        // In the tipping flow the store goes back as a broadcast with the TipSheetStoreSelected
        // action and the host activity finishes, skipping the view model.
        if (getFromScreen() == StoreNavigationSource.DashboardTipping) {
            Intent intent = new Intent();
            intent.setAction("TipSheetStoreSelected");
            intent.putExtra("store", Parcels.wrap(store));
            BroadcastUtils.send(requireActivity(), intent);
            requireActivity().finish();
            return;
        }
        // The outcome comes back as an event on the view model's LiveData and is handled by
        // handleViewState.
        viewModel.checkAndSelectStore(store, getOrderType());
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment, and observing with the view lifecycle owner
        // stops delivery once the view is destroyed.
        viewModel = new ViewModelProvider(this).get(StoreViewModel.class);
        viewModel.getResultsLiveData().observe(getViewLifecycleOwner(), (o) -> handleViewState((OneShot) o));
    }

    private void handleViewState(OneShot oneShot) {
        Object value = oneShot.take();
        // A null value means there is nothing to handle; event types not checked below are ignored
        // as well.
        if (value == null) return;

        if (value instanceof StoreUnavailableEvent) {
            DialogUtils.showMessage(requireActivity(), getString(StringIds.storeUnavailableMessage));
            return;
        }

        if (value instanceof HandoffModeEvent) {
            HandoffModeEvent event = (HandoffModeEvent) value;
            String handoffModeLabel = AppHelper.getHandoffModeLabel(event.getHandoffMode(), getOrderType());
            // The label is picked from the event's handoff mode together with this screen's order
            // type and inserted into the formatted message.
            String message = String.format(getString(StringIds.handoffModeMessage), handoffModeLabel);
            DialogUtils.showMessage(requireActivity(), message);
            return;
        }

        if (value instanceof StoreSelectEvent) {
            // The store is selected only after the user confirms the change in BasketOrderHelper's
            // dialog.
            BasketOrderHelper.confirmStoreChange(requireActivity(), ((StoreSelectEvent) value).getStore(), () -> selectStore(((StoreSelectEvent)value).getStore()));
            return;
        }

        if (value instanceof StoreChosenEvent) {
            StoreChosenEvent event = (StoreChosenEvent) value;
            handleStoreChosen(event.getStore());
            return;
        }
    }

    public interface StoreCallback {
        void onStoreReady(Store store);
    }

    protected void handleStoreChosen(Store store) {
        // Offline shows only the settings dialog. Licensed-partner stores prompt first, with
        // continueToStore true so the member's continue goes on to the delivery check; other
        // stores go straight to it.
        if (!NetworkUtils.isNetworkConnected(requireActivity())) {
            AppHelper.showWirelessSettingsDialog(requireActivity());
        }
        else
        if (store.isStoreLicensedPartner()) {
            if (UserSessionManager.getInstance().isLoggedIn()) {
                showMemberPrompt(store, true, createMemberHandler());
            }
            else showGuestPrompt(store, true);
        } else {
            checkDeliveryAndSelect(store);
        }
    }

    protected void showMemberPrompt(Store store, Boolean continueToStore, StoreCallback storeCallback) {
        LicensedPartnerLimitationDialog.Arguments args = new LicensedPartnerLimitationDialog.Arguments(
                getString(StringIds.memberPromptPrimaryCta),
                "",
                true,
                true
        );

        // With continueToStore true the primary action logs and calls storeCallback; with false it
        // ignores storeCallback and selects the store for pickup, handing the result to
        // onDeliveryOrderResult. The second action does nothing either way.
        LicensedPartnerLimitationDialog.WeakActions actions = continueToStore ?
                new LicensedPartnerLimitationDialog.WeakActions(
                        (dlg) -> {
                            AnalyticsTracker.getInstance().logStoreLimitationModalShown("member", AnalyticsTracker.ModalOption.CONTINUE);
                            AnalyticsTracker.getInstance().logStoreLimitationModalContinue();
                            storeCallback.onStoreReady(store);
                            return Unit.INSTANCE;
                        },
                        (dlg) -> { return Unit.INSTANCE; },
                        (dlg) -> {
                            AnalyticsTracker.getInstance().logStoreLimitationModalShown("member", AnalyticsTracker.ModalOption.DISMISS);
                            return Unit.INSTANCE;
                        },
                        true,
                        true
                )
                :
                new LicensedPartnerLimitationDialog.WeakActions(
                        (dlg) -> {
                            AnalyticsTracker.getInstance().logStoreLimitationModalShown("member", AnalyticsTracker.ModalOption.CONTINUE);
                            AnalyticsTracker.getInstance().logStoreLimitationModalContinue();
                            BasketOrderHelper.selectStore(store, FulfillmentType.Pickup, null,
                                    (result) -> onDeliveryOrderResult(result));
                            return Unit.INSTANCE;
                        },
                        (dlg) -> { return Unit.INSTANCE; },
                        (dlg) -> {
                            AnalyticsTracker.getInstance().logStoreLimitationModalShown("member", AnalyticsTracker.ModalOption.DISMISS);
                            return Unit.INSTANCE;
                        },
                        true,
                        true
                );

        LicensedPartnerLimitationDialog.Companion.show(getParentFragmentManager(), args, actions);
    }

    protected void showGuestPrompt(Store store, Boolean continueToStore) {
        // The guest prompt's first two actions lead to sign-up and log-in; unlike the member
        // prompt, none of its actions continues to the store.
        LicensedPartnerLimitationDialog.Arguments args = new LicensedPartnerLimitationDialog.Arguments(
                getString(StringIds.guestPromptPrimaryCta),
                getString(StringIds.guestPromptSecondaryCta),
                true,
                true
        );

        Bundle bundle = new Bundle();
        // The store is wrapped with Parcels so it can travel in the bundle given to both
        // navigation actions.
        bundle.putParcelable(selectedStoreKey, Parcels.wrap(store));

        LicensedPartnerLimitationDialog.WeakActions actions = new LicensedPartnerLimitationDialog.WeakActions(
                (dlg) -> {
                    AnalyticsTracker.getInstance().logStoreLimitationModalShown("guest", AnalyticsTracker.ModalOption.CREATE_ACCOUNT);
                    AnalyticsTracker.getInstance().logStoreLimitationModalCreateAccount();
                    ActivityNavigator.navigateTo(requireActivity(), SignUpActivity.class, bundle);
                    return Unit.INSTANCE;
                },
                (dlg) -> {
                    AnalyticsTracker.getInstance().logStoreLimitationModalShown("guest", AnalyticsTracker.ModalOption.SIGN_IN);
                    AnalyticsTracker.getInstance().logStoreLimitationModalSignIn();
                    ActivityNavigator.navigateTo(requireActivity(), LogInActivity.class, bundle);
                    return Unit.INSTANCE;
                },
                (dlg) -> {
                    AnalyticsTracker.getInstance().logStoreLimitationModalShown("guest", AnalyticsTracker.ModalOption.DISMISS);
                    return Unit.INSTANCE;
                },
                true,
                true

        );

        LicensedPartnerLimitationDialog.Companion.show(getParentFragmentManager(), args, actions);
    }

    protected StoreCallback createMemberHandler() {
        // Member continue goes through ensureLocationAndSelect, which checks the network again
        // before the delivery check.
        return store -> ensureLocationAndSelect(store);
    }

    private void ensureLocationAndSelect(Store store) {
        // When offline, only the settings dialog appears and checkDeliveryAndSelect below does
        // not run.
        if (!NetworkUtils.isNetworkConnected(requireActivity())) {
            AppHelper.showWirelessSettingsDialog(requireActivity());
            return;
        }
        checkDeliveryAndSelect(store);
    }

    private void checkDeliveryAndSelect(Store store) {
        // The loading dialog shown here is dismissed in onStoreConfirmed when OrderStarter reports
        // back; the last argument is true only outside selecting mode.
        LoadingDialog.show(requireActivity());
        OrderStarter.startOrder(requireActivity(), store, isStoreConfirmed -> onStoreConfirmed(store, isStoreConfirmed), !isSelectingStore());
    }

    private void onStoreConfirmed(Store store, boolean isStoreConfirmed) {
        LoadingDialog.dismiss();
        // A declined store only closes the loading dialog. When confirmed, logged-in users return
        // RESULT_OK to the caller and the screen closes, while guests go on to the new order
        // screen for this store without finishing.
        if (isStoreConfirmed) {
            BasketManager.getInstance().getBasket().setStoreConfirmed(true);
            if (UserSessionManager.getInstance().isLoggedIn())
            {
                requireActivity().setResult(Activity.RESULT_OK);
                requireActivity().finish();
            }
            else
            {
                NewOrderActivity.Companion.open(requireActivity(), store);
            }
        }
    }

    private void resetAndSelectStore(@NonNull Store store) {
        // Clearing the basket first means the async selection starts with no basket; its result is
        // handled the same way as selectStore's.
        BasketManager.getInstance().setBasket(null);
        BasketOrderHelper.selectStoreAsync(store, FulfillmentType.Pickup, null, (result) ->
                onDeliveryOrderResult(result), true);
    }

    private void selectStore(@NonNull Store store) {
        // Same split as handleStoreChosen, but continueToStore is false, so the member prompt's
        // continue selects the store directly and the handler from createMemberHandler is not
        // called.
        if (store.isStoreLicensedPartner()) {
            if (UserSessionManager.getInstance().isLoggedIn()) {
                showMemberPrompt(store, false, createMemberHandler());
            }
            else showGuestPrompt(store, false);
        } else {
            LoadingDialog.show(requireActivity());
            // The loading dialog shown here is dismissed first thing in onDeliveryOrderResult.
            BasketOrderHelper.selectStore(store, FulfillmentType.Pickup, null, (result) ->
                    onDeliveryOrderResult(result));
        }
    }

    private void onDeliveryOrderResult(DeliveryOrderResult result) {
        LoadingDialog.dismiss();
        // On success with items left behind, they are joined with commas, e.g. {"Latte","Muffin"}
        // gives "Latte,Muffin", and navigation waits for the dialog's button; with none left
        // behind it navigates at once, and with no basket it stays put. On failure a retry dialog
        // offers to switch to result.newStore.
        if (result.success) {
            Basket basket = BasketManager.getInstance().getBasket();
            if (basket != null && result.itemsNotTransferred != null && result.itemsNotTransferred.length > 0) {
                String transferredItems = TextUtils.join(",", result.itemsNotTransferred);
                String msg = String.format(getString(StringIds.transferredItemsMessage), basket.store.getName(), transferredItems);
                DialogUtils.showOkDialog(requireActivity(), msg, getString(StringIds.transferContinueLabel), (dialog, which) -> onBasketReplaceConfirmed(basket, dialog, which), false);

                AnalyticsTracker.getInstance().logProductAvailabilityShown();
            } else {
                if (basket != null) {
                    navigateAfterStoreSelect(basket.store);
                }
            }
        } else {
            // Retry calls onDeliverySwitchConfirmed; the cancel button has no listener, so it only
            // closes the dialog.
            DialogUtils.showTwoButtonDialog(getActivity(), getActivity().getString(StringIds.transferFailedTitle), null, getActivity().getString(StringIds.retryLabel), (dialog, which) -> onDeliverySwitchConfirmed(result, dialog, which), getActivity().getString(StringIds.cancelLabel), null, true);
        }
    }

    private void onBasketReplaceConfirmed(Basket basket, DialogInterface dialogInterface, int i) {
        navigateAfterStoreSelect(basket.store);
        // Log Product Availability screen close
        AnalyticsTracker.getInstance().logCloseProductAvailability();
    }

    private void navigateAfterStoreSelect(@NonNull Store store) {
        StoreNavigationSource fromScreen = getFromScreen();
        // NewOrder and Reorder open the order screen, Reorder with extra options, and Basket opens
        // the basket; any other source only finishes. The activity finishes in every case.
        if (fromScreen == StoreNavigationSource.NewOrder) {
            NewOrderActivity.Companion.open(requireActivity(), store);
        }
        else if (fromScreen == StoreNavigationSource.Reorder) {
            NewOrderActivity.Companion.openWithOptions(requireActivity(), store, null, true, null);
        }
        else if (fromScreen == StoreNavigationSource.Basket) {
            BasketActivity.start(requireActivity());
        }
        requireActivity().finish();

    }

    private void onDeliverySwitchConfirmed(@NonNull DeliveryOrderResult result, DialogInterface dialogInterface, int i) {
        // Retrying clears the basket and selects the store carried in the failed result.
        resetAndSelectStore(result.newStore);
    }
}
