/*
 * Screen callbacks the onboarding presenter invokes; setupPages hands over the listener through
 * which page changes reach the presenter.
 */
package app.onboarding;

/** The onboarding screen as {@link OnBoardingPresenter} drives it. */
public interface OnBoardingView {
    void setupPages(OnBoardingFragmentListener onBoardingFragmentListener);
    void onNextClicked();
    void onSkipClicked();
    void onBackClicked();
    void onFinishClicked();
    void onPageChanged();
    void onRetry();
    void hideShimmerText();
    void showLoadingDialog();
    void openAuthentication();
}
