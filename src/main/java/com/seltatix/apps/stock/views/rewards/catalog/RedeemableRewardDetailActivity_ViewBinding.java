/*
 * Connects RedeemableRewardDetailActivity to its layout. The constructor looks up each required
 * view by id, casts it to the field's type and assigns it. It then attaches debounced click
 * listeners that forward to purchaseButtonPressed and backBtnPressed. The clickable views are kept
 * in their own fields, so unbind can detach the listeners after clearing the activity's
 * references.
 */
package com.seltatix.apps.stock.views.rewards.catalog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.nomnomuisdk.views.DrabeLioImageView;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

public class RedeemableRewardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private RedeemableRewardDetailActivity target;

  private View viewPurchaseBtn;

  private View viewBackBtn;

  public RedeemableRewardDetailActivity_ViewBinding(final RedeemableRewardDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.rewardImage = Utils.findRequiredViewAsType(source, R.id.rewardImage, "field 'rewardImage'", DrabeLioImageView.class);
    target.rewardName = Utils.findRequiredViewAsType(source, R.id.rewardName, "field 'rewardName'", DrabeLioTextView.class);
    target.rewardMessage = Utils.findRequiredViewAsType(source, R.id.rewardMessage, "field 'rewardMessage'", DrabeLioTextView.class);
    // The purchase button is both a field and a click target, so it is looked up once, cast, and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.purchaseBtn, "field 'purchaseBtn' and method 'purchaseButtonPressed'");
    target.purchaseBtn = Utils.castView(view, R.id.purchaseBtn, "field 'purchaseBtn'", Button.class);
    viewPurchaseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.purchaseButtonPressed();
      }
    });
    target.lockedImage = Utils.findRequiredView(source, R.id.lockedImage, "field 'lockedImage'");
    target.lockImage = Utils.findRequiredViewAsType(source, R.id.lockImage, "field 'lockImage'", ImageView.class);
    // The back button has no field in the activity, only a click method, so just viewBackBtn keeps
    // it.
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'backBtnPressed'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBtnPressed();
      }
    });
  }

  @Override
  public void unbind() {
    RedeemableRewardDetailActivity target = this.target;
    // A second unbind fails at once instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewardImage = null;
    target.rewardName = null;
    target.rewardMessage = null;
    target.purchaseBtn = null;
    target.lockedImage = null;
    target.lockImage = null;

    // Removing the listeners stops later clicks from calling into the released activity.
    viewPurchaseBtn.setOnClickListener(null);
    viewPurchaseBtn = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
