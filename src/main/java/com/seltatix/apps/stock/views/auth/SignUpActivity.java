/*
 * Runs the sign-up form. It has first name (confirmField), last name (phoneField), email,
 * password, birthday (notesField), a code field and two checkboxes. Each text edit or change to
 * rememberCheckBox sends the full set of values to a SignUpPresenter. The presenter answers
 * through the SignUpView callbacks here, which recolour fields, swap icon pairs and toggle submit.
 * The birthday goes through a date picker: focusing or clicking notesField calls
 * presenter.onBirthdayClicked, updateBirthday shows the picker, and the chosen date returns via
 * presenter.setBirthday. launch can carry a guest User, which onCreate uses to prefill the form
 * after all listeners are wired.
 */
package com.seltatix.apps.stock.views.auth;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;

import androidx.core.content.ContextCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Models.User;
import com.seltatix.apps.stock.views.store.StoreSelectionFragment;

import java.util.Calendar;
import java.util.Date;

import auth.SignUpPresenter;
import auth.SignUpView;

import app.ui.binding.ScrollableContentBinding;

import ui.helpers.ActivityNavigator;
import ui.helpers.CapitalizingTextWatcher;
import ui.helpers.TextLinkStyler;

import org.parceler.Parcels;

import app.di.ColorIds;
import app.di.DrawableIds;
import app.di.ResourceIds;
import app.di.StringIds;

import ui.dialog.BaseActivity;
import ui.dialog.DatePickerHelper;
import ui.dialog.LoadingDialog;

import app.util3.AppHelper;
import app.util3.CustomTabsLauncher;
import app.util3.DateUtils;

