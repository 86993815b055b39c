/*
 * Binds a quantity row: the plus and minus buttons report true or false through the
 * ProductCallback, and the quantity is shown as text.
 */
package app.basket2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.di.DrawableIds;
import app.di.ResourceIds;
import ui.dialog.ProductCallback;

public class QuantityViewHolder extends RecyclerView.ViewHolder {
    ImageView minusButton;
    ImageView plusButton;
    TextView quantityView;

    public QuantityViewHolder(View itemView) {
        super(itemView);
        minusButton = itemView.findViewById(ResourceIds.quantityMinus);
        plusButton = itemView.findViewById(ResourceIds.quantityPlus);
        quantityView = itemView.findViewById(ResourceIds.quantityValue);
    }

    public void bind(int quantity, ProductCallback listener) {
        // Listeners are replaced on each bind so a recycled row reports to the latest callback.
        plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onResult(new Boolean(true));
            }
        });

        minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onResult(new Boolean(false));
            }
        });

        // Minus looks inactive at 1 or below, matching the model's minimum of one; it still sends
        // false, which the presenter ignores because decrementQuantity returns false there.
        if (quantity <= 1)
            minusButton.setBackgroundResource(DrawableIds.minusButtonInactive);
        else
            minusButton.setBackgroundResource(DrawableIds.minusButtonActive);
        quantityView.setText(Integer.toString(quantity));
    }
}
