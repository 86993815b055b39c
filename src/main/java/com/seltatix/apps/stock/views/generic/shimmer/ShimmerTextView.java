/*
 * Paints the text with a linear gradient of text colour, white and text colour spanning one view
 * width, placed just left of the view; gradientX translates the gradient's local matrix so the
 * white band slides over the glyphs. setShimmering(true) reads getWidth when called, so it needs a
 * laid-out view.
 */
package com.seltatix.apps.stock.views.generic.shimmer;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose text can carry a light band sweeping across it: {@link #setShimmering}
 * turns the band on, {@link #setGradientX} moves it.
 */
public class ShimmerTextView extends AppCompatTextView {

    private final Matrix matrix = new Matrix();
    private LinearGradient gradient;
    private boolean shimmering;
    private float gradientX;

    public ShimmerTextView(Context context) {
        super(context);
    }

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isShimmering() {
        return shimmering;
    }

    public void setShimmering(boolean shimmering) {
        this.shimmering = shimmering;
        if (shimmering) {
            int color = getCurrentTextColor();
            int light = 0xFFFFFFFF;
            // The gradient runs from -width to 0 with CLAMP, so at gradientX 0 the text shows only
            // its own colour; an offset x puts the white peak at x - width/2, e.g. width 200 and
            // gradientX 300 put it at 200.
            gradient = new LinearGradient(-getWidth(), 0, 0, 0, new int[] {color, light, color},
                    new float[] {0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
            getPaint().setShader(gradient);
        } else {
            gradient = null;
            getPaint().setShader(null);
        }
        invalidate();
    }

    public float getGradientX() {
        return gradientX;
    }

    public void setGradientX(float gradientX) {
        this.gradientX = gradientX;
        // Without a gradient only the value is stored; a later setShimmering builds a fresh
        // gradient at offset zero, not at this value.
        if (gradient != null) {
            matrix.setTranslate(gradientX, 0);
            gradient.setLocalMatrix(matrix);
        }
        invalidate();
    }
}
