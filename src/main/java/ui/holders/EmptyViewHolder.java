package ui.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The row a list shows when it has nothing to show; it binds no data. */
public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
