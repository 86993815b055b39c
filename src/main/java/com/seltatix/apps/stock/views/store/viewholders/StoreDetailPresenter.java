package com.seltatix.apps.stock.views.store.viewholders;

import android.app.Activity;
import android.location.Location;
import android.view.View;

import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.apps.stock.views.store.BaseStoreFragment;
import com.seltatix.apps.stock.views.store.storedetail.StoreDetailActivity;

import app.model.types.FulfillmentType;
import app.navigation.StoreNavigationSource;
import app.util3.AppConstants;

/**
 * Fills a store card (a MapStoreView, as layout/item_store_card) with one store. A tap on the card
 * or its order button opens the store's details with the hosting store screen's selecting flag,
 * order type and source; without a store screen (fragment null) as a plain pickup look-up.
 */
public class StoreDetailPresenter {
    private final BaseStoreFragment fragment;
    private final Activity activity;
    private final MapStoreView card;
    private final AppConstants.HistoryFilter source;

    public StoreDetailPresenter(BaseStoreFragment fragment, Activity activity, View root, AppConstants.HistoryFilter source) {
        this.fragment = fragment;
        this.activity = activity;
        this.card = (MapStoreView) root;
        this.source = source;
    }

    public void bind(Store store, Location currentLocation) {
        boolean selecting = fragment != null && fragment.isSelectingStore();
        FulfillmentType orderType = fragment != null ? fragment.getOrderType() : FulfillmentType.Pickup;
        StoreNavigationSource fromScreen = fragment != null ? fragment.getFromScreen() : StoreNavigationSource.NewOrder;
        // Past purchases show the card without the selection icons.
        card.bindStore(store, currentLocation, orderType, fromScreen, source != AppConstants.HistoryFilter.Transaction);
        View.OnClickListener openDetails = v -> StoreDetailActivity.start(activity, store, selecting, orderType, fromScreen);
        card.setOnClickListener(openDetails);
        card.orderAheadButton.setOnClickListener(openDetails);
    }
}
