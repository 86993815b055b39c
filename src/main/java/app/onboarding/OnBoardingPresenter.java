package app.onboarding;

import app.analytics2.AnalyticsTracker;

/**
 * Drives the onboarding pages. The last page is the welcome page (sign up / log in / guest): on it
 * the page dots, the skip text and the shimmer are hidden; on the others they show. Skipping goes
 * straight to the welcome screen.
 */
public class OnBoardingPresenter implements OnBoardingFragmentListener {

    /** The pages set up by the view: three tour pages and the welcome page. */
    static final int PAGE_COUNT = 4;

    private OnBoardingView view;
    private int currentPage;

    public OnBoardingPresenter() {
    }

    public void attachView(OnBoardingView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void start() {
        if (view != null) {
            view.setupPages(this);
        }
    }

    public int currentPage() {
        return currentPage;
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        AnalyticsTracker.getInstance().logViewOnboardingScreen(position + 1);
        if (view == null) {
            return;
        }
        if (position == PAGE_COUNT - 1) {
            view.onNextClicked();
            view.onBackClicked();
            view.hideShimmerText();
        } else {
            view.onSkipClicked();
            view.onFinishClicked();
            view.onRetry();
        }
    }

    /** Skips the rest of the tour to the welcome screen. */
    public void nextSlide() {
        if (view != null) {
            view.openAuthentication();
            view.onPageChanged();
        }
    }
}
