/*
 * Listens to a ViewPager and passes each selected page index to an OnBoardingFragmentListener.
 * Scroll progress is only logged at debug level.
 */
package app.onboarding;

import androidx.viewpager.widget.ViewPager;

import logging.Logger;

public class OnBoardingPageListener extends ViewPager.SimpleOnPageChangeListener {

    private OnBoardingFragmentListener callback;

    public OnBoardingPageListener(OnBoardingFragmentListener listener) {
        this.callback = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        Logger.debug("OnBoardingPagerListener | onPageScrolled | position -> " + Integer.toString(position) + "; position offset -> " + Float.toString(positionOffset));
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // The listener given to the constructor must be non-null, or each page selection throws.
        callback.onPageSelected(position);
    }
}
