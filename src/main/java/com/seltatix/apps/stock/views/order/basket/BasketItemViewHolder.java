/*
 * Renders one fee line item row with a description, a two-decimal amount and an optional note. The
 * note icon and click handling appear only when the product has a real note. A click forwards the
 * item to the adapter's listener and logs the description to analytics. Rows are recycled, so bind
 * resets the icon, the click listener and the note visibility on every call.
 */
package com.seltatix.apps.stock.views.order.basket;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics2.AnalyticsTracker;

import app.basket.FeeLineItem;

import app.di.DrawableIds;
import app.di.ResourceIds;
import app.di.StringIds;

import app.location.DateFormats;

public class BasketItemViewHolder extends RecyclerView.ViewHolder {
    TextView descriptionView;
    TextView amountView;
    TextView noteView;

    public BasketItemViewHolder(View root) {
        super(root);
        descriptionView = root.findViewById(ResourceIds.itemDescription);
        amountView = root.findViewById(ResourceIds.itemAmount);
        noteView = root.findViewById(ResourceIds.itemNote);
    }

    public void bind(final FeeLineItem basketItem, BasketAdapter.BasketItemClickListener itemClickListener) {
        descriptionView.setText(basketItem.getProduct().getDescription());
        // A note counts only if it is non-empty and not the literal text "null". Otherwise the
        // icon and listener are cleared so a recycled row does not keep the previous item's.
        if ((!TextUtils.isEmpty(basketItem.getProduct().getNote()) && !"null".equals(basketItem.getProduct().getNote()))) {
            Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), DrawableIds.noteIcon);
            descriptionView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            itemView.setOnClickListener(
                v -> handleClick(itemClickListener, basketItem, v)
            );
        } else {
            descriptionView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            itemView.setOnClickListener(null);
        }

        // Priced items use the priced format string and may show the item's own note. Other items
        // use the plain format and always hide the note view.
        if (basketItem.isPriced()) {
            amountView.setText(String.format(itemView.getContext().getString(StringIds.pricedAmountFormat), DateFormats.formatDecimal(basketItem.getProduct().getAmount(), 2)));
            noteView.setText(basketItem.getNote());
            noteView.setVisibility(!TextUtils.isEmpty(basketItem.getNote()) ? View.VISIBLE : View.GONE);
        } else {
            amountView.setText(String.format(itemView.getContext().getString(StringIds.amountFormat), DateFormats.formatDecimal(basketItem.getProduct().getAmount(), 2)));
            noteView.setVisibility(View.GONE);
        }
    }

    private static void handleClick(BasketAdapter.BasketItemClickListener itemClickListener,
                                    final FeeLineItem basketItem, View v) {
        itemClickListener.onItemClick(basketItem);
        AnalyticsTracker.getInstance().logMappedLabel(basketItem.getProduct().getDescription());
    }
}
