/*
 * Lists product disclaimers in a RecyclerView, one text row per Disclaimer. setDisclaimers swaps
 * in a new list and redraws everything. onCreateViewHolder inflates a row and ButterKnife binds
 * its text view. onBindViewHolder fills that row from the list entry at the given position.
 */
package com.seltatix.apps.stock.views.order.product.productdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.DrabeLioCoreSDK.Models.Disclaimer;
import com.seltatix.apps.stock.R;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

import java.util.ArrayList;
import java.util.List;

public class ProductDisclaimersAdapter extends RecyclerView.Adapter<ProductDisclaimersAdapter.DisclaimerViewHolder> {

    /**
     * Starts out as an empty list, so the adapter shows zero rows before setDisclaimers runs; it
     * must never be null, because getItemCount calls size() on it.
     */
    private List<Disclaimer> disclaimers;

    public ProductDisclaimersAdapter() {
        disclaimers = new ArrayList<>();
    }

    @Override
    public DisclaimerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_disclaimer,
                parent, false);
        return new DisclaimerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DisclaimerViewHolder holder, int position) {
        // The position is always below getItemCount, because RecyclerView only asks for positions
        // within the count it was last given.
        holder.bind(disclaimers.get(position));
    }

    /**
     * Keeps the caller's list itself rather than a copy, then redraws every row, since no
     * finer-grained change information is available.
     */
    public void setDisclaimers(List<Disclaimer> disclaimers) {
        this.disclaimers = disclaimers;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return disclaimers.size();
    }

    class DisclaimerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.disclaimerTextView)
        DrabeLioTextView mDisclaimerTextView;

        public DisclaimerViewHolder(View itemView) {
            super(itemView);
            // The lookups must happen before bind is called, because bind writes straight into
            // mDisclaimerTextView.
            ButterKnife.bind(this, itemView);
        }

        public void bind(Disclaimer disclaimer){
            mDisclaimerTextView.setText(disclaimer.getDisclaimer());
        }
    }
}
