/*
 * Edits the stored value card's auto reload settings: an on/off toggle, a reload amount row
 * (secondRow), a threshold row (firstRow) and the credit card that funds reloads. onCreate sets up
 * the rows and listeners, and data is loaded in onResume and again when card broadcasts arrive.
 * Before opening another screen, it covers itself with a blurred snapshot, which onResume removes.
 * Saving runs in the background and sends a new StoreValueCard carrying only the card id and the
 * auto reload settings, then leaves the screen on success.
 */
package com.seltatix.apps.stock.views.pay.merge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import app.data.CheckoutManager;
import app.data.StoreValueCardManager;
import app.di.ResourceIds;
import app.di.StringIds;
import app.analytics2.AnalyticsTracker;
import app.location.BroadcastUtils;
import app.model.types.AppEvent;
import app.model.types.DataSource;
import app.ui.binding.SettingsScreenBinding;
import app.util3.AppHelper;
import app.util3.NetworkUtils;
import com.seltatix.DrabeLioCoreSDK.Models.AutoReload;
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import com.seltatix.DrabeLioCoreSDK.Utils.UserDefaultsHelper;
import com.seltatix.apps.stock.DrabeLioApplication;
import com.seltatix.apps.stock.views.pay.AddCreditCardActivity;
import com.seltatix.apps.stock.views.pay.AddPaymentActivity;
import com.seltatix.apps.stock.views.pay.PaymentMethodsActivity;
import com.seltatix.apps.stock.views.pay.ReloadButtonsView;
import logging.Logger;
import jp.wasabeef.blurry.Blurry;
import ui.dialog.BaseActivity;
import ui.dialog.LoadingDialog;
import ui.helpers.DialogUtils;

import java.util.Calendar;

/**
 * A view to manage the auto reload settings of the stored value card
 */
