/*
 * Runs the log-in screen. searchField holds the user name and emailField holds the password, as
 * submitLogin and togglePasswordVisibility show. onCreate inflates CheckoutFormBinding2, creates a
 * LogInPresenter and wires the watchers and click handlers. onStart attaches the view and onStop
 * detaches it. Every edit sends both field texts to the presenter. The presenter answers through
 * the LogInView callbacks here, which recolour fields, swap paired icons and toggle the submit
 * button. Submit passes both texts, the store from the launch extras and the injected
 * sessionSource to presenter.logIn.
 */
package com.seltatix.apps.stock.views.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.seltatix.DrabeLioCoreSDK.Models.MigrationUser;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Utils.AppUtils;
import com.seltatix.apps.stock.views.store.StoreSelectionFragment;

import javax.inject.Inject;

import auth.LogInPresenter;
import auth.LogInView;

import app.ui.binding.CheckoutFormBinding2;

import ui.helpers.ActivityNavigator;

import org.parceler.Parcels;

import app.di.ColorIds;
import app.di.DrawableIds;
import app.di.StringIds;

import app.rewards.ActiveOrdersClient;

import ui.dialog.BaseActivity;
import ui.dialog.LoadingDialog;

import app.util3.AppHelper;
import app.util3.CustomTabsLauncher;

