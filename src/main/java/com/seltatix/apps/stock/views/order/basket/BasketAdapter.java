/*
 * Feeds a list of fee line items into a RecyclerView. Each row is inflated from the basket item
 * layout into a BasketItemViewHolder, which is then bound to the item at its position along with
 * the one shared click listener. The adapter keeps the list by reference, so the caller's list
 * drives getItemCount and the row contents.
 */
package com.seltatix.apps.stock.views.order.basket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.basket.FeeLineItem;

import app.di.LayoutIds2;

import java.util.List;

public class BasketAdapter extends RecyclerView.Adapter {

    public interface BasketItemClickListener {
        void onItemClick(FeeLineItem basketItem);
    }
    private List items;
    private BasketAdapter.BasketItemClickListener itemClickListener;

    public BasketAdapter(List items, BasketItemClickListener itemClickListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds2.basketItem, viewGroup, false);
        return new BasketItemViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Every item is cast to FeeLineItem, so the list must hold only FeeLineItem objects.
        if (viewHolder instanceof BasketItemViewHolder) {
            ((BasketItemViewHolder) viewHolder).bind((FeeLineItem) items.get(i), itemClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
