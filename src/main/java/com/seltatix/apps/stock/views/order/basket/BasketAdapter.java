package com.seltatix.apps.stock.views.order.basket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import basket.BasketItem;

import res.LayoutIds;

import java.util.List;

/**
 * Holds the caller's list itself, so later changes to it show only after a notify call.
 */
public class BasketAdapter extends RecyclerView.Adapter {

    public interface BasketItemClickListener {
        void onItemClick(BasketItem basketItem);
    }
    private List items;
    private BasketAdapter.BasketItemClickListener itemClickListener;

    public BasketAdapter(List items, BasketItemClickListener itemClickListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.basketItem, viewGroup, false);
        BasketItemViewHolder viewHolder = new BasketItemViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Every item is cast to BasketItem, so the list must hold only BasketItem objects.
        if (viewHolder instanceof BasketItemViewHolder) {
            ((BasketItemViewHolder) viewHolder).bind((BasketItem) items.get(i), itemClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
