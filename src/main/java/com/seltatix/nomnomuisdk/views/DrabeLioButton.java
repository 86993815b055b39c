package com.seltatix.nomnomuisdk.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** The UI kit's button: the platform one, themed by the app's styles. */
public class DrabeLioButton extends AppCompatButton {

    public DrabeLioButton(Context context) {
        super(context);
    }

    public DrabeLioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrabeLioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
