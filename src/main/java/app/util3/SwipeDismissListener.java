/*
 * Lets the user swipe a view sideways to dismiss it. On DOWN, velocity tracking starts only if the
 * callback allows dismissal, and a null tracker makes every later event a no-op. On MOVE past the
 * touch slop, the listener switches to swiping, translating and fading the view. On UP, it
 * dismisses on distance past half the width or on a fling. A dismissal slides the view out,
 * collapses its height to 1, calls onDismiss, then restores the view. The gesture fields are
 * shared across events and reset on UP and CANCEL.
 */
package app.util3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeDismissListener implements View.OnTouchListener {
    private View view;
    private DismissCallback callback;
    private Object token;

    /**
     * A placeholder below 2, so onTouch reads the real width on the first touch instead of at
     * construction.
     */
    private int viewWidth = 1;

    // Cached ViewConfiguration and system-wide constant values
    private int touchSlop;
    /**
     * Sixteen times the system minimum, so only a fast fling dismisses.
     */
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private long animDuration;

    /**
     * The current horizontal drag distance, applied to each incoming event through offsetLocation
     * and zeroed at the end of a gesture.
     */
    private float dragOffset;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private boolean swiping;
    /**
     * Plus or minus touchSlop, subtracted from the translation so the view does not jump by the
     * slop when swiping starts. With a slop of 8 and deltaX of 12, the view moves 4.
     */
    private int slopOffset;

    public SwipeDismissListener(View view, Object token, DismissCallback callback) {
        ViewConfiguration vc = ViewConfiguration.get(view.getContext());
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        animDuration = view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
        this.view = view;
        this.token = token;
        this.callback = callback;
    }

    /**
     * The callback interface used by {@link SwipeDismissListener} to inform its client
     * about a successful dismissal of the view for which it was created.
     */
    public interface DismissCallback {
        /**
         * Called to determine whether the given item can be dismissed.
         */
        boolean canDismiss(Object token);

        /**
         * Called once the view is dismissed.
         */
        void onDismiss(View view, Object token);
    }

    /**
     * Shrinks the layout height from its current value to 1 frame by frame. At the end it calls
     * onDismiss, then resets alpha, translation and height, so the view is back to its full state
     * afterwards.
     */
    private void dismissView() {
        ValueAnimator animator;
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        final int originalHeight = view.getHeight();

        animator = ValueAnimator.ofInt(originalHeight, 1).setDuration(animDuration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                callback.onDismiss(view, token);
                view.setAlpha(1);
                view.setTranslationX(0);
                // Restore the original height once the view is dismissed
                lp.height = originalHeight;
                view.setLayoutParams(lp);
            }
        });


        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                lp.height = (Integer) valueAnimator.getAnimatedValue();
                view.setLayoutParams(lp);
            }
        });

        animator.start();
    }


    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        // Shifts the event's x by the current drag; the deltas below use raw coordinates.
        motionEvent.offsetLocation(dragOffset, 0);

        // Reads the width lazily while it is still the placeholder, since it may be 0 before
        // layout.
        if (viewWidth < 2) {
            viewWidth = this.view.getWidth();
        }

        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = motionEvent.getRawX();
                downY = motionEvent.getRawY();
                // Returns false so the view still gets DOWN for its own press and click handling.
                if (callback.canDismiss(token)) {
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(motionEvent);
                }
                return false;
            }
            // Snaps the view back and clears the gesture state, but only for a gesture that
            // started tracking.
            case MotionEvent.ACTION_CANCEL: {
                if (velocityTracker == null) {
                    break;
                }

                view.animate().translationX(0).alpha(1).setDuration(animDuration).setListener(null);
                velocityTracker.recycle();
                velocityTracker = null;
                dragOffset = 0;
                downX = 0;
                downY = 0;
                swiping = false;
                break;
            }

            case MotionEvent.ACTION_UP: {
                if (velocityTracker == null) {
                    break;
                }

                float deltaX = motionEvent.getRawX() - downX;
                velocityTracker.addMovement(motionEvent);
                velocityTracker.computeCurrentVelocity(1000);
                float velocityX = velocityTracker.getXVelocity();
                float absVelocityX = Math.abs(velocityX);
                float absVelocityY = Math.abs(velocityTracker.getYVelocity());
                boolean dismiss;
                boolean dismissRight;

                // Distance rule: more than half the width while swiping. Integer division applies,
                // so a width of 301 needs more than 150.
                if (Math.abs(deltaX) > viewWidth / 2 && swiping) {
                    dismiss = true;
                    dismissRight = deltaX > 0;
                } else if (minFlingVelocity <= absVelocityX && absVelocityX <= maxFlingVelocity &&
                        absVelocityY < absVelocityX &&
                        absVelocityY < absVelocityX && swiping) {
                    // Fling rule: the speed is within the min and max, more horizontal than
                    // vertical, and in the same direction as the drag. Dragging right but flinging
                    // left gives no dismissal.
                    dismiss = (velocityX < 0) == (deltaX < 0);
                    dismissRight = velocityTracker.getXVelocity() > 0;
                } else {
                    dismiss = false;
                    dismissRight = false;
                }



                if (dismiss) {
                    // Slides a full width in the dismiss direction while fading out, then
                    // collapses the view through dismissView.
                    view.animate()
                            .translationX(dismissRight ? viewWidth : -viewWidth)
                            .alpha(0)
                            .setDuration(animDuration).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            dismissView();
                        }
                    });
                } else if (swiping) {
                    // A swipe that is not dismissed snaps back; a plain tap had no translation to
                    // undo.
                    view.animate().translationX(0).alpha(1).setDuration(animDuration).setListener(null);
                }

                // Releases the tracker and resets all gesture state so the next DOWN starts clean.
                velocityTracker.recycle();
                velocityTracker = null;
                dragOffset = 0;
                downX = 0;
                downY = 0;
                swiping = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (velocityTracker == null) {
                    break;
                }

                velocityTracker.addMovement(motionEvent);
                float deltaX = motionEvent.getRawX() - downX;
                float deltaY = motionEvent.getRawY() - downY;
                // Swiping starts when horizontal travel passes the slop and vertical travel is
                // under half of it. With a slop of 8, dx 20 and dy 9 starts a swipe, but dy 10
                // does not.
                if (Math.abs(deltaX) > touchSlop && Math.abs(deltaY) < Math.abs(deltaX) / 2) {
                    swiping = true;
                    slopOffset = deltaX > 0 ? touchSlop : -touchSlop;
                    // Stops the parent from taking over the gesture, for example as a scroll.
                    view.getParent().requestDisallowInterceptTouchEvent(true);

                    //Cancel touch actions
                    MotionEvent cancelEvent = MotionEvent.obtain(motionEvent);
                    // Sends ACTION_CANCEL with the pointer index so the view drops its press and
                    // click tracking once swiping begins.
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL |
                            (motionEvent.getActionIndex() << (MotionEvent.ACTION_POINTER_INDEX_SHIFT)));
                    view.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }

                if (swiping) {
                    dragOffset = deltaX;
                    view.setTranslationX(deltaX - slopOffset);
                    // Fades linearly with distance, clamped to 0..1: a quarter-width drag gives
                    // 0.5, and half the width or more gives 0.
                    view.setAlpha(Math.max(0f, Math.min(1f,
                            1f - 2f * Math.abs(deltaX) / viewWidth)));
                    // Consumes moves while swiping so the view itself does not react to them.
                    return true;
                }
                break;
            }
        }
        return false;
    }
}
