package app.payments;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.apps.stock.views.order.basket.payments.ChangeCheckoutMethodActivity;

import java.util.ArrayList;
import java.util.List;

import app.di.StringIds;

/**
 * Fills the basket's payment bar: one line per saved card, plus the button that opens the
 * payment-method choice for the basket total.
 */
public class PaymentMethodsController {
    private final Activity activity;
    private final ViewGroup root;
    private final List<View> cardRows = new ArrayList<>();
    private Button addButton;
    private double total;

    public PaymentMethodsController(Activity activity, View root) {
        this.activity = activity;
        this.root = (ViewGroup) root;
        // The rows and add button an earlier controller put in the bar make way for this one's.
        for (int i = this.root.getChildCount() - 1; i >= 0; i--) {
            if (this.root.getChildAt(i).getTag() == PaymentMethodsController.class) this.root.removeViewAt(i);
        }
    }

    /**
     * cards are CreditCard entries; the previous rows are replaced.
     */
    public void bind(List cards, double total, boolean showSelection, boolean showAddButton) {
        this.total = total;
        for (View row : cardRows) {
            root.removeView(row);
        }
        cardRows.clear();
        if (cards != null) {
            for (Object item : cards) {
                CreditCard card = (CreditCard) item;
                TextView row = new TextView(activity);
                row.setText(activity.getString(StringIds.paymentCardRowFormat, card.getCardType(), card.getCardSuffix()));
                row.setSelected(showSelection && card.isSelected());
                row.setPadding(0, 16, 0, 16);
                row.setTag(PaymentMethodsController.class);
                root.addView(row, cardRows.size(), below(lastRow()));
                cardRows.add(row);
            }
        }
        setShowAddButton(showAddButton);
    }

    public void setShowAddButton(boolean show) {
        if (addButton == null) {
            addButton = new Button(activity);
            addButton.setText(StringIds.paymentAddCard);
            addButton.setTag(PaymentMethodsController.class);
            addButton.setOnClickListener(v -> ChangeCheckoutMethodActivity.start(activity, total));
            root.addView(addButton);
        }
        // The bar is a RelativeLayout: the button goes below the last card row.
        addButton.setLayoutParams(below(lastRow()));
        addButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private View lastRow() {
        return cardRows.isEmpty() ? null : cardRows.get(cardRows.size() - 1);
    }

    /** Each row sits below the one before it, so the rows don't draw over each other. */
    private RelativeLayout.LayoutParams below(View above) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (above != null) {
            if (above.getId() == View.NO_ID) above.setId(View.generateViewId());
            params.addRule(RelativeLayout.BELOW, above.getId());
        }
        return params;
    }
}