public class CardSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    private SettingsScreenBinding binding;
    StoreValueCard storedValueCard;
    CreditCard selectedCard;
    /**
     * Makes sure the saved auto reload values reach the controls only once, so later reloads from
     * onResume or broadcasts do not overwrite the user's unsaved edits.
     */
    boolean autoReloadLoaded;

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadCardData();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle(getString(StringIds.cardSettingsTitle));
        registerReceivers();
        // Only the threshold row gets the alt presets; the amount row keeps the defaults applied
        // when it was inflated.
        setReloadAmounts();
        setupListeners();
        // Gives the amount row dialog $10 to $100 and the threshold row $5 to $100, in steps of
        // five.
        configureReloadButtons();
    }

    /**
     * Show the overlay image
     */
    private void showLoading() {
        ImageView loadingImage = findViewById(ResourceIds.loadingImage);
        loadingImage.setVisibility(View.VISIBLE);
        // The capture is posted so it runs on a later pass of the message loop, after the
        // visibility change.
        loadingImage.post(() -> startLoadingAnimation(loadingImage));
    }

    /**
     * Hide the overlay image
     */
    private void hideLoading() {
        ImageView loadingImage = findViewById(ResourceIds.loadingImage);
        loadingImage.setVisibility(View.GONE);
        // Drops the blurred bitmap so it is not held while hidden.
        loadingImage.setImageDrawable(null);
    }

    /**
     * Capture the current window into the overlay image
     */
    private void startLoadingAnimation(ImageView loadingImage) {
        // Blurs a snapshot of the whole window off the main thread and puts it into the overlay
        // image.
        Blurry.with(DrabeLioApplication.getInstance())
                .async().capture(getWindow().getDecorView())
                .into(loadingImage);
    }

    private void onReloadClick(View v) {
        openAddCard();
    }

    private void onLinkPaymentClick(View v) {
        openPaymentMethods();
    }

    private void onSaveClick(View v) {
        saveCardSettings();
    }

    /**
     * Register receivers for receiving internal application events
     */
    private void registerReceivers() {
        BroadcastUtils.register(DrabeLioApplication.getInstance(), receiver, AppEvent.CardsUpdated);
        BroadcastUtils.register(DrabeLioApplication.getInstance(), receiver, AppEvent.CreditCardUpdated);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastUtils.unregister(DrabeLioApplication.getInstance(), receiver);
    }

    private void configureReloadButtons() {
        binding.secondRow.getRoot().setEndIndex(20);
        binding.firstRow.getRoot().setEndIndex(20);
        binding.firstRow.getRoot().setStartIndex(1);
    }

    private void setReloadAmounts() {
        binding.firstRow.getRoot().setAmounts(ReloadButtonsView.altFirstAmount, ReloadButtonsView.altSecondAmount, ReloadButtonsView.altThirdAmount, ReloadButtonsView.altDefaultAmount);
    }

    private void setupListeners() {
        binding.toggle.setOnCheckedChangeListener(this);
        binding.toolbarLayout.getRoot().setOnClickListener(this::onReloadClick);
        binding.arrow.setOnClickListener(this::onLinkPaymentClick);
        binding.saveButton.setOnClickListener(this::onSaveClick);
    }

    /**
     * Load data associated with the card
     */
    private void loadCardData() {
        try {
            storedValueCard = AppHelper.fetchStoreValueCard(DataSource.CachedData);
            if (storedValueCard != null && !autoReloadLoaded) {
                autoReloadLoaded = true;
                AutoReload autoReload = storedValueCard.getAutoReload();
                if (autoReload != null) {
                    // setChecked can fire onCheckedChanged, which updates the options' visibility
                    // and logs a toggle event.
                    binding.toggle.setChecked(autoReload.active);
                    // The saved amount goes to the second row and the threshold to the first, the
                    // same mapping saveCardSettings reads back.
                    binding.secondRow.getRoot().setDefaultAmount(autoReload.amount);
                    binding.firstRow.getRoot().setDefaultAmount(autoReload.threshold);
                } else {
                    binding.toggle.setChecked(false);
                }
            }

            // The default credit card is the funding source; if one exists, its footer and the
            // change arrow are shown, and otherwise the add-card bar is shown.
            selectedCard = CheckoutManager.getInstance().getDefaultCard(DataSource.CachedData);
            if (selectedCard != null) {
                selectedCard.setSelected(true);
                binding.footerLayout.getRoot().bind(selectedCard);
                binding.footerLayout.getRoot().setVisibility(View.VISIBLE);
                binding.arrow.setVisibility(View.VISIBLE);
                binding.toolbarLayout.getRoot().setVisibility(View.GONE);
            } else {
                binding.footerLayout.getRoot().setVisibility(View.GONE);
                binding.arrow.setVisibility(View.GONE);
                binding.toolbarLayout.getRoot().setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any failure is only logged, which can leave the controls partly updated.
            Logger.log(e);
        }
    }

    /**
     * Update the visibility of the available auto reload options
     */
    private void updateAutoReloadVisibility() {
        binding.optionsList.setVisibility(binding.toggle.isChecked() ? View.VISIBLE : View.GONE);
        binding.title.setText(getString(binding.toggle.isChecked() ? StringIds.autoReloadEnabledTitle : StringIds.autoReloadDisabledTitle));
    }

    /**
     * Navigate to add credit card view
     */
    void openAddCard() {
        AddCreditCardActivity.start(this, AddPaymentActivity.OpeningSource.CardSettings);
        // The overlay stays up while the other screen is open and is removed in onResume.
        showLoading();
    }

    /**
     * Navigate to view with available credit cards
     */
    public void openPaymentMethods() {
        PaymentMethodsActivity.start(this, AddPaymentActivity.OpeningSource.CardSettings);
        showLoading();
    }

    /**
     * Update the card's settings
     */
    public void saveCardSettings() {
        // Checks run in order: no card data returns silently, auto reload switched on with no
        // funding card shows a message, and no network opens the wireless settings dialog.
        // Switching auto reload off needs no funding card.
        if (storedValueCard == null) {
            return;
        } else if (selectedCard == null && binding.toggle.isChecked()) {
            DialogUtils.showMessage(this, getString(StringIds.selectPaymentMethodMessage));
            return;
        } else if (!NetworkUtils.isNetworkConnected(this)) {
            AppHelper.showWirelessSettingsDialog(this);
            return;
        }
        LoadingDialog.show(this);
        BackgroundTaskUtils.execute(new BackgroundTaskUtils.Task() {
            @Override
            public void run() {
                // The amount comes from the second row and the threshold from the first.
                double amount = binding.secondRow.getRoot().getSelectedAmount();
                double threshold = binding.firstRow.getRoot().getSelectedAmount();
                // The outgoing card carries only the existing card id and the auto reload
                // settings.
                StoreValueCard card = new StoreValueCard();
                card.setCardId(storedValueCard.getCardId());
                AutoReload autoReload = storedValueCard.getAutoReload();
                // Switched on, a fresh AutoReload replaces any existing one and is funded by the
                // selected card's number. Switched off, an existing one is only marked inactive,
                // and if there was none, null is sent.
                if (binding.toggle.isChecked()) {
                    autoReload = new AutoReload();
                    autoReload.threshold = threshold;
                    autoReload.amount = amount;
                    autoReload.active = true;
                    autoReload.source = selectedCard.getCardnumber();
                } else if (autoReload != null) {
                    autoReload.active = false;
                }
                card.setAutoReload(autoReload);
                StoreValueCardManager.getInstance().issueCard(card, null, null, true);
                if (autoReload != null && autoReload.active) {
                    AnalyticsTracker.getInstance().logAutoReloadEnabled(autoReload, false);
                } else {
                    AnalyticsTracker.getInstance().logAutoReloadDisabled();
                }

                // Records the time of this successful update under the preference key.
                UserDefaultsHelper.putLong("PrefCardUpdatedAt", Calendar.getInstance().getTimeInMillis());
            }
        }, new BackgroundTaskUtils.Callback() {
            @Override
            public void onResult(Exception e) {
                LoadingDialog.dismiss();
                if (e != null) {
                    AppHelper.showError(CardSettingActivity.this, e);
                } else {
                    AnalyticsTracker.getInstance().engagePersonalizeCardComplete();
                    AnalyticsTracker.getInstance().engageAddFundsSuccessful();
                    // Analytics and navigation run only when the background work raised no
                    // exception.
                    onBackPressed();
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AnalyticsTracker.getInstance().engageToggleAutoReload();
        updateAutoReloadVisibility();
        // After the options become visible, scrolls to the bottom; this is posted so it runs after
        // the layout change.
        if (isChecked) {
            binding.scrollView.post(new Runnable() {
                @Override
                public void run() {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removes the overlay and reloads on each resume, so a card added or chosen on another
        // screen shows up here.
        hideLoading();
        loadCardData();
    }
}
