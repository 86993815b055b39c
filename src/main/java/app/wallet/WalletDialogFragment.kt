/*
 * Shows the wallet as a full-screen dialog with two header tabs over a ViewPager2. Page 0 is the
 * check-in card, and each later page is one reward, with tab 1 standing for all reward pages. Tab
 * taps move the pager, and page changes select the matching tab while tabSwitching is set, so tab
 * analytics skip those changes made in code. Wallet data from WalletViewModel fills the adapter,
 * the rewards tab count and its badge. It also scrolls once to a pending reward's page. The
 * setters for fromCheckIn and pendingReward must be called before the view is created, and user
 * actions are forwarded to the host activity when it implements WalletListener.
 */
package app.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.seltatix.apps.stock.views.rewards.LoyaltyRewardAndNewsItem
import com.seltatix.apps.stock.views.wallet.WalletViewModel
import app.analytics2.AnalyticsTracker
import app.di.DimenIds
import app.di.StringIds
import app.di.ColorIds
import app.ui.binding.TabbedPagerBinding
import app.ui.binding.ImageTextBinding
import app.models.RewardRedeemedDialogFragment
import app.util3.FullScreenHelper
import app.rewards.WalletData
import ui.helpers.SpacingItemDecoration
import kotlin.math.abs

class WalletDialogFragment : BaseWalletFragment() {

    private var binding: TabbedPagerBinding? = null
    /**
     * Throws if read before onCreateView assigns binding.
     */
    private val b get() = binding!!

    /**
     * Set only around tab.select() in onPageSelected, or through setTabSwitching. While it is set,
     * logTabEvent returns early.
     */
    private var tabSwitching = false
    /**
     * Read in onViewCreated for the analytics name and in onWalletLoaded for the scroll target. It
     * is cleared after the first load so later wallet updates don't scroll again.
     */
    private var pendingReward: LoyaltyReward? = null
    private var fromCheckIn: Boolean = false
    private var selectedPage: Int = -1

    private val viewModel: WalletViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style must be set before the dialog is created, which is why this call is in
        // onCreate.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            ColorIds.walletDialogStyle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the framework attaches the returned root itself.
        binding = TabbedPagerBinding.inflate(
            layoutInflater,
            container,
            false
        )
        return b.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before observeWallet, because onWalletLoaded casts the pager's adapter to
        // WalletAdapter and reads tab 1, and setupViews creates both.
        setupViews()
        observeWallet()

        // The dialog is null when the fragment is not shown as a dialog, and then no fullscreen
        // layout is applied.
        dialog?.let {
            FullScreenHelper.applyFullscreenLayout(it)
        }

        selectedPage = 0

