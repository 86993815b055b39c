/*
 * Display operations that LoadingPresenter calls to toggle a progress indicator and a message.
 */
package auth;

public interface LoadingView {
    void showMessage(String value);
    void hideMessage();
    void showProgress();
    void hideProgress();
}