public class SignUpActivity extends BaseActivity
        implements SignUpView {

    /**
     * Created and attached in onCreate and detached in onDestroy.
     */
    private SignUpPresenter presenter;
    /**
     * Starts false; only the password toggle click handler flips it.
     */
    private boolean passwordVisible;

    private ScrollableContentBinding binding;

    public static void launch(Activity activity, User user) {
        Bundle bundle = new Bundle();
        // A null user leaves the bundle empty, so getGuestUserFromIntent returns null and no
        // prefill happens.
        if (user != null) {
            // The key must match the literal read in getGuestUserFromIntent.
            bundle.putParcelable("SignUpGuestUserKey", Parcels.wrap(user));
        }

        ActivityNavigator.startActivityWithExtras(activity, SignUpActivity.class, bundle);
    }

    private void checkEmailEmpty() {
        // Resets email styling only when the field is empty, so an empty field never shows the
        // error state.
        if (TextUtils.isEmpty(binding.header.emailField.getText().toString())) {
            showEmailValid();
        }
    }

    /**
     * One instance is shared by six text fields. Any edit sends all seven values in a fixed order
     * to onInputChanged, including the rememberCheckBox state.
     */
    private class SignUpTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            presenter.onInputChanged(
                    binding.header.confirmField.getText().toString(),
                    binding.header.phoneField.getText().toString(),
                    binding.header.emailField.getText().toString(),
                    binding.header.passwordField.getText().toString(),
                    binding.header.notesField.getText().toString(),
                    binding.header.rememberCheckBox.isChecked(),
                    binding.header.codeField.getText().toString()
            );
        }
    }

    private User getGuestUserFromIntent() {
        Bundle extras = getIntent().getExtras();
        // Returns a user only when extras exist and hold a parcelable under the guest key.
        // onCreate calls this twice, and each call unwraps the parcelable separately.
        if (extras != null && extras.getParcelable("SignUpGuestUserKey") != null) {
            User user = (User) Parcels.unwrap(extras.getParcelable("SignUpGuestUserKey"));
            return user;
        }

        return null;
    }

    @Override
    public void showFirstNameError() {
        String error = getString(StringIds.firstNameRequired);
        // The error goes on confirmField, the field populateFields fills with the first name.
        binding.header.confirmField.setError(error);
    }

    @Override
    public void showLastNameError() {
        String error = getString(StringIds.lastNameRequired);
        // phoneField holds the last name, as populateFields shows.
        binding.header.phoneField.setError(error);
    }

    @Override
    public void showFormInvalid() {
    }

    @Override
    public void resetForm() {
    }

    @Override
    public void showEmailValid() {
        // Restores normal colours and hides errorLabel, undoing showEmailInvalid.
        binding.header.emailField.setPrimaryColor(ContextCompat.getColor(this, ColorIds.fieldPrimary));
        binding.header.emailField.setFloatingLabelTextColor(ContextCompat.getColor(this, ColorIds.fieldLabel));
        binding.header.emailField.setUnderlineColor(ContextCompat.getColor(this, ColorIds.fieldLabel));
        binding.header.errorLabel.setVisibility(View.GONE);
    }

    @Override
    public void showEmailInvalid() {
        binding.header.emailField.setPrimaryColor(ContextCompat.getColor(this, ColorIds.fieldError));
        binding.header.emailField.setFloatingLabelTextColor(ContextCompat.getColor(this, ColorIds.fieldError));
        binding.header.emailField.setUnderlineColor(ContextCompat.getColor(this, ColorIds.fieldError));
        binding.header.errorLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPasswordInvalid() {
        binding.header.passwordField.setPrimaryColor(ContextCompat.getColor(this, ColorIds.fieldError));
        binding.header.passwordField.setFloatingLabelTextColor(ContextCompat.getColor(this, ColorIds.fieldError));
        binding.header.passwordField.setUnderlineColor(ContextCompat.getColor(this, ColorIds.fieldError));
    }

    @Override
    public void showPasswordValid() {
        binding.header.passwordField.setPrimaryColor(ContextCompat.getColor(this, ColorIds.fieldPrimary));
        binding.header.passwordField.setFloatingLabelTextColor(ContextCompat.getColor(this, ColorIds.fieldLabel));
        binding.header.passwordField.setUnderlineColor(ContextCompat.getColor(this, ColorIds.fieldLabel));
    }

    @Override
    public void clearBirthday() {
        // Applies error colours to notesField; hideUnderage sets them back to normal.
        binding.header.notesField.setPrimaryColor(ContextCompat.getColor(this, ColorIds.fieldError));
        binding.header.notesField.setFloatingLabelTextColor(ContextCompat.getColor(this, ColorIds.fieldError));
        binding.header.notesField.setUnderlineColor(ContextCompat.getColor(this, ColorIds.fieldError));
    }

    @Override
    public void setBirthdayText(String text) {
        binding.header.notesField.setText(text);
    }

    @Override
    public void showAgeConfirmed() {
        // addressIcon and nameLabel form a pair, and exactly one of them is visible after each
        // call.
        binding.header.addressIcon.setVisibility(View.VISIBLE);
        binding.header.nameLabel.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showUnderage() {
        binding.header.nameLabel.setVisibility(View.VISIBLE);
        binding.header.addressIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideUnderage() {
        binding.header.notesField.setPrimaryColor(ContextCompat.getColor(this, ColorIds.fieldPrimary));
        binding.header.notesField.setFloatingLabelTextColor(ContextCompat.getColor(this, ColorIds.fieldLabel));
        binding.header.notesField.setUnderlineColor(ContextCompat.getColor(this, ColorIds.fieldLabel));
    }

    @Override
    public void showLengthValid() {
        // Each password rule toggles its own icon pair. INVISIBLE keeps the space so the row does
        // not shift.
        binding.header.emailIcon.setVisibility(View.VISIBLE);
        binding.header.emailClearIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLengthInvalid() {
        binding.header.emailIcon.setVisibility(View.INVISIBLE);
        binding.header.emailClearIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUppercaseValid() {
        binding.header.codeIcon.setVisibility(View.VISIBLE);
        binding.header.codeClearIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showUppercaseInvalid() {
        binding.header.codeIcon.setVisibility(View.INVISIBLE);
        binding.header.codeClearIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDigitValid() {
        binding.header.nameIcon.setVisibility(View.VISIBLE);
        binding.header.nameClearIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showDigitInvalid() {
        binding.header.nameIcon.setVisibility(View.INVISIBLE);
        binding.header.nameClearIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void disableSubmitButton() {
        binding.header.submitButton.setEnabled(false);
    }

    @Override
    public void enableSubmitButton() {
        binding.header.submitButton.setEnabled(true);
    }

    @Override
    public void clearErrors() {
        // Runs three display resets. Each acts only on an empty password, birthday or email field
        // and leaves filled fields as they are.
        updatePasswordViews();
        updateBirthdayClearVisibility();
        checkEmailEmpty();
    }

    @Override
    public void showProgress() {
        // Only adjusts the soft input; the loading dialog is handled by hideProgress and
        // dismissProgress.
        AppHelper.configureSoftInput(this);
    }

    @Override
    public void hideProgress() {
        // Shows the loading dialog; dismissProgress removes it.
        LoadingDialog.show(this);
    }

    @Override
    public void dismissProgress() {
        LoadingDialog.dismiss();
    }

    @Override
    public void onSignUpError(Exception exception) {
        AppHelper.showError(this, exception);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ScrollableContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setToolbarTitle(getString(StringIds.signUpTitle));

        // The insets listener applies the top system inset as padding on topInsetView. It passes
        // on insets that keep only the bottom value. For example, top 24 and bottom 48 give
        // topInsetView a top padding of 24, and the children receive (0, 0, 0, 48).
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ResourceIds.insetsRoot), new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                findViewById(ResourceIds.topInsetView).setPadding(0, insets.getSystemWindowInsetTop(), 0, 0);
                return ViewCompat.onApplyWindowInsets(v, insets.replaceSystemWindowInsets(0, 0, 0, insets.getSystemWindowInsetBottom()));
            }
        });

        // The presenter is attached before any watcher is registered, so watcher callbacks always
        // have a view to update.
        presenter = new SignUpPresenter();
        presenter.attachView(this);

        // The capitalizing watchers are added before the shared watcher, so on each edit they run
        // first for the name fields.
        binding.header.confirmField.addTextChangedListener(new CapitalizingTextWatcher(binding.header.confirmField));
        binding.header.phoneField.addTextChangedListener(new CapitalizingTextWatcher(binding.header.phoneField));

        SignUpTextWatcher textWatcher = new SignUpTextWatcher();
        binding.header.confirmField.addTextChangedListener(textWatcher);
        binding.header.phoneField.addTextChangedListener(textWatcher);
        binding.header.emailField.addTextChangedListener(textWatcher);
        binding.header.passwordField.addTextChangedListener(textWatcher);
        binding.header.notesField.addTextChangedListener(textWatcher);
        // Focus and click both end in presenter.onBirthdayClicked. The picker opens whether a tap
        // gives the field focus or lands on it after it is already focused.
        binding.header.notesField.setOnFocusChangeListener(this::onBirthdayFocusChanged);
        binding.header.codeField.addTextChangedListener(textWatcher);

        // Rejects the whole inserted chunk if any character is not a letter or digit. Returning ""
        // drops the insert, and returning null keeps it. For example, pasting "AB-12" inserts
        // nothing, while "AB12" is kept.
        InputFilter alphanumericFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!Character.isLetterOrDigit(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        };

        // The filters run in array order: alphanumeric check, then at most 10 characters, then
        // upper case. Typed "ab12" ends up as "AB12", and an 11th character is refused.
        binding.header.codeField.setFilters(
                new InputFilter[] {
                        alphanumericFilter,
                        new InputFilter.LengthFilter(10),
                        new InputFilter.AllCaps()
                }
        );
        binding.header.notesField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onBirthdayClicked();
            }
        });

        binding.header.passwordToggleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same show/hide logic as the log-in screen. Adding
                // TYPE_TEXT_VARIATION_VISIBLE_PASSWORD makes the combined variation the visible
                // one, and the cursor is moved back to the end after each change.
                if (passwordVisible) {
                    binding.header.passwordField.setInputType(
                            InputType.TYPE_CLASS_TEXT |
                                    InputType.TYPE_TEXT_VARIATION_PASSWORD
                    );

                    binding.header.passwordToggleIcon.setImageDrawable(
                            getResources().getDrawable(DrawableIds.passwordHiddenIcon)
                    );
                    binding.header.passwordToggleIcon.setContentDescription(
                            getResources().getString(StringIds.hidePasswordDescription)
                    );

                    binding.header.passwordField.setSelection(binding.header.passwordField.getText().length());
                    passwordVisible = false;
                } else {
                    binding.header.passwordField.setInputType(
                            InputType.TYPE_CLASS_TEXT |
                                    InputType.TYPE_TEXT_VARIATION_PASSWORD |
                                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    );

                    binding.header.passwordToggleIcon.setImageDrawable(
                            getResources().getDrawable(DrawableIds.passwordShownIcon)
                    );
                    binding.header.passwordToggleIcon.setContentDescription(
                            getResources().getString(StringIds.showPasswordDescription)
                    );

                    binding.header.passwordField.setSelection(binding.header.passwordField.getText().length());
                    passwordVisible = true;
                }
            }
        });

        binding.header.submitButton.setOnClickListener(this::submitSignUp);

        // Styles the three link labels and attaches their handlers.
        bindClickListeners();

        // rememberCheckBox re-validates the whole form through onInputChangedWithReferral.
        // acceptCheckBox only updates the marketing opt-in.
        binding.header.rememberCheckBox.setOnCheckedChangeListener(this::onCheckboxChanged);
        binding.header.acceptCheckBox.setOnCheckedChangeListener(this::onMarketingToggled);
        binding.header.addressLabel.setText(
                getString(
                        StringIds.versionInfo,
                        "25.1.0",
                        30003450
                )
        );

        // The prefill runs last, after the watchers are attached, so each setText in
        // populateFields also sends the form values to the presenter.
        if (getGuestUserFromIntent() != null) {
            populateFields(getGuestUserFromIntent());
        }
    }

    private void submitSignUp(View view) {
        // The state of acceptCheckBox comes before rememberCheckBox. The birthday text is not an
        // argument, because it reaches the presenter separately through setBirthday.
        presenter.signUp(
                binding.header.confirmField.getText().toString(),
                binding.header.phoneField.getText().toString(),
                binding.header.emailField.getText().toString(),
                binding.header.passwordField.getText().toString(),
                binding.header.acceptCheckBox.isChecked(),
                binding.header.rememberCheckBox.isChecked(),
                binding.header.codeField.getText().toString(),
                getStoreFromIntent()
        );
    }

    private void onBirthdayFocusChanged(View view, boolean hasFocus) {
        showDatePickerIfFocused(hasFocus);
    }

    private void onCheckboxChanged(CompoundButton compoundButton, boolean isChecked) {
        // Uses the isChecked value from the event, in the same position SignUpTextWatcher fills
        // with rememberCheckBox.isChecked().
        presenter.onInputChangedWithReferral(
                binding.header.confirmField.getText().toString(),
                binding.header.phoneField.getText().toString(),
                binding.header.emailField.getText().toString(),
                binding.header.passwordField.getText().toString(),
                binding.header.notesField.getText().toString(),
                isChecked,
                binding.header.codeField.getText().toString()
        );
    }

    private void onMarketingToggled(CompoundButton compoundButton, boolean isChecked) {
        presenter.setMarketingOptIn(isChecked);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaches only after super.onDestroy, pairing with the attach in onCreate.
        presenter.detachView();
    }

    @Override
    protected void onPause() {
        super.onPause();

        AppHelper.configureSoftInput(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Re-evaluates the form on every start, passing false as the final flag. Unlike the
        // watcher, it does not send the birthday text.
        presenter.onFormChanged(
                binding.header.confirmField.getText().toString(),
                binding.header.phoneField.getText().toString(),
                binding.header.emailField.getText().toString(),
                binding.header.passwordField.getText().toString(),
                binding.header.rememberCheckBox.isChecked(),
                binding.header.codeField.getText().toString(),
                false
        );
    }

    @Override
    protected BaseActivity.ToolbarType getTransitionStyle() {
        return BaseActivity.ToolbarType.BTT;
    }

    /**
     * Called by the presenter with the date to preselect. The month follows the date picker's
     * zero-based numbering.
     */
    @Override
    public void updateBirthday(int year, int month, int day) {

        String datePickerTitle = getString(StringIds.birthdayPickerTitle);

        DatePickerHelper.show(
                SignUpActivity.this,
                dateSetListener,
                datePickerTitle,
                year,
                month,
                day
        );
    }

    public void showDatePickerIfFocused(final boolean focused) {
        if (focused) {
            presenter.onBirthdayClicked();
        }
    }

    /**
     * A field initializer, so the listener exists before onCreate and is never null when
     * updateBirthday uses it.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            presenter.setBirthday(year, monthOfYear, dayOfMonth);
            // Moves focus off notesField and hides the keyboard. A later tap on the birthday field
            // then gains focus again and reopens the picker through the focus listener.
            binding.header.emailField.requestFocus();
            AppHelper.hideKeyboard(SignUpActivity.this, binding.header.emailField);

        }
    };

    protected Store getStoreFromIntent() {
        // Same store lookup as the log-in screen. It returns null when the screen has no extras.
        Bundle enterExtras = ActivityNavigator.getExtras(this);
        if (enterExtras != null) {
            return (Store) Parcels.unwrap(enterExtras.getParcelable(StoreSelectionFragment.selectedStoreKey));
        }

        return null;
    }

    @Override
    public Activity getViewAsActivity() {
        return this;
    }

    @Override
    public void onSignUpSuccess() {
        finish();
    }

    @Override
    protected boolean shouldShowBackButton() {
        return true;
    }

    protected void bindClickListeners() {
        // Each label is styled from its own current text before its click handler is attached.
        TextLinkStyler.apply(binding.header.termsLabel, binding.header.termsLabel.getText().toString());
        TextLinkStyler.apply(binding.header.noticeLabel, binding.header.noticeLabel.getText().toString());
        TextLinkStyler.apply(binding.header.statusLabel, binding.header.statusLabel.getText().toString());

        binding.header.termsLabel.setOnClickListener(this::openTermsLink);
        binding.header.noticeLabel.setOnClickListener(this::openPrivacyLink);
        binding.header.statusLabel.setOnClickListener(this::openHelpLink);
    }

    /**
     * The three link handlers each open a different page through CustomTabsLauncher.
     */
    private void openTermsLink(View view) {
        CustomTabsLauncher.openSupportPage(this);
    }

    private void openPrivacyLink(View view) {
        CustomTabsLauncher.openTermsPage(this);
    }

    private void openHelpLink(View view) {
        CustomTabsLauncher.openFaqPage(this);
    }

    private void populateFields(User guestUser) {
        binding.header.confirmField.setText(guestUser.getFirstName());
        binding.header.phoneField.setText(guestUser.getLastName());
        // Each setText fires the shared watcher, so the presenter sees the prefilled values as
        // they arrive.
        binding.header.emailField.setText(guestUser.getEmailAddress());
        binding.header.passwordField.setText(guestUser.getPassword());
        binding.header.notesField.setText(guestUser.getBirthday());

        if (!TextUtils.isEmpty(guestUser.getBirthday())) {
            // The stored birthday text is parsed with the pattern "MMM dd, yyyy". If parseDate
            // returns null, the presenter's birthday is not set.
            Date birthday = DateUtils.parseDate(
                    guestUser.getBirthday(),
                    "MMM dd, yyyy"
            );

            if (birthday != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(birthday);

                // Calendar.MONTH is zero-based, like the date picker. A March birthday gives month
                // 2, the same value onDateSet would pass.
                presenter.setBirthday(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                );
            }
        }
    }

    private void updatePasswordViews() {
        // A filled password shows the three rows. An empty one hides them and resets the password
        // colours, so no error colour stays on an empty field.
        boolean passwordEmpty = TextUtils.isEmpty(binding.header.passwordField.getText().toString());
        if (!passwordEmpty) {
            binding.header.passwordRow.setVisibility(View.VISIBLE);
            binding.header.confirmRow.setVisibility(View.VISIBLE);
            binding.header.notesRow.setVisibility(View.VISIBLE);
        } else {
            binding.header.passwordRow.setVisibility(View.GONE);
            binding.header.confirmRow.setVisibility(View.GONE);
            binding.header.notesRow.setVisibility(View.GONE);
            showPasswordValid();
        }
    }

    protected void updateBirthdayClearVisibility() {
        // An empty birthday hides the clear icon and restores the normal notesField colours
        // through hideUnderage.
        boolean birthdayEmpty = TextUtils.isEmpty(binding.header.notesField.getText().toString());
        if (!birthdayEmpty) {
            binding.header.addressClearIcon.setVisibility(View.VISIBLE);
        } else {
            binding.header.addressClearIcon.setVisibility(View.GONE);
            hideUnderage();
        }
    }
}
