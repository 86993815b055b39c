/*
 * Wires the two buttons of StorePermissionDialog to its methods through debounced click listeners:
 * notNowButton to notNowButtonPressed and allowButton to allowButtonPressed. No view fields are
 * assigned on the dialog. unbind therefore only checks that it hasn't already run and then
 * detaches both listeners.
 */
package com.seltatix.apps.stock.views.store;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class StorePermissionDialog_ViewBinding implements Unbinder {
  private StorePermissionDialog target;

  private View viewNotNowButton;

  private View viewAllowButton;

  public StorePermissionDialog_ViewBinding(final StorePermissionDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.notNowButton, "method 'notNowButtonPressed'");
    viewNotNowButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.notNowButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.allowButton, "method 'allowButtonPressed'");
    viewAllowButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.allowButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    StorePermissionDialog target = this.target;
    // Throws if unbind runs twice, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners keeps button clicks from calling a released dialog.
    viewNotNowButton.setOnClickListener(null);
    viewNotNowButton = null;
    viewAllowButton.setOnClickListener(null);
    viewAllowButton = null;
  }
}
