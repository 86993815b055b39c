/*
 * Shows one selectable card design: an image in a rounded frame, tagged with an integer id. Its
 * selected state changes its scale, label, overlay and border. Child views are looked up once
 * inflation finishes, so setCard and setSelected work only after that.
 */
package com.seltatix.apps.stock.views.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatix.apps.stock.R;

public class CardDesignView extends RelativeLayout {

    /**
     * Stays 0 until setCard is called; getCardId returns it unchanged.
     */
    int cardId;

    RoundedImageView cardImageView;
    TextView selectedText;
    View darkOverlayView;

    public CardDesignView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * image is a drawable resource id; cardImageView is null until onFinishInflate, so calling
     * this earlier throws.
     */
    public void setCard(final int cardId, final int image) {
        cardImageView.setImageResource(image);
        this.cardId = cardId;
    }

    public int getCardId() {
        return cardId;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        cardImageView = findViewById(R.id.imageview);
        selectedText = findViewById(R.id.selectedText);
        darkOverlayView = findViewById(R.id.darkOverlayView);
    }

    // A selected card is shrunk slightly, labelled, darkened and given a gold border.
    @Override
    public void setSelected(boolean selected) {

        // 0.9 draws the card at 90% of its size on both axes; 1.0 restores full size.
        float scaleValue = selected ? 0.9f : 1.0f;

        setScaleX(scaleValue);
        setScaleY(scaleValue);

        selectedText.setVisibility(selected ? View.VISIBLE : View.GONE);
        // The overlay is optional in the layout, unlike the label and the image, which are used
        // without a null check.
        if (darkOverlayView != null) darkOverlayView.setVisibility(selected ? View.VISIBLE : View.GONE);
        cardImageView.setBorderColor(selected ? ContextCompat.getColor(getContext(), R.color.gold) : ContextCompat.getColor(getContext(), R.color.transparent));
    }
}
