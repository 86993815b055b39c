package auth;

/**
 * Callbacks shared by the sign-up and log-in screens, driven by their presenters.
 */
public interface AuthView {
    void showProgress();

    void hideProgress();

    void onSignUpSuccess();

    void onSignUpError(Exception e);

    void setInputsEnabled(boolean enabled);
}
