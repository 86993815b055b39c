/*
 * View holder for the trailing add-card row. Tapping the row calls the listener's add-payment
 * callback, and the row's accessibility description comes from a string resource.
 */
package app.ui.cards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.di.StringIds;

import listeners.CardActionListener;

public class AddCardHolder extends RecyclerView.ViewHolder {

    public AddCardHolder(View itemView, CardActionListener listener) {
        super(itemView);
        itemView.setOnClickListener((v) -> notifyAddClicked(listener, v));
        itemView.setContentDescription(itemView.getContext().getString(StringIds.addCardDescription));
    }

    private static void notifyAddClicked(final CardActionListener listener, View view)
    {
        listener.onAddPaymentClicked();
    }
}
