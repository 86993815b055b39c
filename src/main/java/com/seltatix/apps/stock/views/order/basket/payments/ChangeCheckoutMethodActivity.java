/*
 * Lets the user choose how to pay for a basket: a stored credit card, the stored-value card
 * footer, or links to add or manage cards. On every resume it reloads the cards in the background
 * and rebuilds the payment presenter with the basket total passed in by start. A choice is
 * persisted through AppHelper's last-used-card storage, which is saved for a credit card and
 * cleared for the stored-value card. The screen then closes through onBackPressed.
 */
package com.seltatix.apps.stock.views.order.basket.payments;

import ui.dialog.BaseActivity;
import ui.dialog.BaseActivity2;
import ui.dialog.LoadingDialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics2.AnalyticsTracker;

import app.data.CheckoutManager;

import app.di.ResourceIds;

import app.model.types.DataSource;

import app.ui.binding.RecyclerScreenBinding;

import app.ui.cards.CreditCardAdapter;

import app.util3.ActivityFinishReceiver;
import app.util3.AppHelper;

import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import com.seltatix.apps.stock.views.giftcards.managecards.ManagePaymentMethodActivity;
import com.seltatix.apps.stock.views.pay.AddCreditCardActivity;
import com.seltatix.apps.stock.views.pay.AddPaymentActivity;

import listeners.CardActionListener;

import presenters.PaymentPresenter;

import java.util.ArrayList;
import java.util.List;

import ui.helpers.ActivityNavigator;

import logging.Logger;

/** @noinspection deprecation*/
public class ChangeCheckoutMethodActivity extends BaseActivity2 implements ActivityFinishReceiver, CardActionListener {

    private RecyclerScreenBinding binding;
    private PaymentPresenter paymentPresenter;
    private CreditCardAdapter adapter;

    /**
     * Backing list shared with CreditCardAdapter. loadCards replaces its contents in place, so the
     * adapter sees the new cards after notifyDataSetChanged.
     */
    List cards = new ArrayList();
    public CreditCard selectedCard = null;
    public CreditCard defaultCard = null;

    /**
     * Returns the total that start put into the extras. The result is 0.0 when there are no
     * extras, and Bundle.getDouble also gives 0.0 if the key is missing.
     */
    private double getBasketTotal() {
        Bundle bundle = ActivityNavigator.getExtras(this);
        if (bundle != null) {
            return bundle.getDouble(KEY_BASKET_TOTAL);
        } else {
            return 0.0;
        }
    }

    private void onCloseClick(View view) {
        closeWithoutChange();
    }

    private void onManageCardsClick(View view) {
        openManageCards();
    }

    private void onStoredValueCardClick(View view) {
        selectStoredValueCard();
    }

    /**
     * Shows a loading dialog and fetches cards on a background task into a local list. The
     * callback copies them into cards only if no exception occurred. The selected card and the
     * adapter refresh happen either way.
     */
    private void loadCards(DataSource dataSource) {
        LoadingDialog.show(this);
        final List<CreditCard> fetched = new ArrayList<>();

        BackgroundTaskUtils.execute(new BackgroundTaskUtils.Task() {
            @Override
            public void run() {
                List<CreditCard> cardList = CheckoutManager.getInstance().getCards(dataSource);
                // Takes the first card whose isDefault is true, or null if there is none. For
                // example, cards [A, B(default), C(default)] give B.
                defaultCard = rx.Observable.from(cardList)
                        .firstOrDefault(null, new rx.functions.Func1<CreditCard, Boolean>() {
                            @Override
                            public Boolean call(final CreditCard creditCard) {
                                return creditCard.isDefault();
                            }
                        })
                        .toBlocking().first();

                // If no card is flagged as default, the first card is used; an empty list leaves
                // defaultCard null.
                if ((defaultCard == null) && !cardList.isEmpty()) {
                    defaultCard = cardList.get(0);
                }

                fetched.addAll(cardList);
            }
        }, new BackgroundTaskUtils.Callback() {
            @Override
            public void onResult(Exception e) {
                LoadingDialog.dismiss();
                if (e == null) {
                    cards.clear();
                    cards.addAll(fetched);
                }
                // The selection comes from stored preferences rather than from the fetched list,
                // so it is refreshed even when the fetch fails.
                selectedCard = AppHelper.loadLastUsedCard();
                adapter.notifyDataSetChanged();
            }
        });
    }


