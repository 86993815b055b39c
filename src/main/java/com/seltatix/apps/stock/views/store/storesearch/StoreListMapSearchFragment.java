/*
 * Shows the parent's stores through a StoreListAdapter that shares the parent's list object. It
 * listens for two broadcasts, the stores-updated event and the search-complete action, and handles
 * both by redrawing the adapter. The receiver lives only as long as the view: it is registered in
 * onCreateView and unregistered in onDestroyView.
 */
package com.seltatix.apps.stock.views.store.storesearch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.seltatix.apps.stock.DrabeLioApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.store.BaseStoreFragment;

import app.location.BroadcastUtils;
import app.model.types.AppEvent;
import app.model.types.FulfillmentType;

/**
 * List half of the store search screen: the stores of the parent StoreSearchFragment's last
 * search (the parent refills that same list), redrawn when a search completes or the stores are
 * updated. A tap opens the store's details.
 */
public class StoreListMapSearchFragment extends BaseStoreFragment {
    private StoreListAdapter adapter;

    /**
     * Only redraws, since the data is already in the shared list. A view created without a parent
     * has no adapter, so there is nothing to redraw.
     */
    private final BroadcastReceiver storesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * orderType is stored by its label.
     */
    public static StoreListMapSearchFragment newInstance(boolean isSelectingStore, FulfillmentType orderType) {
        StoreListMapSearchFragment fragment = new StoreListMapSearchFragment();
        Bundle args = new Bundle();
        args.putBoolean("IsSelectingStoreKey", isSelectingStore);
        // orderType must not be null, since its label is read here.
        args.putString("orderType", orderType.label);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        // The parent must be a StoreSearchFragment, because any other parent type makes this cast
        // throw. With no parent, no adapter is set and the list stays empty.
        StoreSearchFragment parent = (StoreSearchFragment) getParentFragment();
        if (parent != null) {
            adapter = new StoreListAdapter(this, requireActivity(), parent.getStores(), getFromScreen());
            listView.setAdapter(adapter);
        }
        // Registration happens once per view, so a recreated view registers again after the
        // previous onDestroyView has unregistered.
        BroadcastUtils.registerForEvent(DrabeLioApplication.getInstance(), storesReceiver, AppEvent.StoresUpdated);
        BroadcastUtils.registerForAction(DrabeLioApplication.getInstance(), storesReceiver, getString(R.string.broadcastStoreSearchComplete));
        return listView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BroadcastUtils.unregister(DrabeLioApplication.getInstance(), storesReceiver);
    }
}
