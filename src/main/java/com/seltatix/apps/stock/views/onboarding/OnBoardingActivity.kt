/*
 * Runs the onboarding pager screen as the passive side of an OnBoardingPresenter. The presenter is
 * created in onCreate, attached and started in every onStart, and detached in onStop. Taps, slide
 * changes and the view interface callbacks go through the presenter, and the activity answers by
 * toggling views, showing a loading dialog, opening authentication or finishing. The current page
 * is kept in AppPreferences: onCreate resets it to 0, onPause stores the presenter's page, and
 * onResume jumps the pager back to it.
 */
package com.seltatix.apps.stock.views.onboarding

import app.analytics2.AnalyticsTracker
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.ui.binding.OnboardingBinding
import com.seltatix.apps.stock.views.auth.AuthenticationActivity
import com.seltatix.apps.stock.views.auth.AuthenticationFragment
import com.seltatix.apps.stock.views.generic.shimmer.ShimmerController
import app.ui.fragments.ContentFragment
import app.ui.fragments.DetailFragment
import app.ui.fragments.ListFragment
import ui.helpers.ActivityNavigator
import app.onboarding.OnBoardingView
import app.onboarding.OnBoardingFragmentListener
import app.onboarding.OnBoardingPageListener
import app.onboarding.OnBoardingPagerAdapter
import app.onboarding.OnBoardingPresenter
import app.di.AnimIds
import ui.dialog.BaseActivity
import ui.dialog.LoadingDialogFragment
import app.util3.AppPreferences

class OnBoardingActivity : BaseActivity(), OnBoardingView {

    /**
     * Created in onCreate. Lifecycle callbacks reach it through safe calls, so a null presenter
     * just skips the work.
     */
    private var presenter: OnBoardingPresenter? = null
    private var pagerAdapter: OnBoardingPagerAdapter? = null
    private var shimmer: ShimmerController? = null
    /**
     * Assigned in onCreate before any view is touched. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: OnboardingBinding

    override fun getTransitionMode() = ToolbarType.NONE

    override fun applyActivityTransition() {
        overridePendingTransition(AnimIds.enterAnimation, AnimIds.exitAnimation)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        binding = OnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setup slide banner animation out parameters
        slideBannerOut()

        presenter  = OnBoardingPresenter()
        shimmer = ShimmerController()

        // reset on-boarding page number
        AppPreferences.putInt("KEY_ON_BOARDING_SCREEN", 0)

        // The tour text and the second image both advance the slide through the presenter, not the
        // pager directly.
        binding.vt1Tour.setOnClickListener {
            skipToNextSlide()
        }

        binding.image2.setOnClickListener {
            skipToNextSlide()
        }

        AnalyticsTracker.getInstance().logViewOnboardingScreen(1)
    }

    override fun onPause() {
        super.onPause()

        shimmer?.stopShimmer()
        // The saved page survives only pause and resume of this instance, because a fresh onCreate
        // writes 0 over it.
        presenter?.let {
            val page = it.currentPage()
            AppPreferences.putInt("KEY_ON_BOARDING_SCREEN", page)
        }
    }

    override fun onResume() {
        super.onResume()

        shimmer?.startShimmer(binding.skipButton)

        val page: Int = AppPreferences.getInt("KEY_ON_BOARDING_SCREEN")

        // The jump is posted to run 100 ms later rather than applied at once. Passing false
        // switches pages without smooth scrolling.
        binding.viewpager.postDelayed(
                {
                    binding.viewpager.setCurrentItem(
                            page,
                            false
                    )
                },
                100
        )
    }

    override fun onStart() {
        super.onStart()
        // The view is attached and the presenter restarted on each onStart, and onStop detaches
        // it, so the presenter holds no view while the screen is stopped.
        presenter?.let {
            it.attachView(this)
            it.start()
        }
    }

    override fun onStop() {
        super.onStop()
        presenter?.detachView()
    }

    private fun slideBannerOut() {
        // Y moves from 0 to -0.6 of image1's own height. For a 200 px tall view, it is drawn 120
        // px higher.
        val animation: Animation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.6f
        )
        // Zero duration with fillAfter leaves the view at the end position immediately instead of
        // animating.
        animation.duration = 0
        animation.fillAfter = true
        binding.image1.animation = animation
    }

    override fun onNextClicked() {
        binding.tabDots.visibility = View.GONE
    }

    override fun onSkipClicked() {
        binding.tabDots.visibility = View.VISIBLE
    }

    /**
     * INVISIBLE hides the two slide-advancing tap targets but keeps their layout space.
     * onFinishClicked makes them visible again.
     */
    override fun onBackClicked() {
        binding.vt1Tour.visibility = View.INVISIBLE
        binding.image2.visibility = View.INVISIBLE
    }

    override fun onFinishClicked() {
        binding.vt1Tour.visibility = View.VISIBLE
        binding.image2.visibility = View.VISIBLE
    }

    /**
     * A page change reported here closes the activity.
     */
    override fun onPageChanged() {
        finish()
    }

    override fun showLoadingDialog() {
        // The dialog cannot be dismissed by back or outside taps. It is shown with a null tag, so
        // it cannot be found later by tag.
        val dialog: DialogFragment = LoadingDialogFragment()
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, null)
    }

    override fun openAuthentication() {
        val bundle = Bundle()
        // Lets AuthenticationActivity know it was opened from onboarding.
        bundle.putBoolean("isFromOnBoarding", true)
        ActivityNavigator.open(this, AuthenticationActivity::class.java, bundle)
    }

    fun skipToNextSlide() {
        presenter?.nextSlide()
    }

    override fun onRetry() {
        binding.skipButton.visibility = View.VISIBLE
    }

    override fun setupPages(onBoardingFragmentListener: OnBoardingFragmentListener) {
        // Insertion order fixes the page indices 0 to 3, which are the numbers stored under
        // KEY_ON_BOARDING_SCREEN.
        val pages: MutableList<Fragment> = ArrayList()

        pages.add(ContentFragment())
        pages.add(ListFragment())
        pages.add(DetailFragment())
        pages.add(AuthenticationFragment())
        pagerAdapter = OnBoardingPagerAdapter(supportFragmentManager, pages)

        binding.viewpager.adapter = pagerAdapter
        // A limit equal to the page count (4) keeps every page fragment alive while swiping.
        binding.viewpager.offscreenPageLimit = pages.size
        // Page changes go to a listener built around the presenter-supplied callback. The dot
        // indicator follows the same pager.
        val pageListener = OnBoardingPageListener(onBoardingFragmentListener)
        binding.viewpager.addOnPageChangeListener(pageListener)
        binding.tabDots.setViewPager(binding.viewpager)
    }

    /**
     * INVISIBLE keeps the skip button's space in the layout. onRetry shows it again.
     */
    override fun hideShimmerText() {
        binding.skipButton.visibility = View.INVISIBLE
    }
}
