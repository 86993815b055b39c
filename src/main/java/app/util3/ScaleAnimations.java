/*
 * Builds ObjectAnimators that scale a view horizontally or vertically from one factor to another
 * over a duration in milliseconds. The animators are returned unstarted; the caller starts them or
 * combines them, for example in an AnimatorSet.
 */
package app.util3;

import android.animation.ObjectAnimator;
import android.view.View;

public abstract class ScaleAnimations {
    public static ObjectAnimator animateScaleX(View view, long duration, float fromScale, float toScale) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, fromScale, toScale);
        objectAnimator.setDuration(duration);

        return objectAnimator;
    }

    public static ObjectAnimator animateScaleY(View view, long duration, float fromScale, float toScale) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, fromScale, toScale);
        objectAnimator.setDuration(duration);

        return objectAnimator;
    }
}
