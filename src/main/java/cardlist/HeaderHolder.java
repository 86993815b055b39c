package cardlist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Section header row of the payment method list. The row view is the title text itself.
 */
public class HeaderHolder extends RecyclerView.ViewHolder {
    private final TextView titleView;

    public HeaderHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView;
    }

    public void bind(String title) {
        titleView.setText(title);
    }
}
