/*
 * Binds each address's complete text to a row, and keeps the selection flag that decides whether
 * row taps are forwarded.
 */
package com.seltatix.apps.stock.views.profile;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.DrabeLioCoreSDK.Models.DeliveryAddress;
import com.seltatix.apps.stock.R;

import java.util.List;

/**
 * The saved delivery addresses, one row each. A long press asks the listener to start selection
 * mode; in selection mode each row shows its delete mark and a tap is passed to the listener.
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressHolder> {

    /**
     * Positions come from getAdapterPosition at click time, so they can be
     * RecyclerView.NO_POSITION (-1) while a row is being removed.
     */
    public interface AddressItemListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private final Activity activity;
    private final AddressItemListener listener;
    /**
     * The caller's list is held as passed, so changes to it show only after a notify call.
     */
    private final List<DeliveryAddress> addresses;
    private boolean selectionMode;

    public AddressAdapter(Activity activity, AddressItemListener listener, List<DeliveryAddress> addresses) {
        this.activity = activity;
        this.listener = listener;
        this.addresses = addresses;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        // Every row is rebound so each delete icon follows the new mode.
        notifyDataSetChanged();
    }

    @Override
    public AddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressHolder(LayoutInflater.from(activity).inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void onBindViewHolder(AddressHolder holder, int position) {
        holder.addressText.setText(addresses.get(position).getCompleteAddress());
        holder.deleteIcon.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        // Click listeners are set again on each bind, and a tap outside selection mode does
        // nothing.
        holder.itemView.setOnClickListener(v -> {
            if (selectionMode) {
                // Reads the row's current position at tap time rather than the bound position,
                // which can be out of date after inserts or removals.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            listener.onItemLongClick(v, holder.getAdapterPosition());
            // Returning true consumes the long press, so it does not also count as a click.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return addresses == null ? 0 : addresses.size();
    }

    static class AddressHolder extends RecyclerView.ViewHolder {
        final TextView addressText;
        final ImageView deleteIcon;

        AddressHolder(View itemView) {
            super(itemView);
            addressText = itemView.findViewById(R.id.addressText);
            deleteIcon = itemView.findViewById(R.id.deleteIcon);
        }
    }
}
