/*
 * Builds a menu screen of account, support and link entries for the signed-in user, and signs the
 * user out on request. onCreate inflates the binding, wires every row and the two-column grid of
 * link tiles in setUpViews, then observes the view model to tint an icon. Most entries first check
 * connectivity and show the wireless settings dialog instead of opening anything when offline; the
 * rest open activities through ActivityNavigator or pages through CustomTabsLauncher. Logout runs
 * through a confirmation dialog, then a background task that clears session, orders and rewards,
 * and finally restarts at the authentication screen.
 */
package com.seltatix.apps.stock.views.more

import app.analytics2.AnalyticsTracker
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils
import com.seltatix.apps.stock.views.auth.AuthenticationActivity
import com.seltatix.apps.stock.views.dashboard.DashboardViewModel
import com.seltatix.apps.stock.views.giftcards.managecards.ManagePaymentMethodActivity
import com.seltatix.apps.stock.views.profile.AccountSettingsActivity
import com.seltatix.apps.stock.views.profile.NotificationPreferencesActivity
import com.seltatix.apps.stock.views.profile.TransactionHistoryActivity
import app.data.UserSessionManager
import app.ui.binding.DetailScreenBinding2
import ui.helpers.ActivityNavigator
import ui.helpers.DialogUtils
import ui.helpers.DimensionUtils
import app.morelinks.LinkType
import app.morelinks.MoreLinkData
import app.morelinks.MoreLinksAdapter
import app.morelinks.MoreLinksListener
import app.di.ColorIds
import app.di.DrawableIds
import app.di.StringIds
import app.rewards.RewardCatalog
import ui.dialog.BaseActivity.ToolbarType
import ui.dialog.LoadingDialog
import app.util3.AppHelper
import app.util3.CustomTabsLauncher
import app.util3.GridSpacingItemDecoration
import app.util3.NetworkUtils

class MoreActivity : MoreBaseActivity() {

    /**
     * Created lazily and scoped to this activity, so the first access in observeViewModel creates
     * it and logout later reuses the same instance.
     */
    private val viewModel: DashboardViewModel by viewModels()
    /**
     * Assigned in onCreate before setUpViews and observeViewModel read it; any earlier access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DetailScreenBinding2

    override fun getLayoutDirection(): ToolbarType = ToolbarType.LTR


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DetailScreenBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        setUpViews()
        observeViewModel()
    }

    /**
     * Runs on every resume, so the greeting follows whichever user is current when the screen
     * comes back; with no current user the title is left as it was.
     */
    override fun onResume() {
        super.onResume()

        UserSessionManager.getInstance().currentUser?.let { user ->
            val welcomeMessage = String.format(getString(StringIds.welcomeFormat), user.firstName)
            setToolbarTitle(welcomeMessage)
        }
    }

    /**
     * Must be assigned before logout runs, because the background task calls refresh on it.
     */
    lateinit var rewardRepository: RewardCatalog

    private fun openTransactionHistory() {
        // Connectivity gate repeated by most handlers: offline means the wireless settings dialog
        // is shown and nothing is opened.
        if (!NetworkUtils.isNetworkConnected(this)) {
            AppHelper.showWirelessSettingsDialog(this)
            return
        }
        openScreen(TransactionHistoryActivity::class.java)
    }

