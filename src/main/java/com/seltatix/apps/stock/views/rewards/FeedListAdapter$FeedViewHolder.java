/*
 * Wraps one row view in a RecyclerView holder and adds no fields or behavior of its own.
 */
package com.seltatix.apps.stock.views.rewards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class FeedListAdapter$FeedViewHolder extends RecyclerView.ViewHolder {
    protected FeedListAdapter$FeedViewHolder(View itemView) {
        super(itemView);
    }
}
