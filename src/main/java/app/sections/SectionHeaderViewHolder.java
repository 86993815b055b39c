/*
 * Holds a header row whose root view must itself be a TextView, because the constructor casts the
 * item view directly.
 */
package app.sections;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;

    public SectionHeaderViewHolder(View itemView) {
        super(itemView);
        this.titleView = (TextView) itemView;
    }
}
