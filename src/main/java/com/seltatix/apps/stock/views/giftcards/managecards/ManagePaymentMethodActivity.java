/*
 * Screen listing the user's payment methods, refreshed on every resume and on pull-to-refresh.
 * refreshCards starts a background task that runs loadCards, which fetches the default store-value
 * card and the credit cards and hands both back on the main thread. onLoadFinished then stops the
 * spinner, dismisses the loading dialog and shows any error. The adapter reads this activity's
 * defaultCard and cards fields directly, so they are changed only on the main thread and followed
 * by a data-set notification. Card clicks and the add-payment row route through the
 * CardActionListener methods here.
 */
package com.seltatix.apps.stock.views.giftcards.managecards;

import ui.dialog.BaseActivity;
import ui.dialog.LoadingDialog;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import com.seltatix.apps.stock.views.pay.AddCreditCardActivity;
import com.seltatix.apps.stock.views.pay.AddPaymentActivity;
import com.seltatix.apps.stock.views.pay.CreditCardDetailActivity;

import java.util.ArrayList;
import java.util.List;

import app.analytics2.AnalyticsTracker;
import app.data.CheckoutManager;
import app.di.LayoutIds2;
import app.di.ResourceIds;
import app.di.StringIds;
import app.model.types.DataSource;
import app.util3.AppHelper;
import listeners.CardActionListener;

public class ManagePaymentMethodActivity extends BaseActivity implements CardActionListener {

    private PaymentMethodAdapter adapter;
    SwipeRefreshLayout refreshLayout;
    /**
     * Raw list shared with the adapter, which casts each element to CreditCard. It is refilled in
     * place, so the adapter's reference stays valid.
     */
    List cards = new ArrayList();
    StoreValueCard defaultCard;

    boolean loading = false;


    private void onCardsLoaded(List cards, Exception exception) {
        this.cards.clear();
        this.cards.addAll(cards);
        adapter.notifyDataSetChanged();
    }

    private void loadCards(DataSource dataSource) throws Exception {
        // Both fetches run here, off the main thread, before anything is posted to the UI.
        final StoreValueCard fetchedCard = (AppHelper.fetchStoreValueCard(dataSource));
        final List cards = CheckoutManager.getInstance().getCards(dataSource);
        BackgroundTaskUtils.notifyOnMainThread((error) -> {
            // Assigned before the refill, so the adapter's rebuild sees the new default card
            // together with the new list.
            defaultCard = fetchedCard;
            onCardsLoaded(cards, error);
        });

    }

    private void onLoadFinished(Exception error) {
        loading = false;
        refreshLayout.setRefreshing(false);
        LoadingDialog.dismiss();
        if (error != null) {
            AppHelper.showError(this, error);
        }
    }

    private void refreshCards() {
        DataSource dataSource = DataSource.OriginalData;
        LoadingDialog.show(this);
        // A refresh requested while one is running starts no second task; the flag is cleared in
        // onLoadFinished.
        if (loading) {
            return;
        }
        loading = true;

        BackgroundTaskUtils.execute(() -> loadCards(dataSource),
                (ex) -> onLoadFinished(ex));
    }

    private void setupViews() {
        refreshLayout = (SwipeRefreshLayout) findViewById(ResourceIds.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                refreshCards();
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(ResourceIds.paymentMethodsList);

        // The activity serves both as the adapter's data source and as its card action listener.
        adapter = new PaymentMethodAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAddPaymentClicked() {
        AnalyticsTracker.getInstance().logAddPaymentInfo();
        AddCreditCardActivity.start(this, AddPaymentActivity.OpeningSource.ManagePayments);
    }

    @Override
    public void onCardClicked(CreditCard card) {
        CreditCardDetailActivity.start(this, card);
    }

    @Override
    public boolean onCardLongPress(CreditCard card) {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.activityManagePaymentMethod);
        setToolbarTitle(getString(StringIds.managePaymentMethodsTitle));
        setupViews();
        AnalyticsTracker.getInstance().logPaymentMethods();
    }


    @Override
    protected void onResume() {
        super.onResume();
        refreshCards();
    }
}
