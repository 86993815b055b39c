package com.seltatix.apps.stock.views.more;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

/**
 * A tick mark that draws itself stroke by stroke when playAnimation is called. The survey screen
 * waits getTotalDuration before closing, so the tick is complete when the screen goes.
 */
public class TickMarkView extends View {
    private static final long DRAW_DURATION = 600L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tickPath = new Path();
    private final Path drawnPath = new Path();
    private float progress = 0f;

    public TickMarkView(Context context) {
        this(context, null);
    }

    public TickMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(0xFF2E7D32);
        paint.setStrokeWidth(6f * getResources().getDisplayMetrics().density);
    }

    /**
     * Starts drawing the tick from nothing; the view is made visible first.
     */
    public void playAnimation() {
        setVisibility(VISIBLE);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DRAW_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public long getTotalDuration() {
        return DRAW_DURATION;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        tickPath.reset();
        tickPath.moveTo(w * 0.2f, h * 0.55f);
        tickPath.lineTo(w * 0.42f, h * 0.75f);
        tickPath.lineTo(w * 0.8f, h * 0.3f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PathMeasure measure = new PathMeasure(tickPath, false);
        drawnPath.reset();
        float remaining = progress * totalLength(tickPath);
        // Walks both strokes of the tick, drawing as much of each as the progress allows.
        do {
            float length = measure.getLength();
            measure.getSegment(0f, Math.min(remaining, length), drawnPath, true);
            remaining -= length;
        } while (remaining > 0 && measure.nextContour());
        canvas.drawPath(drawnPath, paint);
    }

    private static float totalLength(Path path) {
        PathMeasure measure = new PathMeasure(path, false);
        float total = 0f;
        do {
            total += measure.getLength();
        } while (measure.nextContour());
        return total;
    }
}
