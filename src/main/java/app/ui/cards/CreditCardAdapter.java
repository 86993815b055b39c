/*
 * Feeds a RecyclerView with one row per saved card, followed by one extra add-card row. Positions
 * below cards.size() use the card view type and get a CreditCardHolder bound to that card. The
 * last position gets an AddCardHolder, which needs no binding. Both row kinds share the same
 * listener.
 */
package app.ui.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;

import java.util.List;

import app.di.LayoutIds2;
import listeners.CardActionListener;

public class CreditCardAdapter extends RecyclerView.Adapter {
    List cards;
    private int cardViewType = 1;
    private int addViewType = 2;
    CardActionListener listener;

    public CreditCardAdapter(List cards, CardActionListener listener) {
        this.listener = listener;
        this.cards = cards;
    }

    @Override
    public int getItemCount() {
        // The +1 is the add-card row, so an empty list still gives a count of 1 and shows only
        // that row.
        return cards.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < cards.size()) {
            return cardViewType;
        } else {
            return addViewType;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Add-card rows are skipped here because their position equals cards.size(), and cards.get
        // would be out of range there.
        if (holder instanceof CreditCardHolder) {
            ((CreditCardHolder) holder).bind((CreditCard) cards.get(position), listener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View savedCardView;
        if (viewType == cardViewType) {
            savedCardView = inflater.inflate(LayoutIds2.creditCardItem, parent, false);
            return new CreditCardHolder(savedCardView);
        } else {
            savedCardView = inflater.inflate(LayoutIds2.addCardItem, parent, false);
            return new AddCardHolder(savedCardView, listener);
        }
    }
}
