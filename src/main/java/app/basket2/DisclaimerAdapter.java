/*
 * Shows a list of Disclaimer items in a RecyclerView, one BadgeBinding row each, with the row's
 * text view set to the item's disclaimer text. setDisclaimers swaps the backing list and forces a
 * full rebind. onBindViewHolder casts the generic holder and delegates to bindViewHolder, which
 * reads the item at that position.
 */
package app.basket2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.DrabeLioCoreSDK.Models.Disclaimer;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.BadgeBinding;

public class DisclaimerAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty so getItemCount returns zero before setDisclaimers is called; a list passed in
     * later is held by reference.
     */
    private List disclaimers = new ArrayList();

    public void bindViewHolder(DisclaimerViewHolder holder, int position) {
        holder.bind((Disclaimer) disclaimers.get(position));
    }

    @Override
    public DisclaimerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BadgeBinding binding = BadgeBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new DisclaimerViewHolder(binding);
    }

    public void setDisclaimers(List disclaimers) {
        this.disclaimers = disclaimers;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return disclaimers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates DisclaimerViewHolder instances.
        bindViewHolder((DisclaimerViewHolder) holder, position);
    }

    class DisclaimerViewHolder extends RecyclerView.ViewHolder {
        BadgeBinding binding;
        public DisclaimerViewHolder(BadgeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Disclaimer disclaimer) {
            binding.textView.setText(disclaimer.getDisclaimer());
        }
    }
}
