/*
 * Connects a GuestDashboardFragment to its layout. The constructor fills the fragment's
 * description, image and learn-more fields from the source view, and it routes clicks on the
 * learn-more and create-account views to learnMorePressed and signUp. unbind clears those fields
 * and listeners, and it throws if called twice.
 */
package com.seltatix.apps.stock.views.dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class GuestDashboardFragment_ViewBinding implements Unbinder {
  private GuestDashboardFragment target;

  private View viewLearnMore;

  /**
   * The create-account view carries only the signUp click handler and has no fragment field, so
   * this is the only reference used to detach it.
   */
  private View viewCreateAccount;

  public GuestDashboardFragment_ViewBinding(final GuestDashboardFragment target, View source) {
    this.target = target;

    View view;
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.descriptionText, "field 'descriptionText'", TextView.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageview'", ImageView.class);
    // The same view fills learnMoreBtn and receives the learnMorePressed listener, so it is looked
    // up once and then cast.
    view = Utils.findRequiredView(source, R.id.learnMore, "field 'learnMoreBtn' and method 'learnMorePressed'");
    target.learnMoreBtn = Utils.castView(view, R.id.learnMore, "field 'learnMoreBtn'", Button.class);
    viewLearnMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.learnMorePressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.createAccount, "method 'signUp'");
    viewCreateAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUp();
      }
    });
  }

  @Override
  public void unbind() {
    GuestDashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionText = null;
    target.imageview = null;
    target.learnMoreBtn = null;

    // Detaching the listeners keeps the anonymous callbacks, which capture the fragment, from
    // outliving the binding.
    viewLearnMore.setOnClickListener(null);
    viewLearnMore = null;
    viewCreateAccount.setOnClickListener(null);
    viewCreateAccount = null;
  }
}
