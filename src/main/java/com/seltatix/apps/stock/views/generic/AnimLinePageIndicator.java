/*
 * Draws one short horizontal line per adapter page, centred as a row in the view, and repaints
 * when the pager selects another page. setViewPager registers this view as the pager's page-change
 * listener and copies the pager's current item, and onPageSelected keeps that index in step
 * afterwards. onDraw reads the page count from the pager's adapter on every draw, so a change in
 * adapter size shows at the next redraw.
 */
package com.seltatix.apps.stock.views.generic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of short lines, one per page of a {@link ViewPager}; the current page's line is drawn
 * solid and the others faint. It follows the pager once {@link #setViewPager} joins them.
 */
public class AnimLinePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint selected = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unselected = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private int current;

    public AnimLinePageIndicator(Context context) {
        this(context, null);
    }

    public AnimLinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        selected.setColor(Color.DKGRAY);
        selected.setStrokeWidth(3 * density);
        unselected.setColor(Color.LTGRAY);
        unselected.setStrokeWidth(3 * density);
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaches from a previously joined pager first, so the old pager can no longer move the
        // highlight.
        if (pager != null) {
            pager.removeOnPageChangeListener(this);
        }
        pager = viewPager;
        pager.addOnPageChangeListener(this);
        current = pager.getCurrentItem();
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no pager or no adapter the count is zero and nothing is drawn.
        int count = pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float line = 16 * density;
        float gap = 6 * density;
        // Centres the row by its full width, for example 3 pages at density 2 give 32px lines and
        // 12px gaps, total 3*32+2*12=120, so in a 200px wide view the lines start at 40, 84 and
        // 128.
        float total = count * line + (count - 1) * gap;
        float x = (getWidth() - total) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawLine(x, y, x + line, y, i == current ? selected : unselected);
            x += line + gap;
        }
    }

    /**
     * Only completed page selections move the highlight; scroll offsets are ignored.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
