/*
 * Connects SocialReferralActivity's annotated fields and share button to views in its inflated
 * layout, and detaches them again. The constructor finds each required view by id and casts it to
 * the field's type. A missing id makes the lookup throw, with the quoted description naming the
 * field or method. unbind clears the fields and the click listener, and target doubles as the
 * record that binding is still live.
 */
package com.seltatix.apps.stock.views.more;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

public class SocialReferralActivity_ViewBinding implements Unbinder {
  private SocialReferralActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View viewShareBtn;

  public SocialReferralActivity_ViewBinding(final SocialReferralActivity target, View source) {
    this.target = target;

    View view;
    target.promoCode = Utils.findRequiredViewAsType(source, R.id.promoCode, "field 'promoCode'", DrabeLioTextView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", DrabeLioTextView.class);
    target.detailText = Utils.findRequiredViewAsType(source, R.id.detailText, "field 'detailText'", DrabeLioTextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shareBtn, "method 'onClick'");
    viewShareBtn = view;
    // A debouncing listener drops repeat taps that arrive in quick succession, so one tap opens
    // one chooser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SocialReferralActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promoCode = null;
    target.headerText = null;
    target.detailText = null;
    target.imageView = null;

    viewShareBtn.setOnClickListener(null);
    viewShareBtn = null;
  }
}
