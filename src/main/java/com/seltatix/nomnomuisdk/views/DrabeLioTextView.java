package com.seltatix.nomnomuisdk.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The UI kit's text view: the platform one, themed by the app's styles. */
public class DrabeLioTextView extends AppCompatTextView {

    public DrabeLioTextView(Context context) {
        super(context);
    }

    public DrabeLioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrabeLioTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