        // fromCheckIn is read only here, so setFromCheckIn has no effect after the view exists. If
        // no pending reward was set, null is passed as the event name.
        if (fromCheckIn) {
            AnalyticsTracker.instance.logRewardEvent(pendingReward?.name, "in-store")
            RewardRedeemedDialogFragment()
                .show(childFragmentManager, null)
        }
    }

    private fun setupViews() {
        setupTabs()
        setupPager()

        b.toolbar.setNavigationOnClickListener {
            onCloseClicked(it)
        }
    }

    private fun onCloseClicked(it: View?) {
        AnalyticsTracker.instance.logCloseWallet()
        dismiss()
    }

    private fun setupTabs() {
        // TabLayout selects the first tab it receives, before the listener below is registered, so
        // only the rewards tab gets the unselected colour explicitly.
        b.tabLayout.addTab(
            b.tabLayout.newTab().apply {
                val tabBinding = ImageTextBinding.inflate(layoutInflater, this.parent, false)
                tabBinding.textView.text = getString(StringIds.walletCheckInTab)
                customView = tabBinding.root
            }
        )

        b.tabLayout.addTab(
            b.tabLayout.newTab().apply {
                val tabBinding = ImageTextBinding.inflate(layoutInflater, this.parent, false)
                // The count starts at 0 until onWalletLoaded writes the real reward count.
                tabBinding.textView.text = getString(StringIds.walletRewardsTab, 0)
                customView = tabBinding.root
                tabBinding.textView.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.tabUnselectedText))
            }
        )

        b.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.let {
                    val tabBinding = ImageTextBinding.bind(it)
                    tabBinding.textView.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.tabSelectedText))
                }
                // Tab 1 targets page 1, the first reward, only from the check-in page. The checks
                // skip setCurrentItem when the pager is already on a page of that tab.
                if (tab.position == 1 && b.viewPager.currentItem < 1) {
                    b.viewPager.setCurrentItem(1)
                } else if (tab.position == 0 && b.viewPager.currentItem != 0) {
                    b.viewPager.setCurrentItem(0)
                }
                logTabEvent(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let {
                    val tabBinding = ImageTextBinding.bind(it)
                    tabBinding.textView.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.tabUnselectedText))
                }
            }

            // Tapping the tab that is already selected logs its view event again.
            override fun onTabReselected(tab: TabLayout.Tab) {
                logTabEvent(tab)
            }

            private fun logTabEvent(tab: TabLayout.Tab) {
                if (isTabSwitching()) return
                if (tab.position == 0) {
                    AnalyticsTracker.instance.logViewWalletScanTab()
                } else if (tab.position == 1) {
                    AnalyticsTracker.instance.logViewWalletRewardsTab()
                }
            }
        })
    }

    private fun setupPager() {
        // The card callbacks are wrapped so that check-in and browse-rewards actions also dismiss
        // the dialog. Every action is forwarded to the activity through getListener.
        val pagerListener = object : WalletListener {
            override fun onCheckInAction() = dismissFromPager()
            override fun onRewardsActionClicked() {
                dismiss()
                getListener()?.onRewardsActionClicked()
            }
            override fun onAddValueClicked() {
                getListener()?.onAddValueClicked()
            }
            override fun onRewardSelected(reward: LoyaltyRewardAndNewsItem) {
                getListener()?.onRewardSelected(reward)
            }
        }

        b.viewPager.adapter = WalletAdapter(pagerListener)
        // One page is kept laid out on each side, so the transformer has neighbours to pull into
        // view.
        b.viewPager.offscreenPageLimit = 1

        val pageMargin = b.viewPager.resources.getDimension(DimenIds.walletPageOffset)
        val pageItemSpacing = b.viewPager.resources.getDimension(DimenIds.walletPageSpacing)
        val offsetPx = pageMargin + pageItemSpacing
        // Pulls neighbouring pages into view and shrinks/fades them with distance from the centre.
        b.viewPager.setPageTransformer { page: View, position: Float ->
            page.translationX = -offsetPx * position
            // For example, position 0 gives scale 1 and alpha 1, position 0.5 gives 0.875 and 0.8,
            // and position 1 gives 0.75 and 0.6.
            page.scaleY = 1 - 0.25f * abs(position)
            page.alpha = 0.6f + 0.4f * (1 - abs(position))
        }

        val spacing = b.viewPager.resources.getDimensionPixelSize(DimenIds.walletPageSpacing)
        val space = SpacingItemDecoration(spacing, spacing)
        b.viewPager.addItemDecoration(space)

        // Furthest page reached so far. A swipe is logged only on a new maximum, so visiting pages
        // 1, 2, 1, 3 logs 1, 2 and 3.
        var maxPage = -1
        b.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Page 0 is the check-in page; every later page is a reward.
                b.tabLayout.getTabAt(if (position > 0) 1 else 0)?.let { tab ->
                    tabSwitching = true
                    tab.select()
                    tabSwitching = false
                }

                if (position == 0) {
                    b.bottomButton.apply {
                        visibility = View.VISIBLE
                        text = getString(StringIds.walletCheckInButton)
                        setOnClickListener { dismissFromPager() }
                    }
                } else {
                    val wallet = viewModel.wallet.value
                    val rewards = wallet?.first?.rewards.orEmpty()
                    // The button is hidden while no wallet has loaded or the wallet has no
                    // rewards.
                    b.bottomButton.visibility = if (wallet == null || rewards.isEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    b.bottomButton.text = getString(StringIds.walletRewardsButton)
                    b.bottomButton.setOnClickListener {
                        AnalyticsTracker.instance.logBrowseRewardsWallet()
                        dismiss()
                        getListener()?.onRewardsActionClicked()
                    }
                }

                if (position > 0) {
                    // The reward index is the page number minus one, so page 3 selects reward 2.
                    viewModel.setPage(position - 1)
                    if (position > maxPage) {
                        maxPage = position
                        AnalyticsTracker.instance.logSwipeWallet(position)
                    }
                }
            }
        })

        // With an empty configure callback, the mediator only gives pageIndicator one tab per
        // pager page and keeps it in step with the pager.
        TabLayoutMediator(b.pageIndicator, b.viewPager) {
                _, _ ->

        }.attach()
    }

    private fun observeWallet() {
        viewModel.wallet.observe(this, ::onWalletLoaded)
    }

    /**
     * pair.first carries the rewards for the adapter and tab count, and pair.second decides
     * whether the rewards tab image is shown.
     */
    private fun onWalletLoaded(pair: Pair<WalletData, Boolean>) {
        val adapter = b.viewPager.adapter as WalletAdapter
        adapter.setWalletData(pair.first)

        b.tabLayout.getTabAt(1)?.let { tab ->
            tab.customView?.let {
                val tabBinding = ImageTextBinding.bind(it)
                tabBinding.textView.text = getString(StringIds.walletRewardsTab, pair.first.rewards.size)
                tabBinding.imageView.visibility = if (pair.second) View.VISIBLE else View.GONE
            }
        }

        val redeemee = pendingReward ?: return
        // indexOfFirst returns -1 when no item matches, so idx + 1 becomes 0 and the pager lands
        // on the check-in page. A match at index 2 gives page 3.
        val idx = pair.first.rewards.indexOfFirst { (it as? LoyaltyRewardAndNewsItem)?.rewardItem == redeemee }
        // The page change is posted 500 ms after the adapter receives the new data.
        b.viewPager.postDelayed({
            b.viewPager.setCurrentItem(idx + 1)
        }, 500)
        pendingReward = null
    }

    private fun dismissFromPager() {
        // The activity is notified before the dialog dismisses itself.
        getListener()?.onCheckInAction()
        dismiss()
    }

    fun getListener(): WalletListener? {
        // This is null when the host activity does not implement WalletListener, and then every
        // forwarded action does nothing.
        return activity as? WalletListener
    }

    fun setTabSwitching(value: Boolean) {
        tabSwitching = value
    }

    fun setPendingReward(pendingReward: LoyaltyReward?) {
        this.pendingReward = pendingReward
    }

    fun setFromCheckIn(value: Boolean) {
        fromCheckIn = value
    }

    fun isTabSwitching(): Boolean {
        return tabSwitching
    }

    companion object {}
}
