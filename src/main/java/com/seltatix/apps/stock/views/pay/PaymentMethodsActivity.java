/*
 * Shows the user's saved credit cards, lets the user pick one and saves it as the default payment
 * card. onCreate builds a swipe-to-refresh list over the shared cards list, registers a receiver
 * and loads cards from the original data source. After that, the receiver reloads from the cache
 * on data-downloaded and credit-card-updated events. Each load finds the default card on a
 * background thread, then on the main thread selects it and replaces the list contents in place.
 * The selection lives in selectedCard and defaultCard; onCardClicked keeps them in step with the
 * save button, and saveDefaultCard writes selectedCard back through CheckoutManager.
 */
package com.seltatix.apps.stock.views.pay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics2.AnalyticsTracker;
import app.data.CheckoutManager;
import app.location.BroadcastUtils;
import app.model.types.AppEvent;
import app.model.types.DataSource;
import app.di.ResourceIds;
import app.di.StringIds;
import app.ui.binding.SwipeRecyclerBinding;
import app.ui.cards.CreditCardAdapter;
import app.util3.AppHelper;
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import com.seltatix.apps.stock.DrabeLioApplication;
import com.seltatix.apps.stock.managers.DataSyncManager;
import ui.dialog.BaseActivity2;
import ui.dialog.LoadingDialog;
import ui.helpers.ActivityNavigator;

import listeners.CardActionListener;

import rx.Observable;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * A view to show the list of all registered credit cards
 */
public class PaymentMethodsActivity extends BaseActivity2 implements SwipeRefreshLayout.OnRefreshListener, CardActionListener {
    private SwipeRecyclerBinding binding;
    CreditCardAdapter adapter;
    /**
     * The adapter is built over this exact list instance, so loads must clear and refill it rather
     * than assign a new list, or the adapter would keep showing stale data.
     */
    List<CreditCard> cards = new ArrayList<>();
    /**
     * The card currently highlighted in the list; saveDefaultCard marks this card as default, and
     * it stays null until onCardClicked receives a non-null card.
     */
    public CreditCard selectedCard = null;
    /**
     * Written on the background thread in loadCards and read on the main thread in onCardClicked;
     * while it is null, a clicked card is stored but saving stays disabled.
     */
    public CreditCard defaultCard = null;
    /**
     * Reloads from the cache rather than the original source, because these broadcasts signal that
     * fresh data has already been stored.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadCards(DataSource.CachedData);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SwipeRecyclerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle(getString(StringIds.paymentMethodsTitle));
        setupRecyclerView();
        // Receivers are registered before the first load, so an update broadcast during that load
        // still triggers a reload.
        registerReceivers();
        loadCards(DataSource.OriginalData);
        binding.actionButton.setOnClickListener(this::onSaveClick);
    }

    private void onSaveClick(View v) {
        saveDefaultCard();
    }

    private void loadCards(DataSource source) {
        BackgroundTaskUtils.execute(new BackgroundTaskUtils.Task() {
            @Override
            public void run() {
                // This local list shadows the field; the field is only touched inside the
                // main-thread callback below.
                List<CreditCard> cards = CheckoutManager.getInstance().getCards(source);

                // Picks the first card whose isDefault is true, or null if none, waiting
                // synchronously on this background thread. For example, [A(false), B(true),
                // C(true)] gives B, while [A(false), B(false)] gives null and then falls back to A
                // below.
                defaultCard = Observable.from(cards)
                        .firstOrDefault(null, new Func1<CreditCard, Boolean>() {
                            @Override
                            public Boolean call(CreditCard inbound) {
                                return isDefaultCard(inbound);
                            }

                            public Boolean isDefaultCard(CreditCard card) {
                                return card.isDefault();
                            }
                        }).toBlocking().first();
                // An empty list leaves defaultCard null, so the main-thread step below calls
                // onCardClicked(null), which clears the selection and disables saving.
                if (defaultCard == null && !cards.isEmpty()) {
                    defaultCard = cards.get(0);
                }

                // The selection and list swap run on the main thread because they touch views and
                // the adapter's backing list.
                BackgroundTaskUtils.notifyOnMainThread(new BackgroundTaskUtils.Callback() {
                    @Override
                    public void onResult(Exception e) {
                        // The card is selected before the list is refilled, and the single notify
                        // at the end redraws both changes.
                        onCardClicked(defaultCard);
                        PaymentMethodsActivity.this.cards.clear();
                        PaymentMethodsActivity.this.cards.addAll(cards);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }, new BackgroundTaskUtils.Callback() {
            @Override
            public void onResult(Exception e) {
                // Clears the spinner that onRefresh started, whether the load succeeded or failed.
                binding.swipeLayout.setRefreshing(false);
                if (e != null) {
                    AppHelper.showError(PaymentMethodsActivity.this, e);
                }
            }
        });
    }

    private void registerReceivers() {
        BroadcastUtils.register(DrabeLioApplication.getInstance(), receiver, AppEvent.DataDownloaded);
        BroadcastUtils.register(DrabeLioApplication.getInstance(), receiver, AppEvent.CreditCardUpdated);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the same application context used in registerReceivers, so the receiver
        // does not outlive this screen.
        BroadcastUtils.unregister(DrabeLioApplication.getInstance(), receiver);
    }

    private void setupRecyclerView() {
        binding.swipeLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = findViewById(ResourceIds.recyclerView);
        adapter = new CreditCardAdapter(cards, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Saving stays disabled until onCardClicked gets both a card and a known default.
        binding.actionButton.setEnabled(false);
    }

    /**
     * Start this view
     *
     * @param context The context
     * @param from    The source of the navigation
     */
    public static void start(Activity context, AddPaymentActivity.OpeningSource from) {
        Bundle extras = new Bundle();
        // Stored as the enum's code; getOpeningSource reads it back under the same key.
        extras.putInt("openingFrom", from.code);
        ActivityNavigator.startActivity(context, PaymentMethodsActivity.class, extras);
    }

