package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds2;
import app.di.ResourceIds;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding class for a layout with several Lottie animation views.
 */
public final class LottieAnimationsBinding {
    /**
     * The constraint layout root view that houses the lottie animations.
     */
    private final ConstraintLayout rootView;

    /**
     * The lottie animation view for the first animation in the layout.
     */
    public final LottieAnimationView firstAnimation;

    /**
     * The lottie animation view for the second animation in the layout.
     */
    public final LottieAnimationView secondAnimation;

    /**
     * The lottie animation view for the third animation in the layout.
     */
    public final LottieAnimationView thirdAnimation;

    /**
     * The lottie animation view for the fourth animation in the layout.
     */
    public final LottieAnimationView fourthAnimation;

    /**
     * The lottie animation view for the fifth animation in the layout.
     */
    public final LottieAnimationView fifthAnimation;

    /**
     * The lottie animation view for the sixth animation in the layout.
     */
    public final LottieAnimationView sixthAnimation;

    /**
     * The lottie animation view for the seventh animation in the layout.
     */
    public final LottieAnimationView seventhAnimation;

    /**
     * The text view of the layout.
     */
    public final AppCompatTextView titleText;

    /**
     * The image view of the layout.
     */
    public final AppCompatImageView icon;

    /**
     * bind is the only caller, and it passes a non-null view for every one of the nine children.
     */
    private LottieAnimationsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView firstAnimation,
            @NonNull LottieAnimationView secondAnimation,
            @NonNull LottieAnimationView thirdAnimation,
            @NonNull LottieAnimationView fourthAnimation,
            @NonNull LottieAnimationView fifthAnimation,
            @NonNull LottieAnimationView sixthAnimation,
            @NonNull LottieAnimationView seventhAnimation,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatImageView icon)
    {
        this.rootView = rootView;
        this.firstAnimation = firstAnimation;
        this.secondAnimation = secondAnimation;
        this.thirdAnimation = thirdAnimation;
        this.fourthAnimation = fourthAnimation;
        this.fifthAnimation = fifthAnimation;
        this.sixthAnimation = sixthAnimation;
        this.seventhAnimation = seventhAnimation;
        this.titleText = titleText;
        this.icon = icon;
    }


    @NonNull
    public static LottieAnimationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // parent only supplies layout params here. Attaching is left to addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds2.lottieAnimations, parent, false);
        if (attachToParent)
            parent.addView(root);

        return bind(root);
    }

    @NonNull
    public static LottieAnimationsBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. Each failed check breaks out of the labelled
        // block with it still set, so the message below names that view.
        int id;
        missingId: {
            // Lookups run in field order, first to seventh animation, then title and image. The
            // first missing one ends binding, and the later ones are never searched.
            final LottieAnimationView animation1 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id = ResourceIds.firstAnimation);
            if (animation1 == null)
            {
                break missingId;
            }

            final LottieAnimationView animation2 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id = ResourceIds.secondAnimation);
            if (animation2 == null)
            {
                break missingId;
            }

            final LottieAnimationView animation3 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id = ResourceIds.thirdAnimation);
            if (animation3 == null)
            {
                break missingId;
            }

            final LottieAnimationView animation4 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id = ResourceIds.fourthAnimation);
            if (animation4 == null)
            {
                break missingId;
            }

            final LottieAnimationView animation5 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id = ResourceIds.fifthAnimation);
            if (animation5 == null)
            {
                break missingId;
            }

            final LottieAnimationView animation6 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id = ResourceIds.sixthAnimation);
            if (animation6 == null)
            {
                break missingId;
            }

            final LottieAnimationView animation7 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id = ResourceIds.seventhAnimation);
            if (animation7 == null)
            {
                break missingId;
            }

            // Text View
            final AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id = ResourceIds.animationTitle);
            if (title == null)
            {
                break missingId;
            }

            // Image View
            final AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id = ResourceIds.animationImage);
            if (image == null)
            {
                break missingId;
            }


            // The ConstraintLayout cast happens last. A wrong root type surfaces only after all
            // nine children were found, as a ClassCastException rather than the missing-view
            // error.
            return new LottieAnimationsBinding((ConstraintLayout) rootView, animation1, animation2, animation3, animation4, animation5, animation6, animation7, title, image);
        }

        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
