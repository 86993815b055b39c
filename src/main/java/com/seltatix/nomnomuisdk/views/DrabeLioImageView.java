package com.seltatix.nomnomuisdk.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The UI kit's image view: the platform one, themed by the app's styles. */
public class DrabeLioImageView extends AppCompatImageView {

    public DrabeLioImageView(Context context) {
        super(context);
    }

    public DrabeLioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrabeLioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
