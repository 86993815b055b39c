/*
 * Lets a user choose a tip for a recent order or a store and charge it to a card. onCreate reads
 * the order, store and guest data from the intent extras, and later changes such as a tip choice,
 * card load, store fetch, new intent or broadcast end in updateTotals, which redraws the total,
 * card area and submit button. Signed-in users get their card loaded in the background, while
 * guests use the card from the extras. Submitting authorizes the card in the background, and
 * onTipResult then shows an error or a success dialog.
 */
package com.seltatix.apps.stock.views.order.checkout;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.analytics2.AnalyticsTracker;
import app.basket.Refreshable;
import app.data.CheckoutManager;
import app.data.UserSessionManager;
import app.di.StringIds;
import jp.wasabeef.blurry.Blurry;
import app.location.BroadcastUtils;
import app.location.DateFormats;
import app.model.types.AppEvent;
import app.model.types.DataSource;
import org.parceler.Parcels;
import app.ui.binding.ProductDetailBinding;
import app.util3.AppHelper;
import app.util3.NetworkUtils;

import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Models.User;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import com.seltatix.apps.stock.DrabeLioApplication;
import com.seltatix.apps.stock.views.dashboard.GifDialogFragment;
import com.seltatix.apps.stock.views.pay.AddCreditCardActivity;
import com.seltatix.apps.stock.views.pay.AddPaymentActivity;
import com.seltatix.apps.stock.views.pay.PaymentMethodsActivity;

import ui.dialog.LoadingDialog;
import ui.helpers.ActivityNavigator;

import java.net.SocketTimeoutException;

import org.json.JSONException;

