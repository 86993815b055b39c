package com.seltatix.apps.stock.views.store;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.store.storedetail.StoreDetailActivity;
import com.seltatix.apps.stock.views.store.viewholders.MapStoreView;

import java.util.ArrayList;
import java.util.List;

import app.model.types.FulfillmentType;
import app.navigation.StoreNavigationSource;
import app.util3.AppConstants;
import stores.StoreSelectionListener;

/**
 * Store cards of the store list (nearby, recent, favorites or search results). stores holds the
 * list the current filter loaded; visibleStores is what the cards show. A tap on a card opens the
 * store's details, its order button picks the store.
 */
public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.StoreCardHolder> {
    public List<Store> stores;
    public List<Store> visibleStores;
    public AppConstants.HistoryFilter filter = AppConstants.HistoryFilter.NearBy;
    public StoreNavigationSource screenSource;

    private final FulfillmentType orderType;
    private final StoreSelectionListener listener;
    private final boolean isSelectingStore;

    public StoreAdapter(List<Store> stores, FulfillmentType orderType, StoreSelectionListener listener, StoreNavigationSource screenSource, boolean isSelectingStore) {
        this.stores = stores;
        this.visibleStores = new ArrayList<>(stores);
        this.orderType = orderType;
        this.listener = listener;
        this.screenSource = screenSource;
        this.isSelectingStore = isSelectingStore;
    }

    /**
     * Cards of the store picker screen: a tap on a card or its order button opens the store's
     * details with the screen's selecting flag, order type and source.
     */
    public StoreAdapter(BaseStoreFragment fragment, List<Store> stores, FulfillmentType orderType) {
        this(stores, orderType, new StoreSelectionListener() {
            @Override
            public void onDetailsClick(Store store) {
                StoreDetailActivity.start(fragment.requireActivity(), store, fragment.isSelectingStore(), orderType, fragment.getFromScreen());
            }

            @Override
            public void onSelect(Store store) {
                onDetailsClick(store);
            }
        }, fragment.getFromScreen(), fragment.isSelectingStore());
    }

    public void setStores(List<Store> stores, AppConstants.HistoryFilter filter) {
        this.stores = stores;
        this.filter = filter;
        visibleStores = new ArrayList<>(stores);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StoreCardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MapStoreView view = (MapStoreView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_card, parent, false);
        return new StoreCardHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreCardHolder holder, int position) {
        Store store = visibleStores.get(position);
        holder.card.bindStore(store, StoreListFragment.lastLocation, orderType, screenSource, true);
        holder.card.setOnClickListener(v -> listener.onDetailsClick(store));
        holder.card.orderAheadButton.setOnClickListener(v -> listener.onSelect(store));
    }

    @Override
    public int getItemCount() {
        return visibleStores == null ? 0 : visibleStores.size();
    }

    static class StoreCardHolder extends RecyclerView.ViewHolder {
        final MapStoreView card;

        StoreCardHolder(MapStoreView card) {
            super(card);
            this.card = card;
        }
    }
}
