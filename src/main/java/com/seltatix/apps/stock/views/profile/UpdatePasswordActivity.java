/*
 * Changes the user's password with two fields. Each field is checked on every edit against its own
 * rules: length and digit for both, plus lowercase for the new field and any letter for the
 * confirm field. A rule icon next to each rule and the field's colors show pass or fail, and the
 * submit button is enabled only while both fields pass. Submitting calls `changePassword` on a
 * background task with the confirm field's text first and the new field's text second, then shows
 * a success dialog or the error. Each field also has a toggle between hidden and visible text.
 */
package com.seltatix.apps.stock.views.profile;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.json.JSONException;

import app.analytics2.AnalyticsTracker;
import app.data.UserSessionManager;
import app.di.ColorIds;
import app.di.DrawableIds;
import app.di.StringIds;
import app.ui.binding.SearchFormBinding;
import app.util3.AppHelper;
import app.util3.NetworkUtils;

import ui.dialog.BaseActivity;
import ui.dialog.LoadingDialog;
import ui.helpers.DimensionUtils;
import ui.helpers.Validators;

public class UpdatePasswordActivity extends BaseActivity implements TextWatcher {
  /**
   * Whether each field currently shows plain text. The toggle methods flip these flags.
   */
  private boolean confirmVisible = false;
  private boolean newVisible = false;
  private SearchFormBinding binding;

  private void updateHints() {
    updateNewPasswordHints();
    updateConfirmHints();
  }

  private boolean validatePasswords() {
    boolean newValid = validateNewPassword();
    boolean confirmValid = validateConfirmPassword();
    return newValid && confirmValid;
  }

  private String getNewPassword() {
    if (binding.newPasswordInput.getText() != null) {
      return binding.newPasswordInput.getText().toString();
    }
    return "";
  }

  private String getConfirmPassword() {
    if (binding.confirmPasswordInput.getText() != null) {
      return binding.confirmPasswordInput.getText().toString();
    }
    return "";
  }

  private void onSaveClick(View view) {
    submitPassword();
  }

  private void onConfirmToggleClick(View view) {
    toggleConfirmVisibility();
  }

  private void onNewToggleClick(View view) {
    toggleNewVisibility();
  }

  /**
   * The rule lines appear only after something is typed and hide again when the field is empty.
   */
  private void updateNewPasswordHints() {
    String newPassword = binding.newPasswordInput.getText().toString();
    if (!TextUtils.isEmpty(newPassword)) {
      binding.newLengthRule.setVisibility(View.VISIBLE);
      binding.newDigitRule.setVisibility(View.VISIBLE);
      binding.newLowercaseRule.setVisibility(View.VISIBLE);
    } else {
      binding.newLengthRule.setVisibility(View.GONE);
      binding.newDigitRule.setVisibility(View.GONE);
      binding.newLowercaseRule.setVisibility(View.GONE);
    }
  }

  /**
   * Works like `updateNewPasswordHints` for the confirm field. The local name refers to the
   * confirm text.
   */
  private void updateConfirmHints() {
    String newPassword = binding.confirmPasswordInput.getText().toString();
    if (!TextUtils.isEmpty(newPassword)) {
      binding.confirmLengthRule.setVisibility(View.VISIBLE);
      binding.confirmDigitRule.setVisibility(View.VISIBLE);
      binding.confirmLetterRule.setVisibility(View.VISIBLE);
    } else {
      binding.confirmLengthRule.setVisibility(View.GONE);
      binding.confirmDigitRule.setVisibility(View.GONE);
      binding.confirmLetterRule.setVisibility(View.GONE);
    }
  }

  /**
   * A passing field uses the primary and accent colors. A failing field uses the invalid color for
   * its primary color, label and underline.
   */
  private void styleField(MaterialEditText editText, boolean valid) {
    if (valid) {
      editText.setPrimaryColor(ContextCompat.getColor(this, ColorIds.colorPrimary));
      editText.setFloatingLabelTextColor(ContextCompat.getColor(this, ColorIds.colorAccent));
      editText.setUnderlineColor(ContextCompat.getColor(this, ColorIds.colorAccent));
    } else {
      editText.setPrimaryColor(ContextCompat.getColor(this, ColorIds.invalidFieldColor));
      editText.setFloatingLabelTextColor(ContextCompat.getColor(this, ColorIds.invalidFieldColor));
      editText.setUnderlineColor(ContextCompat.getColor(this, ColorIds.invalidFieldColor));
    }
  }

  /**
   * Puts the met or unmet icon at the start of the rule's text.
   */
  private void setRequirementIcon(TextView textView, boolean valid) {
    Drawable passwordIcon = ContextCompat.getDrawable(this, valid ? DrawableIds.ruleMetIcon : DrawableIds.ruleUnmetIcon);
    textView.setCompoundDrawablesWithIntrinsicBounds(passwordIcon, null, null, null);
  }

  private void addTextWatchers() {
    binding.confirmPasswordInput.addTextChangedListener(this);
    binding.newPasswordInput.addTextChangedListener(this);
  }

  /**
   * Each rule icon is updated before the results are combined, so all three rules always show
   * their own state. For example, "ABC123" has a digit but no lowercase letter, so it fails
   * whatever its length.
   */
  private boolean validateNewPassword() {
    String newPassword = getNewPassword();
    boolean validLength = Validators.isPasswordLengthValid(newPassword);
    boolean hasDigit = Validators.containsDigit(newPassword);
    boolean hasLowercase = AppHelper.containsLowercase(newPassword);
    setRequirementIcon(binding.newLengthRule, validLength);
    setRequirementIcon(binding.newDigitRule, hasDigit);
    setRequirementIcon(binding.newLowercaseRule, hasLowercase);
    boolean valid = false;
    if (hasLowercase && validLength && hasDigit) {
      valid = true;
    }
    styleField(binding.newPasswordInput, valid);
    return valid;
  }

