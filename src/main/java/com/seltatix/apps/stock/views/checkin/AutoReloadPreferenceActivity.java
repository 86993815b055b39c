/*
 * Lets the user set up auto-reload on a stored-value card, picking a threshold in one row of
 * reload buttons and a reload amount in another, paid from the default credit card. onCreate wires
 * the views, then loads the default card and the stored-value card in the background into
 * selectedCard and storeValueCard, which refreshViews reads to enable or disable the form.
 * Card-update broadcasts repeat that load from cached data until onDestroy unregisters the
 * receiver. Saving checks the amount selection, the card and the network, then writes the
 * auto-reload onto the stored-value card in the background and closes the screen on success.
 */
package com.seltatix.apps.stock.views.checkin;

import ui.dialog.BaseActivity;
import ui.dialog.BaseActivity2;
import ui.dialog.LoadingDialog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import com.seltatix.DrabeLioCoreSDK.Models.AutoReload;
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import com.seltatix.DrabeLioCoreSDK.Utils.UserDefaultsHelper;
import com.seltatix.apps.stock.views.pay.AddCreditCardActivity;
import com.seltatix.apps.stock.views.pay.AddPaymentActivity;
import com.seltatix.apps.stock.views.pay.PaymentMethodsActivity;
import com.seltatix.apps.stock.views.pay.ReloadButtonsView;

import java.util.Calendar;

import ui.helpers.DialogUtils;
import ui.helpers.ActivityNavigator;

import app.di.StringIds;

import logging.Logger;

import app.util3.NetworkUtils;
import app.util3.AppHelper;

import app.ui.binding.HomeScreenBinding;
import app.model.types.DataSource;
import app.model.types.AppEvent;
import app.location.BroadcastUtils;
import app.analytics2.AnalyticsTracker;
import app.data.CheckoutManager;
import app.data.StoreValueCardManager;

public class AutoReloadPreferenceActivity extends BaseActivity2 {

    private HomeScreenBinding binding;
    /**
     * Key of the boolean extra that launch writes and isFromCard reads.
     */
    private static final String EXTRA_IS_FROM_CARD = "AutoReloadPreferenceActivity.IS_FROM_CARD";

    /**
     * Both fields are null until the first background load finishes; fetchCardData writes them and
     * refreshViews and saveAutoReload read them.
     */
    CreditCard selectedCard;
    StoreValueCard storeValueCard;

    /**
     * Returns false when there are no extras or the flag is absent; the value is only passed to
     * analytics when saving.
     */
    protected boolean isFromCard() {
        BaseBundle bundle = ActivityNavigator.getExtras(this);
        return bundle != null && bundle.getBoolean(EXTRA_IS_FROM_CARD, false);
    }

    @Override
    protected BaseActivity.ToolbarType getTransitionStyle() {
        return BaseActivity.ToolbarType.BTT;
    }

    /**
     * Any card-related broadcast reloads from cached data, so the form follows card changes made
     * on other screens.
     */
    BroadcastReceiver cardsUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadCardData(DataSource.CachedData);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = HomeScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // refreshViews first runs with selectedCard still null, so the form starts disabled until
        // the card load completes.
        setupReloadButtons();
        refreshViews();
        loadCardData(DataSource.CachedData);
        // Only errors from this fetch are handled, and only by logging them; its result is not
        // stored.
        loadOriginalData();
        registerCardReceivers();

