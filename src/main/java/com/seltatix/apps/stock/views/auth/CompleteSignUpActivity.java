/*
 * Runs a form that completes a registration, with a birthday field, two checkboxes and a submit
 * button. Every user action goes to a RegistrationPresenter, which answers through the
 * RegistrationView methods. The email, password and social-login flag come from intent extras and
 * are sent together with the checkbox states on submit. The presenter is created and attached only
 * at the end of onCreate, after the listeners that call it are set, so those listeners rely on it
 * existing by the time they run. Back presses go to the presenter rather than closing the screen.
 */
package com.seltatix.apps.stock.views.auth;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.seltatix.DrabeLioCoreSDK.Utils.AppUtils;

import auth.RegistrationPresenter;
import auth.RegistrationView;
import app.ui.binding.ScrollBinding;
import ui.helpers.ActivityNavigator;
import ui.helpers.TextLinkStyler;
import app.di.ColorIds;
import app.di.ResourceIds;
import app.di.StringIds;
import ui.dialog.BaseActivity;
import ui.dialog.DatePickerHelper;
import ui.dialog.LoadingDialog;
import app.util3.AppHelper;
import app.util3.CustomTabsLauncher;

public class CompleteSignUpActivity extends BaseActivity implements RegistrationView {
    private ScrollBinding binding;
    private RegistrationPresenter presenter;

    @Override
    protected boolean isBackNavigationEnabled() {
        return true;
    }

    /**
     * Returns null, not the empty string, when the intent exists but lacks the extra; the empty
     * string is returned only when there is no intent.
     */
    private String getUserEmail() {
        if (getIntent() != null) {
            return getIntent().getStringExtra("CompleteSignUpActivity.User_Email");
        }
        return "";
    }

    /**
     * Defaults to false when the extra is missing.
     */
    private boolean isFacebookLogin() {
        if (getIntent() != null) {
            return getIntent().getBooleanExtra("NewOrderActivity.User_IsFacebookLogin", false);
        }
        return false;
    }

    private String getUserPassword() {
        if (getIntent() != null) {
            return getIntent().getStringExtra("completeSignUpActivity.User_Password");
        }
        return "";
    }

    @Override
    public void onRegistrationComplete() {
        finish();
    }

