/*
 * Binds each Store of a list it does not copy into the platform's two-line row, with the name
 * above the address description, and gives each row its store id. Each bind attaches a fresh click
 * listener, so a recycled row opens the store it now shows. The selecting flag and order type are
 * read from the fragment when the row is tapped, not when it is bound.
 */
package com.seltatix.apps.stock.views.store.storesearch;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.apps.stock.views.store.BaseStoreFragment;
import com.seltatix.apps.stock.views.store.storedetail.StoreDetailActivity;

import java.util.List;

import app.navigation.StoreNavigationSource;

/**
 * Rows of the store locator's recently searched stores: name and address. A tap opens the store's
 * details with the locator's selecting flag and order type. items is the caller's list, so the
 * caller refills it and calls notifyDataSetChanged.
 */
public class StoreListAdapter extends BaseAdapter {
    /**
     * This is the same list object the caller passed in; changes made there show after
     * notifyDataSetChanged.
     */
    public final List<Store> items;
    private final BaseStoreFragment fragment;
    private final Activity activity;
    private final StoreNavigationSource fromScreen;

    public StoreListAdapter(BaseStoreFragment fragment, Activity activity, List<Store> items, StoreNavigationSource fromScreen) {
        this.fragment = fragment;
        this.activity = activity;
        this.items = items;
        this.fromScreen = fromScreen;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Store getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are store ids, so a list that holds the same store twice gives two rows the same
        // id.
        return items.get(position).getStoreId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when offered; both text lines and the click listener are reset
        // below, so nothing from its old store remains.
        View row = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, parent, false);
        // A store with no address gets an empty second line rather than the recycled row's old
        // text.
        Store store = items.get(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(store.getName());
        ((TextView) row.findViewById(android.R.id.text2)).setText(store.getAddress() == null ? "" : store.getAddress().getDescription());
        row.setOnClickListener(v -> StoreDetailActivity.start(activity, store, fragment.isSelectingStore(), fragment.getOrderType(), fromScreen));
        return row;
    }
}
