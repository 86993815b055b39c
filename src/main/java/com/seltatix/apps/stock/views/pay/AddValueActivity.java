/*
 * Lets the user add money to the stored value card by charging the default credit card. onCreate
 * draws the no-card state, loads the default card in the background and listens for card updates,
 * which reload it from cache and redraw the card views. saveCard checks for an amount, a card and
 * a network connection, then adds value on a background task and closes the screen once the
 * loading dialog is gone. start passes a from-card flag that isFromCard later reads back for
 * analytics.
 */
package com.seltatix.apps.stock.views.pay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.analytics2.AnalyticsTracker;
import app.data.CheckoutManager;
import app.data.StoreValueCardManager;
import app.di.StringIds;
import app.location.BroadcastUtils;
import app.model.types.AppEvent;
import app.model.types.DataSource;
import app.ui.binding.ItemRowBinding;
import app.util3.AppHelper;
import app.util3.NetworkUtils;

import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import com.seltatix.DrabeLioCoreSDK.Utils.UserDefaultsHelper;

import java.util.Calendar;

import ui.dialog.BaseActivity;
import ui.dialog.BaseActivity2;
import ui.dialog.LoadingDialog;
import ui.helpers.ActivityNavigator;
import ui.helpers.DialogUtils;

public class AddValueActivity extends BaseActivity2 {
    private ItemRowBinding binding;
    /**
     * Default card loaded by loadCard. It is written on the background task and read by
     * refreshCardViews and saveCard, and it stays null when no default card exists.
     */
    CreditCard creditCard;
    /**
     * Reloads the card from cache when a credit card update is broadcast, for example after a card
     * is added or changed on a screen opened from here.
     */
    BroadcastReceiver cardUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadCard(DataSource.CachedData);
        }
    };

    private void onSaveClick(View view) {
        saveCard();
    }

    private void onCancelClick(View view) {
        dismissActivity();
    }

    private void onAddCardClick(View view) {
        openAddCard();
    }

    private void onPaymentMethodsClick(View view) {
        openPaymentMethods();
    }

    @Override
    protected BaseActivity.ToolbarType getNavigationType() {
        return BaseActivity.ToolbarType.BTT;
    }

    /**
     * Fetches the default card off the main thread and marks it selected so the bound card view
     * shows it as chosen. The callback redraws the views on success or shows the error. It does
     * not redraw on failure, so the previous state stays on screen.
     */
    private void loadCard(final DataSource dataSource) {
        BackgroundTaskUtils.execute(new BackgroundTaskUtils.Task() {
            @Override
            public void run() {
                creditCard = CheckoutManager.getInstance().getDefaultCard(dataSource);
                if (creditCard != null) {
                    creditCard.setSelected(true);
                }
            }
        }, new BackgroundTaskUtils.Callback() {
            @Override
            public void onResult(Exception e) {
                if (e != null) {
                    AppHelper.showError(AddValueActivity.this, e);
                } else {
                    refreshCardViews();
                }
            }
        });
    }

    public void openAddCard() {
        AddCreditCardActivity.start(this, AddPaymentActivity.OpeningSource.AddValue);
    }

    /**
     * Records the cancel in analytics before leaving, so backing out through this button is
     * counted but the system back key is not.
     */
    public void dismissActivity() {
        AnalyticsTracker.getInstance().engageCancelAddFunds();
        onBackPressed();
    }

    /**
     * Each guard returns before the loading dialog is shown, so a rejected tap never leaves a
     * dialog open.
     */
    public void saveCard() {
        if (!binding.detail.getRoot().hasSelection()) {
            DialogUtils.showMessage(this, getString(StringIds.selectAmountMessage));
            return;
        }

        if (creditCard == null) {
            DialogUtils.showMessage(this, getString(StringIds.selectCardMessage));
            return;
        }

        if (!NetworkUtils.isNetworkConnected(this)) {
            AppHelper.showWirelessSettingsDialog(this);
            return;
        }
        LoadingDialog.show(this);

        BackgroundTaskUtils.execute(new BackgroundTaskUtils.Task() {
            @Override
            public void run() throws Exception {
                // With no stored value card in the cache nothing is sent and the task fails, so
                // the callback takes the error path and the screen stays open.
                StoreValueCard card = AppHelper.fetchStoreValueCard(DataSource.CachedData);
                if (card != null) {
                    card.setCreditCard(creditCard);
                    StoreValueCardManager.getInstance().addValue(card, "", binding.detail.getRoot().getSelectedAmount(), "");
                    // The time of the change is stored under this key after a successful add, for
                    // code elsewhere that reads it.
                    UserDefaultsHelper.putLong("PrefCardUpdatedAt", Calendar.getInstance().getTimeInMillis());
                } else {
                    throw new IllegalStateException("No stored value card");
                }
            }
        }, new BackgroundTaskUtils.Callback() {
            @Override
            public void onResult(Exception e) {
                if (e != null) {
                    LoadingDialog.hide();
                    AppHelper.showError(AddValueActivity.this, e);
                } else {
                    // Waits for the dialog to close before logging and leaving, so navigation does
                    // not overlap the dismissing dialog. The amount is read again here, from the
                    // same view the add used.
                    LoadingDialog.hideThen(new Runnable() {
                        @Override
                        public void run() {
                            AnalyticsTracker.getInstance().logAddFunds(binding.detail.getRoot().getSelectedAmount(), isFromCard());
                            AnalyticsTracker.getInstance().engageAddValueCheckIn();
                            onBackPressed();
                        }
                    });
                }
            }
        });
    }

    public void openPaymentMethods() {
        PaymentMethodsActivity.start(this, AddPaymentActivity.OpeningSource.AddValue);
    }

    /**
     * Toggles between two layouts. With a card, the card view, the amount picker (preset to
     * ReloadButtonsView.defaultAmount), the action button and the thumbnail are shown and enabled.
     * Without one, only the title that opens add-card stays visible, and the picker and action
     * button are disabled.
     */
    private void refreshCardViews() {
        if (!(creditCard == null)) {
            binding.toolbar.cardView.setVisibility(View.VISIBLE);
            binding.header.titleText.setVisibility(View.GONE);

            binding.toolbar.cardView.bind(creditCard);

            binding.detail.getRoot().setEnabled(true);
            binding.detail.getRoot().setDefaultAmount(ReloadButtonsView.defaultAmount);
            binding.actionButton.setSelected(true);
            binding.actionButton.setEnabled(true);

            binding.thumbnail.setVisibility(View.VISIBLE);
        } else {
            binding.actionButton.setEnabled(false);
            binding.actionButton.setSelected(false);

            binding.toolbar.cardView.setVisibility(View.GONE);
            binding.header.titleText.setVisibility(View.VISIBLE);

            binding.detail.getRoot().setEnabled(false);

            binding.thumbnail.setVisibility(View.GONE);
        }
    }

    /**
     * Registers on the application context, and onDestroy unregisters with the same context so the
     * pairing matches.
     */
    private void registerCardReceiver() {
        BroadcastUtils.register(getApplicationContext(), cardUpdateReceiver, AppEvent.CreditCardUpdated);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastUtils.unregister(getApplicationContext(), cardUpdateReceiver);
    }

    /**
     * Returns without navigating when the caller is null or already finishing.
     */
    public static void start(Activity activity, boolean fromCard) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putBoolean("AddValueActivity.IS_FROM_CARD", fromCard);

        ActivityNavigator.start(activity, AddValueActivity.class, extras);
    }

    /**
     * Falls back to false when the screen was started without extras or without the flag.
     */
    protected boolean isFromCard() {
        Bundle extras = ActivityNavigator.getExtras(this);
        if (extras != null) {
            return extras.getBoolean("AddValueActivity.IS_FROM_CARD", false);
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ItemRowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Draws the no-card state first, since creditCard is still null, so the action button
        // stays disabled until loadCard finishes.
        refreshCardViews();
        loadCard(DataSource.OriginalData);
        registerCardReceiver();
        binding.actionButton.setOnClickListener(view -> onSaveClick(view));
        binding.content.setOnClickListener(view -> onCancelClick(view));
        binding.header.titleText.setOnClickListener(view -> onAddCardClick(view));
        binding.thumbnail.setOnClickListener(view -> onPaymentMethodsClick(view));
    }
}
