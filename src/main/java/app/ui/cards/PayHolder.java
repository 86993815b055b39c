/*
 * View holder whose tap opens the pay screen from the given activity through
 * PayActivity.startWithAddCard with the add-card flag set to true. The row's accessibility text
 * comes from a string resource.
 */
package app.ui.cards;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.views.pay.PayActivity;

import app.di.StringIds;

public class PayHolder extends RecyclerView.ViewHolder {
    public PayHolder(Activity activity, View itemView) {
        super(itemView);
        itemView.setOnClickListener((v) -> openPay(activity, v));
        itemView.setContentDescription(itemView.getContext().getString(StringIds.payDescription));
    }

    private static void openPay(Activity activity, View view) {
        PayActivity.startWithAddCard(activity, true);
    }

}
