/*
 * Shows one credit card with its holder name, type icon, masked number, a selection check and a
 * status label. Child views are looked up in onFinishInflate, so binding must come after
 * inflation; bind and bindSelectable both go through setCard, and a null card hides the whole
 * view.
 */
package com.seltatix.apps.stock.views.order.checkout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.di.ColorIds;
import app.di.DrawableIds;
import app.di.ResourceIds;
import app.di.StringIds;
import app.util3.AppHelper;

import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.apps.stock.DrabeLioApplication;

public class CreditCardView extends RelativeLayout {
    protected CreditCard card;
    TextView nameView, statusView, numberView;
    ImageView cardIcon;
    ImageView actionIcon;
    ImageView selectedCheck;

    public CreditCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }
        // The action icon and the check start hidden; the check is tinted with the card check
        // color taken from the application context.
        cardIcon = (ImageView) this.findViewById(ResourceIds.cardIcon);
        nameView = (TextView) this.findViewById(ResourceIds.cardName);
        actionIcon = (ImageView) this.findViewById(ResourceIds.cardAction);
        actionIcon.setVisibility(View.GONE);
        selectedCheck = (ImageView) this.findViewById(ResourceIds.cardCheck);
        selectedCheck.setColorFilter(ContextCompat.getColor(DrabeLioApplication.getInstance(), ColorIds.cardCheckTint));
        selectedCheck.setVisibility(View.GONE);
        numberView = (TextView) this.findViewById(ResourceIds.cardNumber);
        statusView = (TextView) this.findViewById(ResourceIds.cardStatus);
    }

    public void bind(CreditCard card) {
        this.setCard(card, false);
    }

    /**
     * After setCard has shown the check, it is set again from isSelected, and the action icon
     * appears only when hasSubmit is true.
     */
    public void bindSelectable(CreditCard card, double tipAmount, boolean hasSubmit) {
        this.bind(card);
        if (hasSubmit) {
            actionIcon.setVisibility(View.VISIBLE);
        } else {
            actionIcon.setVisibility(View.GONE);
        }

        if (card != null && card.isSelected()) {
            selectedCheck.setVisibility(View.VISIBLE);
        } else {
            selectedCheck.setVisibility(View.GONE);
        }
    }

    public void setCard(CreditCard card, boolean showStatusOnly) {
        this.card = card;
        if (card != null) {
            setVisibility(View.VISIBLE);
            // The last name is appended with a space only when non-empty, so an empty last name
            // leaves just the first name.
            String name = card.getFirstName();
            if (!TextUtils.isEmpty(card.getLastName())) {
                name += " " + card.getLastName();
            }
            nameView.setText(name);
            nameView.invalidate();

            // The drawable name is "creditcard_" plus the card type after stripPhoneFormatting,
            // lowercased; a zero id means no such drawable, so an Amex or a generic icon is used
            // instead.
            int resId = AppHelper.getResourceId("creditcard_" + AppHelper.stripPhoneFormatting(card.getCardType()).toLowerCase(), "drawable", getContext());
            if (resId != 0) {
                cardIcon.setImageResource(resId);
            } else {
                // No image for this card type: fall back to a default one
                if ("amex".equalsIgnoreCase(card.getCardType())) {
                    cardIcon.setImageResource(DrawableIds.creditCardAmex);
                } else {
                    cardIcon.setImageResource(DrawableIds.creditCardGeneric);
                }

            }

            cardIcon.setContentDescription(String.format(getContext().getString(StringIds.cardTypeDescription), card.getCardType()));
            cardIcon.invalidate();

            // Only the suffix is shown, after a fixed masked prefix, and the same text goes into
            // the view's content description below.
            numberView.setText("**** **** **** " + card.getCardSuffix());
            numberView.invalidate();
            if (card.isSelected()) {
                selectedCheck.setVisibility(View.VISIBLE);
            } else {
                selectedCheck.setVisibility(View.GONE);
            }
            selectedCheck.invalidate();
            setContentDescription(String.format(getContext().getString(StringIds.cardDescription), card.getCardType(), name, numberView.getText()));

            // This last branch decides the check: bind passes false, so the check is shown and the
            // status is hidden whatever isSelected set above.
            if (showStatusOnly) {
                statusView.setVisibility(View.VISIBLE);
                selectedCheck.setVisibility(View.GONE);
            } else {
                statusView.setVisibility(View.GONE);
                selectedCheck.setVisibility(View.VISIBLE);
            }
        } else {
            // A null card hides the view but leaves the previous texts in the child views.
            setVisibility(View.GONE);
        }
    }
}
