/*
 * RecyclerView adapter that lays out the payment screen as four fixed sections in index order:
 * default card, pay-balance, saved cards and add-card. Section sizes and contents are read live
 * from the owning activity's defaultCard and cards fields, so the activity must notify the adapter
 * after changing them. createItemViewHolder maps each view type to an inflated layout and a
 * holder. bindItemViewHolder fills only the card holders, because the pay-balance and add-card
 * rows carry no per-position data here.
 */
package com.seltatix.apps.stock.views.giftcards.managecards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;

import app.di.LayoutIds2;
import app.di.ResourceIds;
import app.di.StringIds;
import app.sections.SectionItemPosition;
import app.sections.SectionedAdapter;
import app.ui.cards.AddCardHolder;
import app.ui.cards.CreditCardHolder;
import app.ui.cards.PayHolder;
import cardlist.DefaultCardHolder;
import cardlist.HeaderHolder;
import listeners.CardActionListener;

public class PaymentMethodAdapter extends SectionedAdapter {

    final static int VIEW_TYPE_DEFAULT_CARD = 1;
    final static int VIEW_TYPE_CARD = 2;
    final static int VIEW_TYPE_ADD_CARD = 3;
    final static int VIEW_TYPE_PAY_BALANCE = 5;

    final static int SECTION_DEFAULT_CARD = 0;
    final static int SECTION_PAY_BALANCE = 1;
    final static int SECTION_GIFTCARDS = 2;
    final static int SECTION_ADD_CARD = 3;

    private final ManagePaymentMethodActivity activity;
    private final CardActionListener cardActionListener;

    public PaymentMethodAdapter(ManagePaymentMethodActivity activity, CardActionListener cardActionListener) {
        this.activity = activity;
        this.cardActionListener = cardActionListener;
    }

    @Override
    protected int getSectionCount() {
        return 4;
    }

    @Override
    protected int getSectionItemCount(int section) {
        if (section == SECTION_DEFAULT_CARD) {
            // Zero rows when no default card was fetched. Example: a default card and two saved
            // cards give 1 + 1 + 2 + 1 = 5 item rows across the four sections.
            return (activity.defaultCard == null ? 0 : 1);
        } else if (section == SECTION_PAY_BALANCE) {
            return 1;
        } else if (section == SECTION_GIFTCARDS) {
            return activity.cards.size();
        } else {
            return 1;
        }
    }

    @Override
    protected String getSectionTitle(int section) {
        if (section == SECTION_DEFAULT_CARD) {
            return activity.getString(StringIds.defaultCardHeader);
        } else if (section == SECTION_GIFTCARDS) {
            return activity.getString(StringIds.savedCardsHeader);
        } else {
            // The pay-balance and add-card sections get an empty title.
            return "";
        }
    }

    @Override
    protected int getSectionType(int section) {

        // These sections return the base class's unknown type and get no header row. The
        // saved-cards section loses its header only while the list is empty.
        if (section == SECTION_PAY_BALANCE || (section == SECTION_GIFTCARDS && activity.cards.isEmpty()) || section == SECTION_ADD_CARD) {
            return SectionedAdapter.VIEW_TYPE_UNKNOWN;
        }
        // sections with a title get a header row
        return 4;
    }

    @Override
    protected int getSectionItemViewType(SectionItemPosition itemPosition) {
        int section = itemPosition.sectionIndex;
        if (section == SECTION_DEFAULT_CARD) {
            return VIEW_TYPE_DEFAULT_CARD;
        } else if (section == SECTION_PAY_BALANCE) {
            return VIEW_TYPE_PAY_BALANCE;
        } else if (section == SECTION_GIFTCARDS) {
            return VIEW_TYPE_CARD;
        } else {
            return VIEW_TYPE_ADD_CARD;
        }


    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_DEFAULT_CARD) {
            View view = inflater.inflate(LayoutIds2.itemCreditCard, parent, false);
            // Item rows get an explicit background color, while header rows keep the one from
            // their layout.
            view.setBackgroundColor(-1);
            return new DefaultCardHolder(activity, view);
        } else if (viewType == VIEW_TYPE_PAY_BALANCE) {
            View view = inflater.inflate(LayoutIds2.itemPayBalance, parent, false);
            view.setBackgroundColor(-1);
            return new PayHolder(activity, view);
        } else if (viewType == VIEW_TYPE_CARD) {
            View view = inflater.inflate(LayoutIds2.itemCreditCard, parent, false);
            view.setBackgroundColor(-1);
            // The card layout is shared with the default-card row, and the detail indicator is
            // shown only for saved cards.
            view.findViewById(ResourceIds.cardDetailIndicator).setVisibility(View.VISIBLE);
            return new CreditCardHolder(view);
        } else if (viewType == VIEW_TYPE_ADD_CARD) {
            View view = inflater.inflate(LayoutIds2.itemAddCard, parent, false);
            view.setBackgroundColor(-1);
            return new AddCardHolder(view, cardActionListener);
        } else {
            View view = inflater.inflate(LayoutIds2.itemSectionHeader, parent, false);
            return new HeaderHolder(view);
        }
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, SectionItemPosition position) {
        // Only the default-card and saved-card holders are bound per position. For saved cards,
        // itemIndex is the row's position within its section and indexes the activity's cards list
        // directly.
        if (holder instanceof DefaultCardHolder) {
            ((DefaultCardHolder) holder).bind(activity.defaultCard);
        } else if (holder instanceof CreditCardHolder) {
            ((CreditCardHolder) holder).bind((CreditCard) activity.cards.get(position.itemIndex), cardActionListener);
        }
    }

    @Override
    protected void bindSectionViewHolder(RecyclerView.ViewHolder holder, int section) {
        // The header text is recomputed from getSectionTitle at bind time rather than stored in
        // the holder.
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).bind(getSectionTitle(section));
        }
    }
}
