/*
 * Finds the continue button, cancel button and privacy-policy text of a ContinueAsGuestDialog by
 * id in a source view, casts each one and stores it on the dialog, and unbind nulls those three
 * fields. No listeners are attached here because the dialog wires its own.
 */
package com.seltatix.apps.stock.views.auth;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.nomnomuisdk.views.DrabeLioButton;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

public class ContinueAsGuestDialog_ViewBinding implements Unbinder {
  private ContinueAsGuestDialog target;

  public ContinueAsGuestDialog_ViewBinding(ContinueAsGuestDialog target, View source) {
    this.target = target;

    target.mContinueButton = Utils.findRequiredViewAsType(source, R.id.continueButton, "field 'mContinueButton'", DrabeLioButton.class);
    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.cancelButton, "field 'mCancelButton'", DrabeLioButton.class);
    target.mPrivacyPolicyTextView = Utils.findRequiredViewAsType(source, R.id.privacyPolicyTextView, "field 'mPrivacyPolicyTextView'", DrabeLioTextView.class);
  }

  @Override
  public void unbind() {
    ContinueAsGuestDialog target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContinueButton = null;
    target.mCancelButton = null;
    target.mPrivacyPolicyTextView = null;
  }
}