        // contentLayout acts as cancel, the header title as the add-card prompt and icon as the
        // link to payment methods.
        binding.actionButton.setOnClickListener(this::onSaveClicked);
        binding.contentLayout.setOnClickListener(this::onCancelClicked);
        binding.headerSection.titleText.setOnClickListener(this::onAddCardClicked);
        binding.icon.setOnClickListener(this::onPaymentMethodsClicked);

    }

    private void registerCardReceivers() {
        // One receiver listens for two events, so a single unregister call in onDestroy removes
        // both.
        BroadcastUtils.register(getApplicationContext(), cardsUpdateReceiver, AppEvent.CreditCardUpdated);
        BroadcastUtils.register(getApplicationContext(), cardsUpdateReceiver, AppEvent.CardsUpdated);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastUtils.unregister(getApplicationContext(), cardsUpdateReceiver);
    }

    private void setupReloadButtons() {
        // The threshold row (buttonsSection) uses the alternate amount set.
        binding.buttonsSection.getRoot().setAmounts(ReloadButtonsView.altFirstAmount, ReloadButtonsView.altSecondAmount, ReloadButtonsView.altThirdAmount, ReloadButtonsView.altDefaultAmount);
    }

    /**
     * Does nothing when the caller is null or finishing; the isFromCard flag travels as an intent
     * extra.
     */
    public static void launch(Activity activity, boolean isFromCard) {
        if (activity == null || activity.isFinishing()) return;
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_IS_FROM_CARD, isFromCard);
        ActivityNavigator.start(activity, AutoReloadPreferenceActivity.class, bundle);
    }

    /**
     * Lets stored auto-reload values preset the buttons only on the first card display, so later
     * reloads triggered by broadcasts keep the user's current picks.
     */
    boolean defaultsApplied = false;

    private void refreshViews() {
        if (selectedCard != null) {
            binding.footerSection.getRoot().setVisibility(View.VISIBLE);
            binding.headerSection.titleText.setVisibility(View.GONE);
            binding.footerSection.getRoot().bind(selectedCard);
            binding.secondButtonsSection.getRoot().setEnabled(true);
            binding.buttonsSection.getRoot().setEnabled(true);

            if (!defaultsApplied) {
                AutoReload autoReload = storeValueCard.getAutoReload();
                // With a stored auto-reload, its amount preselects the amount row and its
                // threshold preselects the threshold row; without one, the rows fall back to
                // defaultAmount and altDefaultAmount.
                binding.secondButtonsSection.getRoot().setDefaultAmount(autoReload != null ? autoReload.amount : ReloadButtonsView.defaultAmount);
                binding.secondButtonsSection.getRoot().setEndIndex(20);
                binding.buttonsSection.getRoot().setDefaultAmount(autoReload != null ? autoReload.threshold : ReloadButtonsView.altDefaultAmount);
                // The threshold row is limited to indices 1 through 20, while the amount row only
                // gets an end index of 20.
                binding.buttonsSection.getRoot().setStartIndex(1);
                binding.buttonsSection.getRoot().setEndIndex(20);
                defaultsApplied = true;
            }
            binding.actionButton.setSelected(true);
            binding.actionButton.setEnabled(true);

            binding.icon.setVisibility(View.VISIBLE);

        } else {
            // With no card the save button is disabled and the add-card prompt is shown in place
            // of the card footer.
            binding.actionButton.setEnabled(false);
            binding.actionButton.setSelected(false);
            binding.footerSection.getRoot().setVisibility(View.GONE);
            binding.headerSection.titleText.setVisibility(View.VISIBLE);
            binding.secondButtonsSection.getRoot().setEnabled(false);
            binding.buttonsSection.getRoot().setEnabled(false);

            binding.icon.setVisibility(View.GONE);

        }
    }

    private void loadOriginalData() {
        BackgroundTaskUtils.execute(AutoReloadPreferenceActivity::fetchOriginalCard, AutoReloadPreferenceActivity::logLoadError);
    }

    private static void fetchOriginalCard() {
        CheckoutManager.getInstance().getDefaultCard(DataSource.OriginalData);
    }

    private static void logLoadError(Exception e) {
        if (e != null) Logger.log(e);
    }

    private void loadCardData(DataSource ds) {
        // onDataLoaded runs after the fetch: an error shows a dialog, success redraws the form.
        BackgroundTaskUtils.execute(() -> fetchCardData(ds), this::onDataLoaded);
    }

    /**
     * A null default card leaves selectedCard null, but storeValueCard is still fetched.
     */
    private void fetchCardData(DataSource ds) throws com.seltatix.DrabeLioCoreSDK.Errors.UserNotAuthenticated {
        selectedCard = CheckoutManager.getInstance().getDefaultCard(ds);
        if (selectedCard != null) {
            selectedCard.setSelected(true);
        }
        storeValueCard = AppHelper.fetchStoreValueCard(ds);
    }

    private void onDataLoaded(Exception e) {
        // On error the views are not refreshed, so the form keeps its previous state.
        if (e != null) {
            AppHelper.showError(this, e);
        } else {
            refreshViews();
        }
    }
    private void onSaveClicked(View view) {
        saveAutoReload();
    }

    private void onCancelClicked(View view) {
        goBack();
    }

    private void onAddCardClicked(View view) {
        openAddCreditCard();
    }

    private void onPaymentMethodsClicked(View view) {
        openPaymentMethods();
    }

    public void openAddCreditCard() {
        AddCreditCardActivity.start(this, AddPaymentActivity.OpeningSource.AutoReloadPref);
    }

    public void goBack() {
        // Leaves the screen exactly as the system back action would.
        onBackPressed();
    }

    public void saveAutoReload() {

        // Checks run in order: amount row selection, then card, then network; each failure shows a
        // message and returns before any loading dialog appears. Only the amount row's selection
        // is checked here.
        if (!binding.secondButtonsSection.getRoot().hasSelection()) {
            DialogUtils.showMessage(this, getString(StringIds.noAmountSelected));
            return;
        }

        if (selectedCard == null) {
            DialogUtils.showMessage(this, getString(StringIds.noCardSelected));
            return;
        }

        if (!NetworkUtils.isNetworkConnected(this)) {
            AppHelper.showWirelessSettingsDialog(this);
            return;
        }

        // The dialog is shown before the task starts and dismissed in the callback on both success
        // and failure.
        LoadingDialog.show(this);

        BackgroundTaskUtils.execute(new BackgroundTaskUtils.Task() {
            @Override
            public void run() {
                AutoReload autoReload = storeValueCard.getAutoReload();
                // Reusing an existing auto-reload keeps any fields not set below; a new one is
                // created only when the card has none.
                if (autoReload == null) autoReload = new AutoReload();

                // Threshold comes from buttonsSection and amount from secondButtonsSection, and
                // active is forced to true on every save.
                autoReload.source = selectedCard.getCardnumber();
                autoReload.threshold = binding.buttonsSection.getRoot().getSelectedAmount();
                autoReload.amount = binding.secondButtonsSection.getRoot().getSelectedAmount();
                autoReload.active = true;

                storeValueCard.setAutoReload(autoReload);
                StoreValueCardManager.getInstance().issueCard(storeValueCard, null, null, true);

                AnalyticsTracker.getInstance().logAutoReloadEnabled(autoReload, isFromCard());
                // Records the save time in milliseconds under the "PrefCardUpdatedAt" key.
                UserDefaultsHelper.putLong("PrefCardUpdatedAt", Calendar.getInstance().getTimeInMillis());
            }
        }, new BackgroundTaskUtils.Callback() {
            @Override
            public void onResult(Exception e) {
                LoadingDialog.dismiss();

                if (e != null) {
                    AppHelper.showError(AutoReloadPreferenceActivity.this, e);
                } else {

                    // Success logs the engagement event and closes the screen; failure keeps it
                    // open so the user can try again.
                    AnalyticsTracker.getInstance().engageToggleAutoReload();
                    onBackPressed();
                }
            }
        });
    }

    public void openPaymentMethods() {
        // Opens payment methods tagged with the AutoReloadPref source, the same source the
        // add-card path uses.
        PaymentMethodsActivity.start(this, AddPaymentActivity.OpeningSource.AutoReloadPref);
    }
}
