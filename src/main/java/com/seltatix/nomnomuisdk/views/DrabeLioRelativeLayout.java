package com.seltatix.nomnomuisdk.views;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

/** The UI kit's relative layout: the platform one, themed by the app's styles. */
public class DrabeLioRelativeLayout extends RelativeLayout {

    public DrabeLioRelativeLayout(Context context) {
        super(context);
    }

    public DrabeLioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrabeLioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
