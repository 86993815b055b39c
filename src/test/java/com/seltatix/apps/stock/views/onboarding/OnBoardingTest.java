/*
 * Drives the onboarding screen under Robolectric. It checks that the pager holds four pages with
 * the authentication fragment last, and that the page dots hide on that page and show again on an
 * earlier one. It also checks that the tour button starts the authentication screen flagged as
 * coming from onboarding.
 */
package com.seltatix.apps.stock.views.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.seltatix.apps.stock.AppTestRunner;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.auth.AuthenticationActivity;
import com.seltatix.apps.stock.views.auth.AuthenticationFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.onboarding.OnBoardingPagerAdapter;
import standin.StandIns;

/** J2: the onboarding pages, the dots hidden on the last (welcome) page, and the tour button to the welcome screen. */
@RunWith(AppTestRunner.class)
public class OnBoardingTest {

    @BeforeClass
    public static void servers() {
        // Starts the StandIns services once for the class, before any activity is built.
        StandIns.start();
    }

    @Test
    public void pagesLeadToTheWelcomeScreen() {
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        ViewPager pager = onboarding.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(((OnBoardingPagerAdapter) pager.getAdapter()).getItem(3) instanceof AuthenticationFragment);
        pager.setCurrentItem(3, false);
        // Paging without animation still delivers the page change through the main looper, so the
        // looper is idled before the dots' visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, onboarding.findViewById(R.id.tabDots).getVisibility());
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, onboarding.findViewById(R.id.tabDots).getVisibility());

        onboarding.findViewById(R.id.vt1Tour).performClick();
        // Pops the intent that the click started; a null here would mean no activity was started.
        Intent welcome = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), welcome.getComponent().getClassName());
        // Defaulting to false makes the check fail when the extra is missing.
        assertTrue(welcome.getBooleanExtra("isFromOnBoarding", false));
    }
}