public class LogInActivity extends HiltBaseActivity
        implements LogInView {

    /**
     * Created in onCreate before any text watcher is registered, so watcher callbacks always find
     * it set.
     */
    private LogInPresenter presenter;
    private CheckoutFormBinding2 binding;

    /**
     * Tracks whether the password currently shows as plain text; it starts false and only
     * togglePasswordVisibility flips it.
     */
    private boolean passwordVisible = false;

    /**
     * Filled by field injection and passed unchanged into presenter.logIn on each submit.
     */
    @Inject
    ActiveOrdersClient sessionSource;

    /**
     * One instance is shared by both fields. Any edit sends the full current pair, user name first
     * and password second, so the presenter never sees only the field that changed.
     */
    private class LogInTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Both texts are read fresh at each change. For example, typing into the password
            // field still re-sends the current user name.
            presenter.onCredentialsChanged(binding.searchField.getText().toString(),
                    binding.emailField.getText().toString());
        }
    }

    /**
     * Restores the normal colours on emailField, the password input; showPasswordInvalid sets the
     * error colours.
     */
    @Override
    public void showPasswordValid() {
        binding.emailField.setPrimaryColor(ContextCompat.getColor(this, ColorIds.fieldPrimary));
        binding.emailField.setFloatingLabelTextColor(ContextCompat.getColor(this, ColorIds.passwordLabel));
        binding.emailField.setUnderlineColor(ContextCompat.getColor(this, ColorIds.passwordLabel));
    }

    /**
     * Also hides footerRow, which showEmailInvalid makes visible, so the two calls fully undo each
     * other.
     */
    @Override
    public void showEmailValid() {
        binding.searchField.setPrimaryColor(ContextCompat.getColor(this, ColorIds.fieldPrimary));
        binding.searchField.setFloatingLabelTextColor(ContextCompat.getColor(this, ColorIds.emailLabel));
        binding.searchField.setUnderlineColor(ContextCompat.getColor(this, ColorIds.emailLabel));
        binding.footerRow.setVisibility(View.GONE);
    }

    @Override
    public void showLengthValid() {
        // Each rule has an icon pair where exactly one is visible. INVISIBLE keeps the hidden
        // icon's space so the row does not shift.
        binding.iconLeft.setVisibility(View.VISIBLE);
        binding.iconRight.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLengthInvalid() {
        binding.iconLeft.setVisibility(View.INVISIBLE);
        binding.iconRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLengthHint() {
        binding.captionText.setTextColor(ContextCompat.getColor(this, ColorIds.hintText));
    }

    @Override
    public void hideLengthHint() {
        binding.captionText.setTextColor(ContextCompat.getColor(this, ColorIds.hintText));
    }

    @Override
    public void showUppercaseHint() {
        binding.labelText.setTextColor(ContextCompat.getColor(this, ColorIds.hintText));
    }

    @Override
    public void showUppercaseValid() {
        // Same paired-icon scheme as the length rule, using the badge icons.
        binding.badgeIconOne.setVisibility(View.VISIBLE);
        binding.badgeIconTwo.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showUppercaseInvalid() {
        binding.badgeIconOne.setVisibility(View.INVISIBLE);
        binding.badgeIconTwo.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideUppercaseHint() {
        binding.subtitleText.setTextColor(ContextCompat.getColor(this, ColorIds.hintText));
    }

    @Override
    public void hideUppercaseHintValid() {
        binding.labelText.setTextColor(ContextCompat.getColor(this, ColorIds.hintText));
    }

    @Override
    public void showDigitHint() {
        binding.subtitleText.setTextColor(ContextCompat.getColor(this, ColorIds.hintText));
    }

    @Override
    public void showDigitValid() {
        // Same paired-icon scheme, using the toggle icons.
        binding.toggleIconOne.setVisibility(View.VISIBLE);
        binding.toggleIconTwo.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showDigitInvalid() {
        binding.toggleIconOne.setVisibility(View.INVISIBLE);
        binding.toggleIconTwo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoginSuccess() {
        // Resolves the success string and hands it to CustomTabsLauncher.openCustomTab.
        String message = getString(StringIds.loginSuccessMessage);
        CustomTabsLauncher.openCustomTab(this, message);
    }

    @Override
    public void showLoginForm() {
        // The three rows show only while the password field has text. When it is empty they are
        // GONE and take no space.
        if (!TextUtils.isEmpty(binding.emailField.getText().toString())) {
            binding.checkoutContainer.setVisibility(View.VISIBLE);
            binding.rowOne.setVisibility(View.VISIBLE);
            binding.rowTwo.setVisibility(View.VISIBLE);
        } else {
            binding.checkoutContainer.setVisibility(View.GONE);
            binding.rowOne.setVisibility(View.GONE);
            binding.rowTwo.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmailInvalid() {
        // The error colours go on searchField and footerRow is shown; showEmailValid reverses
        // both.
        binding.searchField.setPrimaryColor(ContextCompat.getColor(this, ColorIds.fieldError));
        binding.searchField.setFloatingLabelTextColor(ContextCompat.getColor(this, ColorIds.fieldError));
        binding.searchField.setUnderlineColor(ContextCompat.getColor(this, ColorIds.fieldError));
        binding.footerRow.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPasswordInvalid() {
        binding.emailField.setFloatingLabelTextColor(ContextCompat.getColor(this, ColorIds.fieldError));
        binding.emailField.setPrimaryColor(ContextCompat.getColor(this, ColorIds.fieldError));
        binding.emailField.setUnderlineColor(ContextCompat.getColor(this, ColorIds.fieldError));
    }

    @Override
    public void clearLoginForm() {
        // Resets the user-name styling only when that field is empty; a non-empty field keeps its
        // current state.
        if (TextUtils.isEmpty(binding.searchField.getText().toString())) {
            showEmailValid();
        }
    }

    @Override
    public void disableLogin() {
        binding.actionButton.setEnabled(false);
    }

    @Override
    public void enableLogin() {
        binding.actionButton.setEnabled(true);
    }

    @Override
    public void openCompleteSignUp(boolean isFacebookLogin) {
        Bundle bundle = new Bundle();
        // The extras keys are plain strings and must match, character for character, what
        // CompleteSignUpActivity reads. The values are the user name, the password and the flag.
        bundle.putString("CompleteSignUpActivity.User_Email", binding.searchField.getText().toString());
        bundle.putString("completeSignUpActivity.User_Password", binding.emailField.getText().toString());
        bundle.putBoolean("NewOrderActivity.User_IsFacebookLogin", isFacebookLogin);
        ActivityNavigator.startActivityWithExtras(this, CompleteSignUpActivity.class, bundle);
    }

    @Override
    public void showProgress() {
        // Only adjusts the soft input through AppHelper; the loading dialog is handled by the next
        // two methods.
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
    protected boolean shouldShowBackButton() {
        return true;
    }

    @Override
    public void showLoginError(Exception exception) {
        // The localized message may be null.
        String errorMessage = exception.getLocalizedMessage();

        String message;
        // Only an exact match on this text uses the generic error string. Any other message,
        // including null (equals on the literal returns false), goes through
        // AppUtils.getErrorMessage.
        if("Unexpected Http Error".equals(errorMessage)){
            message = getString(StringIds.genericErrorMessage);
        }else {
             message = AppUtils.getErrorMessage(exception);
        }

        AppHelper.showAlertWithTitle(this, message, getString(StringIds.errorTitle));
    }

    @Override
    public void onSignUpSuccess() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be inflated before anything below touches its views.
        binding = CheckoutFormBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setToolbarTitle(getString(StringIds.loginTitle));

        // The presenter is created before the watchers are added; it is attached to the view only
        // later, in onStart.
        presenter = new LogInPresenter();

        LogInTextWatcher textWatcher = new LogInTextWatcher();
        binding.searchField.addTextChangedListener(textWatcher);
        binding.emailField.addTextChangedListener(textWatcher);

        // Clears focus from the user-name field after layout setup.
        binding.searchField.clearFocus();

        binding.actionButton.setOnClickListener(this::onSubmitClicked);
        binding.titleText.setOnClickListener(this::onForgotPasswordClicked);
        binding.closeButton.setOnClickListener(this::onTogglePasswordClicked);
        // The version string is formatted with two arguments taken as they stand.
        binding.messageText.setText(
                getString(
                        StringIds.versionInfo,
                        "25.1.0",
                        30003450
                )
        );
    }

    private void onSubmitClicked(View view) {
        submitLogin();
    }

    private void onForgotPasswordClicked(View view) {
        requestPasswordReset();
    }

    private void onTogglePasswordClicked(View view) {
        togglePasswordVisibility();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The view is attached before resetFields and onCredentialsChanged, so the presenter has a
        // view to call back during them.
        presenter.attachView(this);
        presenter.resetFields();

        String username = binding.searchField.getText().toString();
        String password = binding.emailField.getText().toString();

        // Re-validates only when both fields already hold text, for example when returning to the
        // screen with a filled form. If either is empty, no validation call is made.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            presenter.onCredentialsChanged(username, password);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Detaches on every stop, pairing with the attach in onStart.
        presenter.detachView();
    }

    @Override
    protected BaseActivity.ToolbarType getTransitionStyle() {
        // Selects the BTT toolbar transition from BaseActivity.
        return BaseActivity.ToolbarType.BTT;
    }

    @Override
    public void resetState() {
        // Adds nothing to the base reset.
        super.resetState();
    }

    @Override
    public void showMigrationPrompt(MigrationUser migrationUser) {
        CompleteMigrationActivity.start(this, migrationUser);
    }

    /**
     * Wired to titleText in onCreate; it forwards to presenter.onLoginComplete.
     */
    public void requestPasswordReset() {
        presenter.onLoginComplete();
    }

    public void submitLogin() {
        // Reads the field texts at click time. The store is null when the screen was opened
        // without extras.
        presenter.logIn(
                binding.searchField.getText().toString(),
                binding.emailField.getText().toString(),
                getStoreFromIntent(),
                sessionSource
        );
    }

    protected Store getStoreFromIntent() {
        // Extras are read through ActivityNavigator, the same helper used to start activities with
        // extras.
        Bundle enterExtras = ActivityNavigator.getExtras(this);
        if (enterExtras != null) {
            // Unwraps the Parceler-wrapped Store stored under the store-selection key.
            return (Store) Parcels.unwrap(enterExtras.getParcelable(StoreSelectionFragment.selectedStoreKey));
        }

        return null;
    }

    public void togglePasswordVisibility() {
        if (passwordVisible) {
            // Hides the text: the input type goes back to a plain password, and the button shows
            // the hidden icon and description.
            binding.emailField.setInputType(
                    InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD
            );

            binding.closeButton.setImageDrawable(
                    getResources().getDrawable(DrawableIds.passwordHiddenIcon)
            );
            binding.closeButton.setContentDescription(
                    getResources().getString(StringIds.hidePasswordDescription)
            );

            // Puts the cursor back at the end of the text, since changing the input type can move
            // it.
            binding.emailField.setSelection(binding.emailField.getText().length());
            passwordVisible = false;
        } else {
            // Shows the text. TYPE_TEXT_VARIATION_PASSWORD is 0x80 and
            // TYPE_TEXT_VARIATION_VISIBLE_PASSWORD is 0x90. Their OR is 0x90, so the effective
            // variation is the visible password.
            binding.emailField.setInputType(
                    InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD |
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            );

            binding.closeButton.setImageDrawable(
                    getResources().getDrawable(DrawableIds.passwordShownIcon)
            );
            binding.closeButton.setContentDescription(
                    getResources().getString(StringIds.showPasswordDescription)
            );

            binding.emailField.setSelection(binding.emailField.getText().length());
            passwordVisible = true;
        }
    }
}
