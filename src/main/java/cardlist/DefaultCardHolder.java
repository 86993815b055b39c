package cardlist;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;

import app.di.DrawableIds;
import app.di.ResourceIds;

/**
 * Row for the member's stored-value card at the top of the payment method list. It uses the saved
 * card row layout: name, masked number and the gift card icon.
 */
public class DefaultCardHolder extends RecyclerView.ViewHolder {
    private final Activity activity;

    public DefaultCardHolder(Activity activity, View itemView) {
        super(itemView);
        this.activity = activity;
    }

    public void bind(StoreValueCard card) {
        TextView nameView = itemView.findViewById(ResourceIds.cardName);
        TextView numberView = itemView.findViewById(ResourceIds.cardNumber);
        ImageView iconView = itemView.findViewById(ResourceIds.cardIcon);
        nameView.setText(card.getCardName());
        numberView.setText(card.maskedCardNumber());
        iconView.setImageResource(DrawableIds.giftCardIcon);
        itemView.setContentDescription(activity.getString(app.di.StringIds.defaultCardHeader) + " " + numberView.getText());
    }
}
