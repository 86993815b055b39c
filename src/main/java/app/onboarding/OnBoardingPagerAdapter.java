/*
 * Feeds a ViewPager its fragments from a list the caller supplies, where position i gives the i-th
 * element.
 */
package app.onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class OnBoardingPagerAdapter extends FragmentStatePagerAdapter {

    private List fragments;

    public OnBoardingPagerAdapter(FragmentManager fm, List fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // An empty list gives null, and a position outside the list throws
        // IndexOutOfBoundsException.
        if (!fragments.isEmpty()) {
            return (Fragment) fragments.get(position);
        }

        return null;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
