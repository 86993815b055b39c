/*
 * Everything LogInPresenter pushes to the login screen: valid or invalid field states, the length,
 * uppercase and digit rule indicators with their hints, login button enabling, the migration
 * prompt, errors and success. These are added to AuthView's progress and sign-up callbacks.
 */
package auth;

import com.seltatix.DrabeLioCoreSDK.Models.MigrationUser;

public interface LogInView extends AuthView {
    void showPasswordValid();

    void showPasswordInvalid();

    void showEmailValid();

    void showEmailInvalid();

    void showLoginForm();

    void showLoginError(Exception ex1);

    void hideLengthHint();

    void hideUppercaseHintValid();

    void hideUppercaseHint();

    void clearLoginForm();

    void showLengthValid();

    void showLengthInvalid();

    void showLengthHint();

    void showUppercaseValid();

    void showUppercaseInvalid();

    void showUppercaseHint();

    void showDigitValid();

    void showDigitInvalid();

    void showDigitHint();

    void enableLogin();

    void disableLogin();

    void showMigrationPrompt(MigrationUser user);

    void dismissProgress();

    void onLoginSuccess();
}
