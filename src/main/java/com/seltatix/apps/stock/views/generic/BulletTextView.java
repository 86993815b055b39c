/*
 * Wraps any non-empty text set on the view in a single BulletSpan covering all of it, so the whole
 * text renders as one bulleted paragraph.
 */
package com.seltatix.apps.stock.views.generic;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows its text as one bulleted list item.
 */
public class BulletTextView extends AppCompatTextView {

    public BulletTextView(Context context) {
        super(context);
    }

    public BulletTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BulletTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null or empty text is passed on as given, with no span.
        if (text == null || text.length() == 0) {
            super.setText(text, type);
            return;
        }
        SpannableString bulleted = new SpannableString(text);
        bulleted.setSpan(new BulletSpan(), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The caller's buffer type is replaced by SPANNABLE for the bulleted text.
        super.setText(bulleted, BufferType.SPANNABLE);
    }
}
