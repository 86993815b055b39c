package app.onboarding;

/** Told which onboarding page is showing. */
public interface OnBoardingFragmentListener {
    void onPageSelected(int position);
}
