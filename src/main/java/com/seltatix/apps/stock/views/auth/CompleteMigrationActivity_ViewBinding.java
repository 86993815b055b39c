/*
 * Extends the sign-up binding so that it also binds the createAccount button of a
 * CompleteMigrationActivity, letting the superclass constructor bind the inherited sign-up fields
 * first.
 */
package com.seltatix.apps.stock.views.auth;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class CompleteMigrationActivity_ViewBinding extends SignUpActivity_ViewBinding {
  /**
   * Kept separate from the superclass's private target so that each level checks and clears its
   * own bindings.
   */
  private CompleteMigrationActivity target2;

  public CompleteMigrationActivity_ViewBinding(CompleteMigrationActivity target, View source) {
    super(target, source);

    this.target2 = target;

    target.createAccount = Utils.findRequiredViewAsType(source, R.id.createAccount, "field 'createAccount'", Button.class);
  }

  @Override
  public void unbind() {
    CompleteMigrationActivity target = this.target2;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target2 = null;

    target.createAccount = null;

    // Clears this level's field first, then lets the superclass clear the sign-up fields and its
    // focus listener.
    super.unbind();
  }
}
