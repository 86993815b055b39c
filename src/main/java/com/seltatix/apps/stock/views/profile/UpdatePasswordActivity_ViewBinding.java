/*
 * Connects an UpdatePasswordActivity to its layout: old and new password fields, an update button,
 * two toggle buttons, and six DrabeLioTextView indicators split into current and new sets. The
 * update button calls updatePassword, and each toggle calls its own method, newtogglePassword or
 * oldtogglePassword, through debounced listeners. The three private View fields keep these
 * clickable views so unbind can remove their listeners after it has nulled the activity's fields.
 * unbind works once and throws on a second call.
 */
package com.seltatix.apps.stock.views.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  /**
   * Held apart from the activity's fields because unbind nulls those before it detaches the
   * listeners.
   */
  private View viewUpdateButton;

  private View viewOldPasswordToggle;

  private View viewNewPasswordToggle;

  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.oldPassword, "field 'oldPassword'", MaterialEditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPassword'", MaterialEditText.class);
    // Fetched once as a plain View so the same object serves both the field cast and the listener;
    // a view of the wrong class fails in castView with the field named.
    view = Utils.findRequiredView(source, R.id.updateButton, "field 'updateButton' and method 'updatePassword'");
    target.updateButton = Utils.castView(view, R.id.updateButton, "field 'updateButton'", Button.class);
    viewUpdateButton = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not run
    // updatePassword twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updatePassword();
      }
    });
    target.currentCharacterImage = Utils.findRequiredViewAsType(source, R.id.currentCharacterImage, "field 'currentCharacterImage'", DrabeLioTextView.class);
    target.currentNumberImage = Utils.findRequiredViewAsType(source, R.id.currentNumberImage, "field 'currentNumberImage'", DrabeLioTextView.class);
    target.currentLetterImage = Utils.findRequiredViewAsType(source, R.id.currentLetterImage, "field 'currentLetterImage'", DrabeLioTextView.class);
    target.newCharacterImage = Utils.findRequiredViewAsType(source, R.id.newCharacterImage, "field 'newCharacterImage'", DrabeLioTextView.class);
    target.newNumberImage = Utils.findRequiredViewAsType(source, R.id.newNumberImage, "field 'newNumberImage'", DrabeLioTextView.class);
    target.newLetterImage = Utils.findRequiredViewAsType(source, R.id.newLetterImage, "field 'newLetterImage'", DrabeLioTextView.class);
    // The new-password toggle is wired before the old one; for a broken layout, this order only
    // decides which lookup fails first.
    view = Utils.findRequiredView(source, R.id.newPasswordToggle, "field 'newPasswordToggle' and method 'newtogglePassword'");
    target.newPasswordToggle = Utils.castView(view, R.id.newPasswordToggle, "field 'newPasswordToggle'", ImageButton.class);
    viewNewPasswordToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newtogglePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.oldPasswordToggle, "field 'oldPasswordToggle' and method 'oldtogglePassword'");
    target.oldPasswordToggle = Utils.castView(view, R.id.oldPasswordToggle, "field 'oldPasswordToggle'", ImageButton.class);
    viewOldPasswordToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oldtogglePassword();
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPassword = null;
    target.newPassword = null;
    target.updateButton = null;
    target.currentCharacterImage = null;
    target.currentNumberImage = null;
    target.currentLetterImage = null;
    target.newCharacterImage = null;
    target.newNumberImage = null;
    target.newLetterImage = null;
    target.newPasswordToggle = null;
    target.oldPasswordToggle = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    viewUpdateButton.setOnClickListener(null);
    viewUpdateButton = null;
    viewNewPasswordToggle.setOnClickListener(null);
    viewNewPasswordToggle = null;
    viewOldPasswordToggle.setOnClickListener(null);
    viewOldPasswordToggle = null;
  }
}
