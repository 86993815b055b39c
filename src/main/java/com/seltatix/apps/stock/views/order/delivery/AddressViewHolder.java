/*
 * Holds one address row's views and fills them from a DeliveryAddress: bind writes the
 * street/building and city/zip lines through BasketOrderHelper and routes the select button and
 * the edit text to the matching AddressClickListener method.
 */
package com.seltatix.apps.stock.views.order.delivery;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.di.ResourceIds;
import app.util3.BasketOrderHelper;
import com.seltatix.DrabeLioCoreSDK.Models.DeliveryAddress;

public class AddressViewHolder extends RecyclerView.ViewHolder
{
    private TextView titleView;
    private TextView detailView;
    private Button actionButton;
    private TextView editView;

    /**
     * Views are looked up once here so bind can reuse them each time the holder is recycled.
     */
    public AddressViewHolder(View v)
    {
        super(v);
        titleView = v.findViewById(ResourceIds.addressTitleText);
        detailView = v.findViewById(ResourceIds.addressDetailText);
        actionButton = v.findViewById(ResourceIds.selectAddressButton);
        editView = v.findViewById(ResourceIds.editAddressText);
    }

    private static void onSelectClicked(AddressListAdapter.AddressClickListener listener, DeliveryAddress address, View view)
    {
        listener.onAddressSelected(address);
    }

    private static void onEditClicked(AddressListAdapter.AddressClickListener listener, DeliveryAddress address, View view)
    {
        listener.onAddressEdited(address);
    }

    /**
     * Listeners are replaced on every bind so a recycled holder reports the address it now shows;
     * the listener must be non-null before either view is tapped.
     */
    public void bind(DeliveryAddress address, AddressListAdapter.AddressClickListener listener)
    {
        actionButton.setOnClickListener(v -> onSelectClicked(listener, address, v));
        editView.setOnClickListener(v -> onEditClicked(listener, address, v));
        titleView.setText(BasketOrderHelper.formatStreetBuilding(address));
        detailView.setText(BasketOrderHelper.formatCityZip(address));
    }
}
