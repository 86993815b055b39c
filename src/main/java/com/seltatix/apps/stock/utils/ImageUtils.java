package com.seltatix.apps.stock.utils;

import android.widget.ImageView;

import app.di.ColorIds;

/**
 * Screen background images.
 */
public class ImageUtils {

    /**
     * The plain backdrop behind the store search map.
     */
    public static void applyBackground(ImageView imageView) {
        if (imageView == null) return;
        imageView.setImageDrawable(null);
        imageView.setBackgroundResource(ColorIds.storeSearchBackground);
    }
}
