/*
 * Connects the create-account and sign-in buttons of an OnBoardingFragment4 view to the fragment's
 * two click handlers, and disconnects them in unbind. Both buttons must exist in the given root.
 * The constructor keeps each button so unbind can clear its listener, and unbind works once per
 * instance.
 */
package com.seltatix.apps.stock.views.onboarding.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class OnBoardingFragment4_ViewBinding implements Unbinder {
  private OnBoardingFragment4 target;

  private View createAccountView;

  private View signInView;

  public OnBoardingFragment4_ViewBinding(final OnBoardingFragment4 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, so a layout without this button
    // fails at bind time rather than on tap.
    view = Utils.findRequiredView(source, R.id.createAccountButton, "method 'onCreateAccountButtonClick'");
    createAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreateAccountButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.signInButton, "method 'onSignInButtonClick'");
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignInButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    createAccountView.setOnClickListener(null);
    createAccountView = null;
    signInView.setOnClickListener(null);
    signInView = null;
  }
}
