/*
 * Binds an onboarding screen rooted in a RelativeLayout: two images, a ConstraintLayout, a shimmer
 * skip button, a page indicator, a ViewPager and a text view. Both inflate overloads inflate
 * detached and end in bind. bind looks up the seven children in declaration order and stops at the
 * first absent id with a NullPointerException that names it. The root is cast only after every
 * lookup passes, so a returned binding holds no null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.seltatix.apps.stock.views.generic.AnimLinePageIndicator;
import com.seltatix.apps.stock.views.generic.shimmer.ShimmerTextView;

import app.di.LayoutIds2;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class OnboardingBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ConstraintLayout onboardingLinearLayout;

  /**
   * Typed as ShimmerTextView. A layout that puts a plain TextView under this id would pass the
   * null check and then fail at the cast.
   */
  @NonNull
  public final ShimmerTextView skipButton;

  /**
   * Only exposed alongside viewpager; linking the indicator to the pager is left to the caller.
   */
  @NonNull
  public final AnimLinePageIndicator tabDots;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final TextView vt1Tour;

  private OnboardingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ConstraintLayout onboardingLinearLayout,
      @NonNull ShimmerTextView skipButton, @NonNull AnimLinePageIndicator tabDots,
      @NonNull ViewPager viewpager, @NonNull TextView vt1Tour) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.onboardingLinearLayout = onboardingLinearLayout;
    this.skipButton = skipButton;
    this.tabDots = tabDots;
    this.viewpager = viewpager;
    this.vt1Tour = vt1Tour;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each lookup sets id before searching, so when the block is left by break, id names exactly
    // the view that was not found.
    missingId: {
      id = ResourceIds.image1;
      ImageView image1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = ResourceIds.image2;
      ImageView image2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = ResourceIds.onboardingLinearLayout;
      ConstraintLayout onboardingLinearLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (onboardingLinearLayout == null) {
        break missingId;
      }

      id = ResourceIds.skipButton;
      ShimmerTextView skipButton = (ShimmerTextView) ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = ResourceIds.tabDots;
      AnimLinePageIndicator tabDots = (AnimLinePageIndicator) ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      id = ResourceIds.viewpager;
      ViewPager viewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = ResourceIds.vt1Tour;
      TextView vt1Tour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vt1Tour == null) {
        break missingId;
      }

      return new OnboardingBinding((RelativeLayout) rootView, image1, image2,
          onboardingLinearLayout, skipButton, tabDots, viewpager, vt1Tour);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, a
    // missing tabDots gives a message ending in that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