    private void setupPaymentPresenter() {
        paymentPresenter = new PaymentPresenter(this, findViewById(ResourceIds.paymentContainer));
        try {
            // Split pay is shown only when no last-used card is stored, which is the state
            // selectStoredValueCard leaves.
            boolean splitPayVisibility = AppHelper.loadLastUsedCard() == null;
            paymentPresenter.setup(AppHelper.fetchStoreValueCard(DataSource.CachedData), getBasketTotal(), splitPayVisibility);
            paymentPresenter.refresh();
        } catch (Exception ex) {
            // Presenter errors are logged and not rethrown, so onResume still completes.
            Logger.logError(ex);
        }
    }

    private void registerPaymentListener() {
        registerFinishReceiver(this);
    }

    private void setupRecycler() {
        final RecyclerView recyclerView = findViewById(ResourceIds.cardsRecycler);
        this.adapter = new CreditCardAdapter(cards, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected BaseActivity.ToolbarType getToolbarType() {
        return BaseActivity.ToolbarType.BTT;
    }

    @Override
    protected double getHeightRatio() {
        // Uses full height on large screens and 90% otherwise. The float 0.90F is widened to
        // double.
        return isLargeScreen() ? 1.00 : 0.90F;
    }

    // Reports whether the given card is the currently selected one.
    @Override
    public boolean onCardLongPress(CreditCard creditCard) {
        // Both cards must be non-null before equals is called; a null on either side gives false.
        return ((selectedCard != null) && (creditCard != null)) && (selectedCard.equals(creditCard));
    }

    @Override
    public void onAddPaymentClicked() {
        AnalyticsTracker.getInstance().logAddPaymentInfo();
        AddCreditCardActivity.startWithHeight(this, AddPaymentActivity.OpeningSource.BasketActivity, 0.90f);
    }

    @Override
    public void onCardClicked(CreditCard creditCard) {
        // The chosen card is saved before leaving, so it is the last-used card for later reads,
        // including the next setupPaymentPresenter.
        AnalyticsTracker.getInstance().logChangePaymentConfirmation(creditCard.getCardType(), false);
        AppHelper.saveLastUsedCard(creditCard);
        onBackPressed();
    }

    public void closeWithoutChange() {
        AnalyticsTracker.getInstance().engageCancelAddFunds();
        onBackPressed();
    }

    public void openManageCards() {
        ActivityNavigator.openScreen(this, ManagePaymentMethodActivity.class);
    }

    public void selectStoredValueCard() {
        AnalyticsTracker.getInstance().logChangePaymentConfirmation("Store Card", false);
        // Clearing the last-used card is how choosing the stored-value card is recorded.
        AppHelper.clearLastUsedCard();
        onBackPressed();
    }

    private static final String KEY_BASKET_TOTAL = "KEY_BASKET_TOTAL";

    public static void start(Activity activity, double basketTotal) {
        // Does nothing when the activity is null or already finishing.
        if (activity != null && !activity.isFinishing()) {
            Bundle bundle = new Bundle();
            bundle.putDouble(KEY_BASKET_TOTAL, basketTotal);

            ActivityNavigator.openScreenWithExtras(activity, ChangeCheckoutMethodActivity.class, bundle);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = RecyclerScreenBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());
        setupRecycler();
        registerPaymentListener();

        binding.actionButton.setOnClickListener(view -> onCloseClick(view));
        binding.subtitleView.setOnClickListener(view -> onManageCardsClick(view));
        binding.footerBinding.getRoot().setOnClickListener(view -> onStoredValueCardClick(view));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means that after the add-card or manage-cards screens opened from this
        // one return, their changes show up.
        loadCards(DataSource.OriginalData);
        setupPaymentPresenter();
    }
}
