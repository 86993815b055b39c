/*
 * RecyclerView row holder that finds its title TextView once at construction, so callers can set
 * its text later without another lookup.
 */
package app.loyalty;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.di.ResourceIds;

public class SimpleTextViewHolder extends RecyclerView.ViewHolder {
    TextView titleView;
    public SimpleTextViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(ResourceIds.itemTitle);
    }
}