    @Override
    public void onRefresh() {
        // Only invalidates the credit card data and shows the spinner; the spinner is cleared when
        // a later loadCards call finishes.
        DataSyncManager.invalidate(DataSyncManager.DataType.CreditCards);
        binding.swipeLayout.setRefreshing(true);
    }

    @Override
    public boolean onCardLongPress(CreditCard card) {
        // True only when the pressed card equals the current selection; a null on either side
        // gives false.
        return (selectedCard != null && card != null) && selectedCard.equals(card);
    }

    @Override
    public void onAddPaymentClicked() {
        AnalyticsTracker.getInstance().logAddPaymentInfo();
        AddCreditCardActivity.start(this, getOpeningSource());
    }

    /**
     * Select a credit card
     *
     * @param card The card to be selected
     */
    @Override
    public void onCardClicked(CreditCard card) {
        // Clears the previous card's flag first, so at most one card is marked selected.
        if (selectedCard != null) {
            selectedCard.setSelected(false);
        }
        selectedCard = card;
        // When no default was found, selectedCard is still assigned but left unmarked and the save
        // button stays disabled.
        if (defaultCard != null && card != null) {
            selectedCard.setSelected(true);
            binding.actionButton.setEnabled(true);
        } else {
            binding.actionButton.setEnabled(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Get the source of the navigation
     *
     * @return The source
     */
    public AddPaymentActivity.OpeningSource getOpeningSource() {
        AddPaymentActivity.OpeningSource from = AddPaymentActivity.OpeningSource.fromCode(ActivityNavigator.getExtras(this).getInt("openingFrom"));
        // An Unknown code falls back to PaymentMethods, so callers always get a concrete source.
        return from == AddPaymentActivity.OpeningSource.Unknown ? AddPaymentActivity.OpeningSource.PaymentMethods : from;
    }

    /**
     * Save the default card
     */
    public void saveDefaultCard() {
        // Does nothing without a selection; the button state normally prevents reaching here.
        if (selectedCard == null) return;
        LoadingDialog.show(this);
        BackgroundTaskUtils.execute(new BackgroundTaskUtils.Task() {
            @Override
            public void run() throws JSONException {
                // The default flag is set on the selected card object itself before it is sent
                // through CheckoutManager.
                selectedCard.setDefault(true);
                CheckoutManager.getInstance().updateCard(selectedCard);
            }
        }, new BackgroundTaskUtils.Callback() {
            @Override
            public void onResult(Exception e) {
                LoadingDialog.hide();
                if (e != null) {
                    AppHelper.showError(PaymentMethodsActivity.this, e);
                } else {
                    // Leaves the screen only on success; on error the user stays and sees the
                    // message.
                    onBackPressed();
                }
            }
        });
    }
}
