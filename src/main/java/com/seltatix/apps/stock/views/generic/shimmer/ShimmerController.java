/*
 * Drives a ShimmerTextView's gradientX from 0 to twice the view's width over 1.5 seconds,
 * repeating, and switches shimmering on and off on the view around it.
 */
package com.seltatix.apps.stock.views.generic.shimmer;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

/** Runs the shimmer of one {@link ShimmerTextView} at a time, repeating until stopped. */
public class ShimmerController {

    private static final long DURATION_MS = 1500;

    private ObjectAnimator animator;
    private ShimmerTextView view;

    public void startShimmer(ShimmerTextView target) {
        stopShimmer();
        view = target;
        // The animator is built in a posted task so the width is read after layout; the check
        // drops the task if stopShimmer or another startShimmer ran in between.
        target.post(() -> {
            if (view != target || animator != null) {
                return;
            }
            target.setShimmering(true);
            animator = ObjectAnimator.ofFloat(target, "gradientX", 0, target.getWidth() * 2f);
            animator.setDuration(DURATION_MS);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
        });
    }

    public void stopShimmer() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (view != null) {
            view.setShimmering(false);
            view = null;
        }
    }
}