    /**
     * Passes the picked date to the presenter; the month is zero-based, as DatePicker reports it.
     */
    private final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            presenter.setBirthday(year, month, day);
        }
    };

    /**
     * Makes nameLabel visible and hides addressIcon while keeping its layout space;
     * showAgeConfirmed does the reverse.
     */
    @Override
    public void showUnderage() {
        binding.includedToolbar.nameLabel.setVisibility(View.VISIBLE);
        binding.includedToolbar.addressIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this);
    }

    @Override
    public void showSignUpSuccess() {
        ActivityNavigator.start(this, AuthenticationActivity.class);
    }

    /**
     * Resets the birthday field to the primary and neutral colours; clearBirthday sets all three
     * to the highlight colour instead.
     */
    @Override
    public void hideUnderage() {
        binding.includedToolbar.notesField.setPrimaryColor(ContextCompat.getColor(this, ColorIds.fieldPrimary));
        binding.includedToolbar.notesField.setFloatingLabelTextColor(ContextCompat.getColor(this, ColorIds.fieldNeutral));
        binding.includedToolbar.notesField.setUnderlineColor(ContextCompat.getColor(this, ColorIds.fieldNeutral));
    }

    @Override
    public void showAgeConfirmed() {
        binding.includedToolbar.addressIcon.setVisibility(View.VISIBLE);
        binding.includedToolbar.nameLabel.setVisibility(View.INVISIBLE);
    }

    @Override
    public void navigateToDashboard() {
        AppHelper.navigateAfterLogin(this);
    }

    /**
     * With text present the clear icon is shown. When the field is empty the icon is hidden
     * without taking space and the field colours are reset through hideUnderage.
     */
    protected void updateClearButton() {
        if (!TextUtils.isEmpty(binding.includedToolbar.notesField.getText().toString())) {
            binding.includedToolbar.addressClearIcon.setVisibility(View.VISIBLE);
        } else {
            binding.includedToolbar.addressClearIcon.setVisibility(View.GONE);
            hideUnderage();
        }
    }

    /**
     * Only afterTextChanged does any work: after every edit it passes the field text and the
     * accept checkbox state to presenter.onEmailChanged.
     */
    private class BirthdayTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            presenter.onEmailChanged(binding.includedToolbar.notesField.getText().toString(),
                    binding.includedToolbar.acceptCheckBox.isChecked());
        }
    }

    private void onBirthdayFocusChange(View view, boolean hasFocus) {
        handleBirthdayFocus(hasFocus);
    }

    private void onOptInChanged(CompoundButton buttonView, boolean isChecked) {
        presenter.setMarketingOptIn(isChecked);
    }

    /**
     * Sends the values from the intent, not any field text, together with both checkbox states and
     * the social-login flag.
     */
    private void onSubmitClicked(View view) {
        presenter.signUp(getUserEmail(), getUserPassword(),
                binding.includedToolbar.acceptCheckBox.isChecked(),
                binding.includedToolbar.rememberCheckBox.isChecked(),
                isFacebookLogin());
    }

    /**
     * Fires on each change of the accept checkbox and sends the current field text with the
     * checkbox state to presenter.onPasswordChanged.
     */
    private void onBirthdayCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        presenter.onPasswordChanged(
                binding.includedToolbar.notesField.getText().toString(),
                binding.includedToolbar.acceptCheckBox.isChecked());
    }

    private void openTermsLink(View v) {
        CustomTabsLauncher.openSupportPage(this);
    }

    private void openPrivacyLink(View v) {
        CustomTabsLauncher.openTermsPage(this);
    }

    private void openSupportLink(View v) {
        CustomTabsLauncher.openFaqPage(this);
    }

    /**
     * Only gaining focus starts the birthday flow; losing focus does nothing.
     */
    public void handleBirthdayFocus(boolean hasFocus) {
        if (hasFocus) {
            presenter.onBirthdayClicked();
        }
    }

    /**
     * Uses GONE so the hidden fields and rows take no layout space.
     */
    @Override
    public void hideLoading() {
        binding.includedToolbar.confirmField.setVisibility(View.GONE);
        binding.includedToolbar.phoneField.setVisibility(View.GONE);

        binding.includedToolbar.emailField.setVisibility(View.GONE);
        binding.includedToolbar.passwordField.setVisibility(View.GONE);
        binding.includedToolbar.codeField.setVisibility(View.GONE);
        binding.includedToolbar.passwordLabel.setVisibility(View.GONE);

        binding.includedToolbar.statusRow.setVisibility(View.GONE);
        binding.includedToolbar.statusLabel.setVisibility(View.GONE);

    }

    /**
     * Opens the date picker preset to the given date; the chosen date comes back through
     * dateSetListener to presenter.setBirthday.
     */
    @Override
    public void updateBirthday(int year, int month, int day) {
        DatePickerHelper.show(this, dateSetListener, getString(StringIds.birthdayPickerTitle), year, month, day);
    }

    /**
     * Only disables the submit button; enableSubmit turns it back on.
     */
    @Override
    public void showValidationError() {
        binding.includedToolbar.submitButton.setEnabled(false);
    }

    /**
     * super is not called, so back does not close the screen here; the screen closes only when the
     * presenter calls onRegistrationComplete, which finishes it.
     */
    @Override
    public void onBackPressed() {
        presenter.completeRegistration();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ScrollBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle(getString(StringIds.completeSignUpTitle));
        // Pads the toolbar top by insets.getSystemWindowInsetTop() and passes the insets on with their bottom replaced
        // by insets.getSystemWindowInsetBottom().
        ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(ResourceIds.rootLayout),
                new OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
                        findViewById(ResourceIds.toolbar).setPadding(0, insets.getSystemWindowInsetTop(), 0, 0);
                        // Left, top and right are set to zero, so only the bottom inset reaches
                        // the child views.
                        return ViewCompat.onApplyWindowInsets(view, insets.replaceSystemWindowInsets(0, 0, 0, insets.getSystemWindowInsetBottom()));
                    }
                });
        binding.includedToolbar.helpButton.setVisibility(View.GONE);
        binding.includedToolbar.errorRow.setVisibility(View.GONE);
        BirthdayTextWatcher birthdayTextWatcher = new BirthdayTextWatcher();
        binding.includedToolbar.notesField.addTextChangedListener(birthdayTextWatcher);
        binding.includedToolbar.notesField.setOnFocusChangeListener((view, hasFocus) -> onBirthdayFocusChange(view, hasFocus));
        // Tapping a field that already has focus raises no focus change, so the click listener
        // also calls onBirthdayClicked.
        binding.includedToolbar.notesField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onBirthdayClicked();
            }
        });
        binding.includedToolbar.rememberCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onOptInChanged(buttonView, isChecked));
        binding.includedToolbar.submitButton.setText(getString(StringIds.submitLabel));
        binding.includedToolbar.submitButton.setOnClickListener(view -> onSubmitClicked(view));
        binding.includedToolbar.acceptCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onBirthdayCheckedChanged(buttonView, isChecked));
        setupLinks();
        // Fills the label from the versionFormat string, using the two literal values as its
        // arguments.
        binding.includedToolbar.addressLabel.setText(getString(StringIds.versionFormat, "25.1.0", 30003450));
        presenter = new RegistrationPresenter();
        // Pairs with detachView in onDestroy; until this point the presenter cannot call back into
        // the view.
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On every start the presenter re-evaluates the form from the accept checkbox, including
        // when the user returns from another screen.
        presenter.onFormChanged(binding.includedToolbar.acceptCheckBox.isChecked());
    }

    @Override
    public void showException(Exception exception) {
        // Only the exact message "Unexpected Http Error" is replaced by a localized string. A null
        // message fails the equals test and goes to AppUtils like every other error.
        String errorMessage = "Unexpected Http Error".equals(exception.getLocalizedMessage())
                ? getString(StringIds.unexpectedHttpErrorMessage)
                : AppUtils.getErrorMessage(exception);
        AppHelper.showAlertWithTitle(this, errorMessage, getString(StringIds.errorTitle));
    }

    @Override
    public void clearErrors() {
        // Goes through updateClearButton, which resets the field colours only when the field is
        // empty.
        updateClearButton();
    }

    @Override
    public void enableSubmit() {
        binding.includedToolbar.submitButton.setEnabled(true);
    }

    @Override
    public void setBirthdayText(String birthday) {
        binding.includedToolbar.notesField.setText(birthday);
    }

    protected void setupLinks() {
        AppCompatTextView tvTermsLink = binding.includedToolbar.termsLabel;
        // Each label keeps its current text and gets link styling from TextLinkStyler.
        TextLinkStyler.applyLinkStyle(tvTermsLink, tvTermsLink.getText().toString());

        AppCompatTextView tvPrivacyLink = binding.includedToolbar.noticeLabel;
        TextLinkStyler.applyLinkStyle(tvPrivacyLink, tvPrivacyLink.getText().toString());

        AppCompatTextView tvSupportLink = binding.includedToolbar.emailLabel;
        TextLinkStyler.applyLinkStyle(tvSupportLink, tvSupportLink.getText().toString());

        // termsLabel opens the support page, noticeLabel the terms page and emailLabel the FAQ
        // page, through the three open methods.
        binding.includedToolbar.termsLabel.setOnClickListener(v -> openTermsLink(v));
        binding.includedToolbar.noticeLabel.setOnClickListener(v -> openPrivacyLink(v));
        binding.includedToolbar.emailLabel.setOnClickListener(v -> openSupportLink(v));
    }

    @Override
    public void dismissError() {
        // Closes the LoadingDialog that showLoading opens.
        LoadingDialog.dismiss();
    }

    @Override
    public void clearBirthday() {
        // Sets all three field colours to the highlight colour; hideUnderage restores the primary
        // and neutral colours.
        binding.includedToolbar.notesField.setPrimaryColor(ContextCompat.getColor(this, ColorIds.fieldHighlight));
        binding.includedToolbar.notesField.setFloatingLabelTextColor(ContextCompat.getColor(this, ColorIds.fieldHighlight));
        binding.includedToolbar.notesField.setUnderlineColor(ContextCompat.getColor(this, ColorIds.fieldHighlight));
    }
}
