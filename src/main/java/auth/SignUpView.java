/*
 * Screen operations that SignUpPresenter drives: field and rule indicators, name and age errors,
 * the birthday picker and text, submit button state and form reset. getViewAsActivity supplies the
 * Activity the dashboard opens from. It adds these to AuthView's progress and sign-up callbacks.
 */
package auth;

import android.app.Activity;

public interface SignUpView extends AuthView {
    void updateBirthday(int year, int month, int day);

    void showPasswordValid();

    void showPasswordInvalid();

    void showEmailValid();

    void showEmailInvalid();

    void showLengthInvalid();

    void showUppercaseInvalid();

    void showDigitInvalid();

    void showLastNameError();

    void showFirstNameError();

    void showUnderage();

    void hideUnderage();

    void showAgeConfirmed();

    void resetForm();

    void disableSubmitButton();

    void enableSubmitButton();

    void showFormInvalid();

    void clearErrors();

    void setBirthdayText(String value);

    void showLengthValid();

    void showUppercaseValid();

    void showDigitValid();

    Activity getViewAsActivity();

    void clearBirthday();

    void dismissProgress();
}