  /**
   * Requires a letter of either case instead of a lowercase one, so "ABC123" can pass here if its
   * length is valid.
   */
  private boolean validateConfirmPassword() {
    String confirmPassword = getConfirmPassword();
    boolean validLength = Validators.isPasswordLengthValid(confirmPassword);
    boolean hasDigit = Validators.containsDigit(confirmPassword);
    boolean hasLetter = Validators.containsLetter(confirmPassword);
    setRequirementIcon(binding.confirmLengthRule, validLength);
    setRequirementIcon(binding.confirmDigitRule, hasDigit);
    setRequirementIcon(binding.confirmLetterRule, hasLetter);
    boolean valid = false;
    if (hasLetter && validLength && hasDigit) {
      valid = true;
    }
    styleField(binding.confirmPasswordInput, valid);
    return valid;
  }

  /**
   * Clickable, selected and enabled are always set together.
   */
  private void setSubmitEnabled(boolean enabled) {
    binding.saveButton.setClickable(enabled);
    binding.saveButton.setSelected(enabled);
    binding.saveButton.setEnabled(enabled);
  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int before, int count, int after) {
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = SearchFormBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    setToolbarTitle(getString(StringIds.updatePasswordTitle));
    addTextWatchers();
    // Starts disabled. Only `afterTextChanged` enables it, once both fields pass.
    setSubmitEnabled(false);
    binding.saveButton.setOnClickListener(this::onSaveClick);
    binding.confirmToggleButton.setOnClickListener(this::onConfirmToggleClick);
    binding.newToggleButton.setOnClickListener(this::onNewToggleClick);

  }

  /**
   * Validates both fields after an edit to either one, so both sets of icons and colors stay
   * current. The hint lines are refreshed afterwards.
   */
  @Override
  public void afterTextChanged(Editable editable) {

    boolean isValid = validatePasswords();

    if (isValid) {
      //Enable submit button
      setSubmitEnabled(true);
    } else {
      setSubmitEnabled(false);
    }

    updateHints();
  }

  /**
   * Sends without revalidating and relies on the button having been enabled by `afterTextChanged`.
   * Without a connection, it opens the wireless settings dialog and returns.
   */
  public void submitPassword() {
    DimensionUtils.hideKeyboard(this);
    if (!NetworkUtils.isNetworkConnected(this)) {
      AppHelper.showWirelessSettingsDialog(this);
      return;
    }

    LoadingDialog.show(this);
    BackgroundTaskUtils.execute(new BackgroundTaskUtils.Task() {
      @Override
      public void run() throws DrabeLioException, JSONException {
        UserSessionManager.getInstance().changePassword(getConfirmPassword(), getNewPassword());
      }
    }, new BackgroundTaskUtils.Callback() {
      @Override
      public void onResult(Exception ex) {

        if (ex == null) {
          AnalyticsTracker.getInstance().logUpdateUserPassword();
          // The success dialog is built only after the loading dialog is gone. Pressing OK goes
          // back from this screen.
          LoadingDialog.dismissAndRun(new Runnable() {
            @Override
            public void run() {
              MaterialDialog.Builder dialog = new MaterialDialog.Builder(UpdatePasswordActivity.this);
              dialog.title(StringIds.passwordUpdatedTitle).content(StringIds.passwordUpdatedMessage).positiveText(StringIds.okButton).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                  UpdatePasswordActivity.this.onBackPressed();
                }
              }).show();
            }
          });

        } else {
          // On failure the screen stays open and the typed passwords are kept.
          LoadingDialog.dismiss();
          AppHelper.showError(UpdatePasswordActivity.this, ex);
        }
      }
    });
  }

  /**
   * Switching the input type switches between masked and visible text. The cursor is then moved
   * back to the end of the text, and the icon, description and flag are updated to match.
   */
  public void toggleNewVisibility() {
    if (newVisible) {
      binding.newPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      binding.newToggleButton.setImageDrawable(getResources().getDrawable(DrawableIds.showPasswordIcon));
      binding.newToggleButton.setContentDescription(getResources().getString(StringIds.showPasswordDescription));
      binding.newPasswordInput.setSelection(binding.newPasswordInput.getText().length());
      newVisible = false;
    } else {
      binding.newPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
      binding.newToggleButton.setImageDrawable(getResources().getDrawable(DrawableIds.hidePasswordIcon));
      binding.newToggleButton.setContentDescription(getResources().getString(StringIds.hidePasswordDescription));
      binding.newPasswordInput.setSelection(binding.newPasswordInput.getText().length());
      newVisible = true;
    }
  }

  /**
   * Does the same as `toggleNewVisibility`, for the confirm field with its own button and flag.
   */
  public void toggleConfirmVisibility() {
    if (confirmVisible) {
      binding.confirmPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      binding.confirmToggleButton.setImageDrawable(getResources().getDrawable(DrawableIds.showPasswordIcon));
      binding.confirmToggleButton.setContentDescription(getResources().getString(StringIds.showPasswordDescription));
      binding.confirmPasswordInput.setSelection(binding.confirmPasswordInput.getText().length());
      confirmVisible = false;
    } else {
      binding.confirmPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
      binding.confirmToggleButton.setImageDrawable(getResources().getDrawable(DrawableIds.hidePasswordIcon));
      binding.confirmToggleButton.setContentDescription(getResources().getString(StringIds.hidePasswordDescription));
      binding.confirmPasswordInput.setSelection(binding.confirmPasswordInput.getText().length());
      confirmVisible = true;
    }
  }

}