    private fun setUpViews() {
        // Signed-out users get the account-only rows and the logout button hidden; their listeners
        // are still attached below, but gone views receive no clicks.
        val hideUI: Boolean = !UserSessionManager.getInstance().isLoggedIn()
        if (hideUI) {
            binding.subtitleText.visibility = View.GONE
            binding.footerText.visibility = View.GONE
            binding.quantityText.visibility = View.GONE
            binding.emptyText.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            binding.checkoutButton.visibility = View.GONE
        }
        // Fills the version label from the string resource with the fixed name and number passed
        // here.
        binding.hintText.text = getString(StringIds.versionLabel, "25.1.0", 30003450)
        binding.footerText.setOnClickListener { openProfile() }
        binding.quantityText.setOnClickListener { openNotificationPreferences() }
        binding.emptyText.setOnClickListener { openPaymentMethods() }
        binding.titleText.setOnClickListener { openTransactionHistory() }
        binding.totalText.setOnClickListener { openFaq() }
        binding.summaryText.setOnClickListener { openPrivacyPolicy() }
        binding.headerBinding.apply {
            emailRow.setOnClickListener { sendEmail() }
            webPageRow.setOnClickListener { openWebPage() }
            contactRow.setOnClickListener { openContactSupport() }
        }
        binding.checkoutButton.setOnClickListener {
            confirmLogout()
        }
        // The listener only forwards the tapped link type to onLinkSelected, which owns the
        // routing.
        val adapter = MoreLinksAdapter(object : MoreLinksListener {
            override fun onMoreLinkClick(linkType: LinkType) {
                this@MoreActivity.onLinkSelected(linkType)
            }
        })
        binding.itemsList.adapter = adapter
        // Six entries fill the two-column grid as three rows of tiles.
        adapter.setItems(
            listOf(
                MoreLinkData(LinkType.GiftCard, DrawableIds.giftCardIcon, StringIds.giftCardLabel),
                MoreLinkData(LinkType.BeanSubscription, DrawableIds.beanSubscriptionIcon, StringIds.beanSubscriptionLabel),
                MoreLinkData(LinkType.OnlineExclusives, DrawableIds.onlineExclusivesIcon, StringIds.onlineExclusivesLabel),
                MoreLinkData(LinkType.BrewGuides, DrawableIds.brewGuidesIcon, StringIds.brewGuidesLabel),
                MoreLinkData(LinkType.Blog, DrawableIds.blogIcon, StringIds.blogLabel),
                MoreLinkData(LinkType.AboutUs, DrawableIds.aboutUsIcon, StringIds.aboutUsLabel)
            )
        )
        binding.itemsList.apply {
            this.adapter = adapter
            // The decoration is given the same column count, 2, as the layout manager, so both
            // must change together if the grid changes.
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(GridSpacingItemDecoration(2, DimensionUtils.dpToPx(7), false))
        }
    }

    /**
     * Routes each tile to its handler; any LinkType without a branch falls into else and does
     * nothing, so a new type needs a branch here to react to taps.
     */
    fun onLinkSelected(linkType: LinkType) {
        when (linkType) {
            LinkType.BeanSubscription -> openAccountSettings()
            LinkType.GiftCard -> openGiftCards()
            LinkType.OnlineExclusives -> openOnlineExclusives()
            LinkType.BrewGuides -> openBrewGuides()
            LinkType.AboutUs -> openAboutUs()
            LinkType.Blog -> openBlog()
            else -> {}
        }
    }