public class CheckoutTipActivity extends CheckoutBaseActivity implements Refreshable {
    /**
     * Extra keys written by launch and read back by the getters below; launch adds each one only
     * when its value is non-null.
     */
    private static final String KEY_STORE = "CheckoutTipActivity.KEY_STORE";
    private static final String KEY_RECENT_ORDER = "CheckoutTipActivity.KEY_RECENT_ORDER";
    private static final String KEY_GUEST_EMAIL = "CheckoutTipActivity.KEY_GUEST_EMAIL";
    private static final String KEY_GUEST_CREDIT_CARD = "CheckoutTipActivity.KEY_GUEST_CREDIT_CARD";
    private ProductDetailBinding binding;
    private CheckoutTipViewModel viewModel;
    RecentOrder recentOrder;
    CreditCard selectedCard;
    Store store = null;
    /**
     * Registered for two actions in registerReceivers: a card update reloads the cached default
     * card, and any other delivered intent, such as the tip-updated action, revalidates the custom
     * tip and recomputes the totals.
     */
    BroadcastReceiver cardUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BroadcastUtils.isAction(intent, AppEvent.CreditCardUpdated.label)) {
                loadCardAsync(DataSource.CachedData);
            } else {
                binding.details.getRoot().validateCustomTip();
                updateTotals();
            }
        }
    };

    public static void start(Activity activity,  RecentOrder recentOrder, Store store) {
        launch(activity, recentOrder, store, null, null);
    }

    /**
     * The email and card passed here are what getGuestEmail and getGuestCreditCard return later,
     * when no user is signed in.
     */
    public static void startAsGuest(Activity activity, RecentOrder recentOrder,Store store, String email, CreditCard creditCard) {
        launch(activity, recentOrder,store, email, creditCard);
    }

    @Override
    public void refresh() {
        // The image is made visible first and the capture is posted so it runs after this call
        // returns; hideLoadingIndicator in onResume clears the overlay when the user comes back.
        binding.image.setVisibility(View.VISIBLE);
        binding.image.post(() -> showOverlay());
    }

    // Captures the current screen into the overlay image.
    private void showOverlay() {
        Blurry.with(DrabeLioApplication.getInstance()).capture(getWindow().getDecorView()).into(binding.image);
    }

    public void hideLoadingIndicator() {
        binding.image.setVisibility(View.GONE);
        binding.image.setImageDrawable(null);
    }

    private void updateStore(Store store) {
        this.store = store;
        updateTotals();
    }

    /**
     * Central redraw: the total label shows the selected tip rounded to two places, or nothing
     * when the tip is out of range; the footer shows the selected card, and otherwise the add-card
     * header appears.
     */
    private void updateTotals() {
        if (binding.details.getRoot().hasValidTip()) {
            binding.totalLabel.setText(String.format(getString(StringIds.priceFormat), DateFormats.roundToDouble(binding.details.getRoot().getSelectedTip(), 2)));
        } else {
            binding.totalLabel.setText("");
        }
        if (selectedCard != null) {
            binding.footer.getRoot().setVisibility(View.VISIBLE);
            binding.footer.getRoot().bind(selectedCard);
            binding.includedHeader.getRoot().setVisibility(View.INVISIBLE);
        } else {
            binding.footer.getRoot().setVisibility(View.INVISIBLE);
            binding.includedHeader.getRoot().setVisibility(View.VISIBLE);
        }
        // Submit needs a card and a valid tip, and without a recent order it also needs a store;
        // for example with no order, a card and a 2.00 tip but no store yet, the button stays
        // disabled until the view model delivers one.
        if (recentOrder == null) {
            if (store != null && selectedCard != null && binding.details.getRoot().hasValidTip()) {
                binding.button.setSelected(true);
                binding.button.setClickable(true);
            } else {
                binding.button.setSelected(false);
                binding.button.setClickable(false);
            }
        } else if (selectedCard != null && binding.details.getRoot().hasValidTip()) {
            binding.button.setSelected(true);
            binding.button.setClickable(true);
        } else {
            binding.button.setSelected(false);
            binding.button.setClickable(false);
        }
        if (UserSessionManager.getInstance().isLoggedIn()) {
            binding.icon.setVisibility(View.VISIBLE);
        } else {
            binding.icon.setVisibility(View.GONE);
        }

        updateStoreLabel();
    }

    /**
     * Signed-in users are charged under their id and email, and guests under user id "0" with the
     * email from the extras; the order's oloId and the store number are sent when present and null
     * otherwise. With no selected card nothing is authorized or logged.
     */
    private void processTipPayment(double tip) throws JSONException {
        if (selectedCard != null) {
            User user = UserSessionManager.getInstance().getCurrentUser();
            String userId = user != null ? user.getUserId() : "0";
            String email = user != null ? user.getEmailAddress() : getGuestEmail();
            String oloId = recentOrder != null ? recentOrder.oloId : null;
            // Any exception thrown here, including the declared JSONException, propagates out to
            // BackgroundTaskUtils.execute, whose completion callback is onTipResult.
            CheckoutManager.getInstance().authorizeCard(selectedCard, tip, oloId, store != null ? store.getStoreNumber() : null, userId, email);
            AnalyticsTracker.getInstance().logTipConfirmation(tip, store, false);
        }
    }

    /**
     * The loading dialog shown by onSubmit is hidden first. A SocketTimeoutException is handled
     * like success: only other errors show the titled error dialog, while null or a timeout opens
     * the success dialog.
     */
    private void onTipResult(Exception error) {
        LoadingDialog.hide();
        if (error != null && !(error instanceof SocketTimeoutException)) {
            AppHelper.showErrorWithTitle(this, error,  getString(StringIds.tipErrorTitle));
        } else {
            // Dismissing this dialog makes TipSuccessListener finish the activity with RESULT_OK.
            GifDialogFragment.Companion.newInstance(new TipSuccessListener(this)).show(getSupportFragmentManager(), "TipSuccessDialogFragment");
        }

    }

    /**
     * Picks the default card from the given source and marks it selected; if there is none,
     * selectedCard becomes null and updateTotals later shows the add-card header.
     */
    private void loadCreditCard(DataSource filter) {
        CreditCard card = CheckoutManager.getInstance().getDefaultCard(filter);
        selectedCard = card;
        if (selectedCard != null) {
            selectedCard.setSelected(true);
        }
    }

    /**
     * Completion callback of loadCardAsync; on error the totals are not redrawn, so the screen
     * keeps its previous card state.
     */
    private void onCardLoadError(Exception error) {
        if (error != null) {
            AppHelper.showError(this, error);
        } else {
            updateTotals();
        }
    }

    private void loadCardAsync(DataSource filter) {
        BackgroundTaskUtils.execute(() -> loadCreditCard(filter), this::onCardLoadError);
    }

    /**
     * The store is requested only when the extras supplied neither an order nor a store; the
     * result arrives through observeViewModel and updateStore.
     */
    private void fetchStoreIfNeeded() {
        if (recentOrder == null && store == null && !isFinishing()) {
            viewModel.fetchStore();
        }
    }

    private void registerReceivers() {
        BroadcastUtils.register(getApplicationContext(), cardUpdateReceiver, AppEvent.CreditCardUpdated);
        BroadcastUtils.registerAction(DrabeLioApplication.getInstance(), cardUpdateReceiver, this.getString(StringIds.tipUpdatedAction));
    }

    /**
     * With a recent order, its subtotal goes to the tip view, which relabels its options and bases
     * percentages on it, and the order total fills the note label. The tip listener is wired here
     * so that each selection calls updateTotals.
     */
    private void setupViews() {
        if (recentOrder != null) {
            binding.details.getRoot().setSubtotal(recentOrder.subtotal);
            binding.noteLabel.setText(String.format(getString(StringIds.priceFormat), DateFormats.roundToDouble(recentOrder.total, 2)));
            binding.group.setVisibility(View.VISIBLE);
        }

        binding.details.getRoot().setTipSelectedInterface(this::updateTotals);
        binding.details.getRoot().updateSelection();

        binding.includedHeader.getRoot().setOnClickListener(this::onAddCardClicked);
        binding.icon.setOnClickListener(this::onPaymentMethodsClicked);
        binding.button.setOnClickListener(this::onSubmitClicked);
        updateTotals();
    }

    private void onAddCardClicked(View view) {
        openAddCard();
    }

    private void onPaymentMethodsClicked(View view) {
        openPaymentMethods();
    }

    private void onSubmitClicked(View view) {
        onSubmit();
    }

    private void observeViewModel() {
        viewModel.getStore().observe(this, value -> updateStore(value));
    }

    @Override
    protected boolean isModal() {
        return true;
    }

    /**
     * recentOrder and store must be read from the extras before setupViews, because setupViews and
     * updateTotals branch on them; the view model must exist before observeViewModel and
     * fetchStoreIfNeeded use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProductDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(CheckoutTipViewModel.class);
        // Only API level 26 gets an unspecified orientation; every other level is locked to
        // portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        recentOrder = getRecentOrder();
        store = getStore();
        registerReceivers();
        setTitleText(getString(StringIds.tipScreenTitle));
        setupViews();
        observeViewModel();
        fetchStoreIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastUtils.unregister(DrabeLioApplication.getInstance(), cardUpdateReceiver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first because the extra getters read the current intent; the store is
        // replaced only if the new extras carry one, and recentOrder is not read again.
        setIntent(intent);
        if (getStore() != null) {
            this.store = getStore();
        }
        updateTotals();
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideLoadingIndicator();
    }

    @Override
    protected void onContentReady() {
        super.onContentReady();
        // Signed-in users load the default card from the original source in the background; guests
        // take the card passed by startAsGuest, and the totals are redrawn at once.
        if (UserSessionManager.getInstance().isLoggedIn()) {
            loadCardAsync(DataSource.OriginalData);
        } else {
            selectedCard = getGuestCreditCard();
            selectedCard.setSelected(true);
            updateTotals();
        }
    }

    /**
     * These getters unwrap the Parceler-wrapped extras from the current intent on every call
     * instead of caching them.
     */
    protected CreditCard getGuestCreditCard() {
        return (CreditCard) Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable(KEY_GUEST_CREDIT_CARD));
    }

    protected String getGuestEmail() {
        return ActivityNavigator.getExtras(this).getString(KEY_GUEST_EMAIL);
    }

    protected RecentOrder getRecentOrder() {
        return (RecentOrder) Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable(KEY_RECENT_ORDER));
    }

    protected Store getStore() {
        return (Store) Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable(KEY_STORE));
    }

    /**
     * With a recent order the vendor name is shown and the title is hidden; otherwise the title
     * stays visible, with either the store name and store title or the no-store texts.
     */
    protected void updateStoreLabel() {
        if (recentOrder == null) {
            binding.title.setVisibility(View.VISIBLE);
            if (store != null) {
                binding.subtitle.setText(store.getName());
                binding.title.setText(StringIds.tipStoreTitle);
            } else {
                binding.subtitle.setText(getString(StringIds.noStoreName));
                binding.title.setText(StringIds.noStoreTitle);
            }
        } else {
            binding.subtitle.setText(recentOrder.vendorName);
            binding.title.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing for a null or finishing caller; the caller gets its result under request code
     * 8889, with RESULT_OK when the success dialog is dismissed.
     */
    private static void launch(Activity activity, RecentOrder recentOrder, Store store, String email, CreditCard creditCard) {
        if (activity != null && !activity.isFinishing()) {
            Bundle params = new Bundle();
            if (recentOrder != null) {
                params.putParcelable(KEY_RECENT_ORDER, Parcels.wrap(recentOrder));
            }
            if (store != null) {
                params.putParcelable(KEY_STORE, Parcels.wrap(store));
            }
            if (email != null) {
                params.putString(KEY_GUEST_EMAIL, email);
            }
            if (creditCard != null) {
                params.putParcelable(KEY_GUEST_CREDIT_CARD, Parcels.wrap(creditCard));
            }
            ActivityNavigator.startForResult(activity, CheckoutTipActivity.class, params, 8889);
        }
    }

    public void openPaymentMethods() {
        refresh();
        PaymentMethodsActivity.start(this, AddPaymentActivity.OpeningSource.TippingActivity);
    }

    public void openAddCard() {
        // Only signed-in users can add a card from the header; for guests the tap does nothing.
        if (UserSessionManager.getInstance().isLoggedIn()) {
            refresh();
            AddCreditCardActivity.start(this, AddPaymentActivity.OpeningSource.TippingActivity);
        }
    }

    /**
     * The checks run in order, connectivity first and then that an order or a store is known,
     * before any loading dialog is shown.
     */
    public void onSubmit() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            AppHelper.showWirelessSettingsDialog(this);
            return;
        }

        if (recentOrder == null && store == null) {
            AppHelper.showAlert(this, getString(StringIds.missingStoreMessage));
            return;
        }

        LoadingDialog.show(CheckoutTipActivity.this);
        // The tip is read from the view here, before the background task starts, and captured as a
        // final value for processTipPayment.
        final double selectedTip = binding.details.getRoot().getSelectedTip();
        BackgroundTaskUtils.execute(() -> processTipPayment(selectedTip), this::onTipResult);
    }
}
