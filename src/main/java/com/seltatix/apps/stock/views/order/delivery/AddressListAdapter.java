/*
 * Feeds a single untitled section of delivery addresses to a RecyclerView through
 * SectionedAdapter's hooks. The list given to setAddresses decides everything. A non-empty list
 * yields one row per entry, each bound to an AddressViewHolder that reports clicks to the listener
 * from setListener. An empty list yields one placeholder row instead. Counting, view-type choice
 * and binding all test the same list size, so they agree as long as the list does not change
 * between those calls.
 */
package com.seltatix.apps.stock.views.order.delivery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.di.LayoutIds2;
import app.sections.SectionItemPosition;
import app.sections.SectionedAdapter;
import com.seltatix.DrabeLioCoreSDK.Models.DeliveryAddress;
import ui.holders.EmptyViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends SectionedAdapter
{
    /**
     * The code values are what getSectionItemViewType returns and what createItemViewHolder
     * compares against.
     */
    public enum AddressListViewType
    {
        AddressView(0),
        NoRecentAddressesView(1);

        public final int code;

        AddressListViewType(int code)
        {
            this.code = code;
        }
    }

    private List addresses = new ArrayList<>();
    private AddressClickListener listener = null;

    @Override
    protected int getSectionCount()
    {
        return 1;
    }

    /**
     * With three addresses this returns 3; with none it returns 1, leaving room for the
     * placeholder row.
     */
    @Override
    protected int getSectionItemCount(int section)
    {
        if (addresses.size() > 0)
        {
            return addresses.size();
        }
        return 1;
    }

    @Override
    protected String getSectionTitle(int section)
    {
        return "";
    }

    @Override
    protected int getSectionType(int section)
    {
        return SectionedAdapter.VIEW_TYPE_UNKNOWN;
    }

    @Override
    protected int getSectionItemViewType(SectionItemPosition position)
    {
        return (addresses.size() > 0 ? AddressListViewType.AddressView : AddressListViewType.NoRecentAddressesView).code;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder;
        if (viewType == AddressListViewType.AddressView.code)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.addressListItem, parent, false);
            holder = new AddressViewHolder(view);
        }
        else
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.noRecentAddressesItem, parent, false);
            holder = new EmptyViewHolder(view);
        }
        return holder;
    }

    /**
     * The placeholder row has nothing to fill, so an empty list returns early; otherwise itemIndex
     * picks the element, which must be a DeliveryAddress for the cast to succeed.
     */
    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, SectionItemPosition position)
    {
        if (addresses.isEmpty())
        {
            return;
        }

        if (holder instanceof AddressViewHolder)
        {
            DeliveryAddress address = (DeliveryAddress) addresses.get(position.itemIndex);
            ((AddressViewHolder) holder).bind(address, listener);
        }
    }

    @Override
    protected void bindSectionViewHolder(RecyclerView.ViewHolder holder, int sectionIndex)
    {
    }

    /**
     * Only swaps the reference; the list must be non-null because every count, type and bind step
     * calls size or isEmpty on it.
     */
    public void setAddresses(List addresses)
    {
        this.addresses = addresses;
    }

    public void setListener(AddressClickListener listener)
    {
        this.listener = listener;
    }

    public interface AddressClickListener
    {
        void onAddressSelected(DeliveryAddress address);

        void onAddressEdited(DeliveryAddress address);
    }
}
