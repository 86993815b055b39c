/*
 * Connects BasketRewardDetailActivity's annotated fields to views inside the given source view.
 * Taps on the apply and remove buttons are routed to onAddClick and onRemoveClick through
 * debounced listeners. unbind undoes this once by clearing the fields and both listeners.
 */
package com.seltatix.apps.stock.views.order.basket;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class BasketRewardDetailActivity_ViewBinding implements Unbinder {
  private BasketRewardDetailActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View applyButtonView;
  private View removeButtonView;

  public BasketRewardDetailActivity_ViewBinding(final BasketRewardDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // message names the field.
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qrCode, "field 'qrCode'", ImageView.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.bckImage, "field 'backgroundImage'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.rewardDate, "field 'date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.applyButton, "field 'applyButton' and method 'onAddClick'");
    target.applyButton = Utils.castView(view, R.id.applyButton, "field 'applyButton'", Button.class);
    applyButtonView = view;
    // The debouncing listener ignores a tap that arrives right after another, so a quick double
    // tap leads to one call and one apply-or-remove task.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.removeButton, "field 'removeButton' and method 'onRemoveClick'");
    target.removeButton = Utils.castView(view, R.id.removeButton, "field 'removeButton'", Button.class);
    removeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRemoveClick(clickedView);
      }
    });
    target.rewardName = Utils.findRequiredViewAsType(source, R.id.rewardName, "field 'rewardName'", TextView.class);
    target.rewardMessage = Utils.findRequiredViewAsType(source, R.id.rewardMessage, "field 'rewardMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    BasketRewardDetailActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, which marks the binding as cleared before the fields are reset.
    this.target = null;

    target.qrCode = null;
    target.backgroundImage = null;
    target.date = null;
    target.applyButton = null;
    target.removeButton = null;
    target.rewardName = null;
    target.rewardMessage = null;

    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
    removeButtonView.setOnClickListener(null);
    removeButtonView = null;
  }
}
