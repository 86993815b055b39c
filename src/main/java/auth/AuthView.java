/*
 * Callbacks that presenters use to drive an auth screen's progress, success and error states.
 */
package auth;

public interface AuthView {
    void showProgress();

    void hideProgress();

    void onSignUpSuccess();

    default void onSignUpError(Exception e) {
    }

    default void openCompleteSignUp(boolean isFacebookLogin) {
    }
}
