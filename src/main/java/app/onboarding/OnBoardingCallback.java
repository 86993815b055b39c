/*
 * Callbacks for an onboarding screen: navigation clicks, page changes, lifecycle, retry, and
 * attaching a fragment listener.
 */
package app.onboarding;

public interface OnBoardingCallback {
    void onBackClicked();
    void onNextClicked();
    void onFinishClicked();
    void onSkipClicked();
    void onStart();
    void onStop();
    void onPageChanged();
    void onDestroy();
    void onRetry();
    void setFragmentListener(OnBoardingFragmentListener fragmentListener);
}
