/*
 * Wires an OnBoardingActivity's views into its fields and sends taps on the skip text view to
 * skipTextViewOnClick, then undoes all of it in unbind. The constructor fills the target's fields
 * from the given root view and keeps the skip view so unbind can detach its listener. unbind can
 * run once per instance: a second call finds target null and throws.
 */
package com.seltatix.apps.stock.views.onboarding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.generic.AnimLinePageIndicator;
import com.seltatix.apps.stock.views.generic.shimmer.ShimmerTextView;

public final class OnBoardingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private OnBoardingActivity target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View skipView;

  public OnBoardingActivity_ViewBinding(final OnBoardingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.c(source, R.id.skipTextView, "method 'skipTextViewOnClick'");
    target.mSkipTextView = Utils.a(view, R.id.skipTextView, "field 'mSkipTextView'", AppCompatTextView.class);
    skipView = view;
    // DebouncingOnClickListener ignores a repeat tap that lands before the first one has been
    // handled, so a quick double tap calls skipTextViewOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skipTextViewOnClick();
      }
    });
    target.mViewPager = Utils.b(source, R.id.onBoardingViewPager, "field 'mViewPager'", ViewPager.class);
    target.mLinePageIndicator = Utils.b(source, R.id.linePageIndicator, "field 'mLinePageIndicator'", AnimLinePageIndicator.class);
    target.mHelpfulMessageTextView = Utils.b(source, R.id.helpfulMessageTextView, "field 'mHelpfulMessageTextView'", ShimmerTextView.class);
    target.clippedBackground = Utils.b(source, R.id.clipped_background, "field 'clippedBackground'", ImageView.class);
  }

  @Override
  public void unbind() {
    OnBoardingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSkipTextView = null;
    target.mViewPager = null;
    target.mLinePageIndicator = null;
    target.mHelpfulMessageTextView = null;
    target.clippedBackground = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // keeps the activity reachable through it.
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
