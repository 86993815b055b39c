/*
 * Connects an AccountSettingsActivity to its layout: the constructor looks up each named view
 * under source, stores it in the activity's fields, and attaches click handlers to the birthday
 * field, the save button and the change-password view. unbind reverses all of this. The three
 * private View fields keep the clickable views so unbind can still detach their listeners after it
 * has nulled the activity's fields. The constructor must run before unbind, and unbind may run
 * only once.
 */
package com.seltatix.apps.stock.views.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText;

public class AccountSettingsActivity_ViewBinding implements Unbinder {
  private AccountSettingsActivity target;

  private View viewBirthday;

  private View viewSaveButton;

  private View viewChangePassword;

  /**
   * Each lookup throws an exception naming the field or method if the id is missing or the view
   * has the wrong type, so a layout lacking any of these views stops binding at that point.
   */
  public AccountSettingsActivity_ViewBinding(final AccountSettingsActivity target, View source) {
    this.target = target;

    View view;
    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", MaterialEditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastName'", MaterialEditText.class);
    target.emailAddress = Utils.findRequiredViewAsType(source, R.id.emailAddress, "field 'emailAddress'", MaterialEditText.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", MaterialEditText.class);
    // The birthday view is fetched once and serves both as the field and as the click source;
    // clicks go through DebouncingOnClickListener, which ignores rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'showBirthdayDialog'");
    target.birthday = Utils.castView(view, R.id.birthday, "field 'birthday'", MaterialEditText.class);
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showBirthdayDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'onClick'");
    target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", Button.class);
    viewSaveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.birthdayLock = Utils.findRequiredViewAsType(source, R.id.birthdaylock, "field 'birthdayLock'", ImageView.class);
    target.zipCode = Utils.findRequiredViewAsType(source, R.id.zipCode, "field 'zipCode'", MaterialEditText.class);
    target.confirmEmailAddress = Utils.findRequiredViewAsType(source, R.id.confirmEmailAddress, "field 'confirmEmailAddress'", MaterialEditText.class);
    target.birthdayLayout = Utils.findRequiredView(source, R.id.birthdayLayout, "field 'birthdayLayout'");
    // The change-password view has no field; its click calls the onClick overload that takes the
    // view, while the save button calls the no-argument one.
    view = Utils.findRequiredView(source, R.id.changePassword, "method 'onClick'");
    viewChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and clearing this.target first makes a second unbind throw
    // IllegalStateException instead of nulling the fields of a stale activity.
    AccountSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstName = null;
    target.lastName = null;
    target.emailAddress = null;
    target.phoneNumber = null;
    target.birthday = null;
    target.saveButton = null;
    target.birthdayLock = null;
    target.zipCode = null;
    target.confirmEmailAddress = null;
    target.birthdayLayout = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewSaveButton.setOnClickListener(null);
    viewSaveButton = null;
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
  }
}
