/*
 * Binds one saved card to a CreditCardView row and passes taps on the row to the listener's
 * card-clicked callback.
 */
package app.ui.cards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.apps.stock.views.order.checkout.CreditCardView;

import listeners.CardActionListener;

public class CreditCardHolder extends RecyclerView.ViewHolder {
    CreditCard card;
    CreditCardView cardView;

    public CreditCardHolder(View itemView) {
        super(itemView);
        // The inflated item layout's root must itself be a CreditCardView, or this cast throws.
        cardView = (CreditCardView) itemView;
    }

    public void bind(CreditCard card, final CardActionListener listener) {
        this.card = card;
        // The card's selected state is set from the listener's onCardLongPress result before the
        // view is drawn from the card.
        card.setSelected(listener.onCardLongPress(card));
        cardView.bindSelectable(card, 0.0, false);
        itemView.setOnClickListener((v) -> onCardClicked(listener, card, v));
    }

    private static void onCardClicked(final CardActionListener listener, CreditCard card, View v) {
        listener.onCardClicked(card);
    }

}
