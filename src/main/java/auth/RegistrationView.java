/*
 * Screen operations that RegistrationPresenter drives: age and validation feedback, birthday
 * display and picker, submit and loading state, and the outcome of registration.
 */
package auth;

public interface RegistrationView {
    void showException(Exception exception);

    void enableSubmit();

    void dismissError();

    void showValidationError();

    void clearBirthday();

    void showUnderage();

    void hideUnderage();

    void showAgeConfirmed();

    void hideLoading();

    void onRegistrationComplete();

    void setBirthdayText(String text);

    void updateBirthday(int year, int month, int day);

    void navigateToDashboard();

    void showSignUpSuccess();

    void clearErrors();

    void showLoading();
}
