/*
 * Turns a view click into a callback that also receives the list position fixed at construction,
 * so one callback can serve many rows.
 */
package listeners;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    final OnItemClickCallback callback;
    final int position;

    public ItemClickListener(final OnItemClickCallback callback, final int position){
        this.callback = callback;
        this.position = position;
    }

    public interface OnItemClickCallback {
        public void onItemClick(int position, View view);
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }
}
