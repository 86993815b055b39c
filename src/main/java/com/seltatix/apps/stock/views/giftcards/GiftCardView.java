/*
 * Card row view that, once its layout is inflated, looks up its logo, text, check, badge and
 * container child views into fields that callers read and fill directly. The check icon is tinted
 * from the app's color resource, and both the check and badge icons start hidden, so callers must
 * reveal them.
 */
package com.seltatix.apps.stock.views.giftcards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;
import com.seltatix.apps.stock.DrabeLioApplication;

import app.di.ColorIds;
import app.di.ResourceIds;

public class GiftCardView extends RelativeLayout {

    public ImageView logoImage;
    public ImageView checkIcon;
    public TextView titleText;
    public TextView numberText;
    public TextView balanceText;
    public TextView expiryText;
    public View container;
    ImageView badgeIcon;
    /**
     * Protected so subclasses can assign it; nothing here sets it, so getCard returns null until
     * one does.
     */
    protected StoreValueCard card;

    public GiftCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public StoreValueCard getCard() {
        return card;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The layout editor preview stops here, which skips the view lookups and the app-singleton
        // color call.
        if (isInEditMode()) {
            return;
        }

        logoImage = findViewById(ResourceIds.giftCardLogo);
        titleText = findViewById(ResourceIds.giftCardTitle);
        numberText = findViewById(ResourceIds.giftCardNumber);
        balanceText = findViewById(ResourceIds.giftCardBalance);
        expiryText = findViewById(ResourceIds.giftCardExpiry);
        checkIcon = findViewById(ResourceIds.giftCardCheck);
        checkIcon.setColorFilter(ContextCompat.getColor(DrabeLioApplication.getInstance(), ColorIds.giftCardCheckTint));
        checkIcon.setVisibility(GONE);

        badgeIcon = findViewById(ResourceIds.giftCardBadge);
        badgeIcon.setVisibility(GONE);
        container = findViewById(ResourceIds.giftCardContainer);
    }

}