    private fun openAccountSettings() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            AppHelper.showWirelessSettingsDialog(this)
            return
        }
        val tracker = AnalyticsTracker.getInstance()
        tracker.logViewBeanSubscription("Account Settings")
        CustomTabsLauncher.openSocialPage(this)
    }


    private fun openAboutUs() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            AppHelper.showWirelessSettingsDialog(this)
            return
        }
        CustomTabsLauncher.openAboutPage(this)
    }

    private fun openBlog() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            AppHelper.showWirelessSettingsDialog(this)
            return
        }
        CustomTabsLauncher.openLicensesPage(this)
    }

    private fun openBrewGuides() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            AppHelper.showWirelessSettingsDialog(this)
            return
        }
        CustomTabsLauncher.openRatingsPage(this)
    }

    /**
     * This and the other header-row actions (web page, contact) open without the connectivity
     * check the other handlers use.
     */
    private fun sendEmail() {
        val email = resources.getString(StringIds.emailSubject)
        val subject = resources.getString(StringIds.emailBody)
        ActivityNavigator.composeEmail(this, email, subject)
    }

    private fun openNotificationPreferences() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            AppHelper.showWirelessSettingsDialog(this)
            return;
        }
        openScreen(NotificationPreferencesActivity::class.java);
    }


    private fun openFaq() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            AppHelper.showWirelessSettingsDialog(this)
            return
        }
        CustomTabsLauncher.openContactPage(this)
    }


    private fun openWebPage() {
        val url = resources.getString(StringIds.websiteUrl)
        ActivityNavigator.openWebPage(this, url)
    }

    /**
     * Confirm ignores the dialog arguments and starts logout; cancel only dismisses, leaving the
     * session untouched.
     */
    private fun confirmLogout() {
        showConfirmationDialog(
            this,
            onConfirm = { _, _ -> logout() },
            onCancel = { dialog, _ -> dialog.dismiss() }
        )
    }

    private fun openOnlineExclusives() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            AppHelper.showWirelessSettingsDialog(this)
            return
        }
        CustomTabsLauncher.openSettingsPage(this)
    }

    private fun logout() {
        // Shown before the work starts and dismissed only in the completion block, so the user
        // sees progress for the whole sign-out.
        LoadingDialog.show(this)

        // Run background task
        BackgroundTaskUtils.execute(
            {
                AppHelper.logOut()
                viewModel.clearOrders()
                viewModel.refreshOrdersAndStore()
                viewModel.setCartOpen()
                rewardRepository.refresh()
            },
            {
                // Navigation is handed to dismissAndRun so it happens as part of dismissing the
                // loading dialog.
                LoadingDialog.dismissAndRun { navigateToAuthentication() }
            }
        )
    }

    private fun navigateToAuthentication() {
        val intent = Intent(this@MoreActivity, AuthenticationActivity::class.java)
        startActivity(intent)
        // Started before finishing, so the authentication screen becomes the entry point while
        // this activity and those beneath it with the same affinity are closed, and Back cannot
        // return to signed-in screens.
        ActivityCompat.finishAffinity(this@MoreActivity)
    }

    private fun openPaymentMethods() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            AppHelper.showWirelessSettingsDialog(this)
            return;
        }
        openScreen(ManagePaymentMethodActivity::class.java)
    }

    private fun openProfile() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            AppHelper.showWirelessSettingsDialog(this)
            return
        }
        openScreen(AccountSettingsActivity::class.java)
    }

    private fun openGiftCards() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            AppHelper.showWirelessSettingsDialog(this)
            return
        }
        CustomTabsLauncher.openWebsitePage(this)
    }

    private fun openPrivacyPolicy() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            AppHelper.showWirelessSettingsDialog(this)
            return
        }
        CustomTabsLauncher.openPrivacyPage(this)
    }

    private fun openContactSupport() {
        val email = resources.getString(StringIds.contactUrl)
        ActivityNavigator.openUrl(this, email)

    }

    /**
     * Accepts any class and leaves the actual launch to ActivityNavigator.
     */
    private fun openScreen(screen: Class<out Any>) {
        ActivityNavigator.navigateTo(this, screen)
    }

    private fun observeViewModel() {
        // Lifecycle-bound observation: updates arrive only while this activity is started and stop
        // on destroy; each emitted Boolean re-tints the icon.
        viewModel.storeValueLiveData.observe(this) { applyTintState(it) }
    }

    private fun applyTintState(tinted: Boolean) {
        // true selects the tinted colour, false the default; ColorStateList.valueOf applies that
        // one colour to every view state.
        val colorRes = if (tinted) ColorIds.iconTinted else ColorIds.iconDefault
        androidx.core.widget.ImageViewCompat.setImageTintList(
            binding.iconImage,
            ColorStateList.valueOf(ContextCompat.getColor(this, colorRes))
        )
    }

    /**
     * Builds the logout dialog with an empty message, the confirm and cancel labels from
     * resources, and the caller's two listeners.
     */
    private fun showConfirmationDialog(
        activity: Activity,
        onConfirm: DialogInterface.OnClickListener,
        onCancel: DialogInterface.OnClickListener
    ) {
        DialogUtils.showTwoButtonDialog(
            activity,
            activity.getString(StringIds.logoutTitle),
            "",
            activity.getString(StringIds.confirmLogoutButton),
            onConfirm,
            activity.getString(StringIds.cancelButton),
            onCancel,
            false
        )
    }
    /**
     * versionCode is private and nothing in this class reassigns it, so version always returns
     * 9075.
     */
    companion object {
        private var versionCode: Int = 9075

        val version: Int
            get() {
                return versionCode
            }
    }
}
