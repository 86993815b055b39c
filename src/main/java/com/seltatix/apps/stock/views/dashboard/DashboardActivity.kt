/*
 * Hosts the home and rewards tabs as fragments swapped by tag in one container, while the order,
 * pay and more items open other screens instead of switching tabs. DashboardViewModel feeds the
 * toolbar text, the reorder and reward-apply events, and the open-orders flow behind the order
 * status cards; onResume asks it to reload. Deep links from the start intent, from onNewIntent and
 * from handleDeepLinkUrl all go to one DeepLinkHandler. A geofence broadcast starts the in-store
 * takeover screen, whose result routes to the wallet, a new order or applying a reward.
 */
package com.seltatix.apps.stock.views.dashboard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingComponent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.data.BasketManager
import app.location.BroadcastUtils
import app.navigation2.DeepLinkHandler
import org.parceler.Parcels
import app.ui.binding.ActivityMainBinding
import app.ui.binding.HomeFragmentBinding
import app.rewards2.ReOrderStartOrder
import app.rewards2.RewardApplied
import app.util3.AppHelper
import navigation.RewardApplyFailed
import navigation.ReorderStoreClosed
import ui.helpers.DialogUtils
import app.util3.OneShot
import app.wallet.WalletDialogFragment
import app.wallet.WalletListener
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.seltatix.DrabeLioCoreSDK.Models.NewsItem
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrderStatus
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.egift.EGiftActivity
import com.seltatix.apps.stock.views.more.MoreActivity
import com.seltatix.apps.stock.views.order.NewOrderActivity
import com.seltatix.apps.stock.views.order.product.productlist.ProductListActivity
import com.seltatix.apps.stock.views.pay.AddValueActivity
import com.seltatix.apps.stock.views.pay.PayActivity
import com.seltatix.apps.stock.views.rewards.LoyaltyRewardAndNewsItem
import com.seltatix.apps.stock.views.rewards.catalog.RewardCatalogApplyListener
import com.seltatix.apps.stock.views.rewards.catalog.RewardDetailsFragment
import com.seltatix.apps.stock.views.store.StoresActivity
import com.seltatix.apps.stock.views.takeover.InStoreTakeOverActivity
import app.model.types.FulfillmentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.navigation.StoreNavigationSource
import ui.helpers.ActivityNavigator

/**
 * The signed-in home: the home and rewards tabs over a bottom navigation, the active order status
 * cards, the wallet, deep links handed over in the start intent, and the in-store takeover when the
 * member enters a store's geofence.
 */
class DashboardActivity : HiltDashboardActivity(), WalletListener, RewardCatalogApplyListener {

    /**
     * Obtained through viewModels(), so the same instance survives configuration changes of this
     * activity.
     */
    val dashboardViewModel: DashboardViewModel by viewModels()

    private lateinit var binding: ActivityMainBinding

    /**
     * True while the home tab is shown; order status cards are only updated then.
     */
    var isHomeSelected: Boolean = true
        /**
         * Only onNavItemSelected changes it; other classes can read it but not set it.
         */
        private set

    private val deepLinkHandler = DeepLinkHandler()

    /**
     * The pending store lookup started by a status card tap, kept so a later tap can remove it
     * before adding its own.
     */
    private var storeObserver: Observer<Store>? = null

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts; results other than RESULT_OK are dropped.
     */
    private val takeOverLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) onTakeOverResult(result.data)
        }

    /**
     * RadarTracker sends BRGeofenceEntered with the store id when the member enters a store; the
     * takeover promo for that store is shown.
     */
    private val geofenceReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The extra is read whatever its type and turned into a string, so a numeric or text
            // id both work; a missing or empty id launches nothing.
            val storeId = intent.extras?.get(GEOFENCE_STORE_ID)?.toString()
            if (!storeId.isNullOrEmpty()) {
                // Launched through takeOverLauncher so the choice made in the takeover comes back
                // to onTakeOverResult.
                takeOverLauncher.launch(InStoreTakeOverActivity.createIntent(this@DashboardActivity, storeId))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; setContentView attaches it afterwards.
        val root = layoutInflater.inflate(R.layout.activity_dashboard, null)
        binding = HomeFragmentBinding(object : DataBindingComponent {}, root)
        setContentView(root)

        // The Boolean returned by onNavItemSelected tells the bar whether to mark the tapped item
        // as selected.
        binding.bottomNav.setOnItemSelectedListener { item -> onNavItemSelected(item.itemId) }
        // Reselecting the rewards item scrolls it to the top; reselecting any other item does
        // nothing.
        binding.bottomNav.setOnItemReselectedListener { item ->
            if (item.itemId == R.id.nav_rewards) dashboardViewModel.scrollRewardsToTop()
        }
        // Greeting with the member's first name, and the points, in the toolbar
        dashboardViewModel.userData.observe(this) { user ->
            binding.subtitleText.text = getString(R.string.dashboard_greeting, user.userName)
        }
        // A null points value clears the label rather than showing the text with no number.
        dashboardViewModel.pointsLiveData.observe(this) { points ->
            binding.cartLabel.text = points?.let { getString(R.string.dashboard_points, it) } ?: ""
        }
        // The safe cast turns an event that is not a OneShot into null, which matches no branch,
        // so nothing happens.
        dashboardViewModel.reorderEvent.observe(this) { event ->
            when (val action = (event as? OneShot<*>)?.take()) {
                is ReOrderStartOrder -> NewOrderActivity.open(this, action.store)
                // A store not taking orders now: the closed-store alert that OrderStarter shows
                is ReorderStoreClosed -> DialogUtils.showTwoButtonDialog(this, getString(R.string.storeClosedMessage),
                    getString(R.string.storeClosedTitle, action.store.name), getString(R.string.storeClosedOkButton), null, null, null, true)
            }
        }
        // A reward applied for an order opens the order screen with it; a failure shows why.
        dashboardViewModel.rewardApplied.observe(this) { event ->
            when (val result = (event as? OneShot<*>)?.take()) {
                is RewardApplied -> NewOrderActivity.openWithOptions(this, reward = result.loyaltyReward)
                is RewardApplyFailed -> AppHelper.showError(this, result.error)
            }
        }
        // Store-status messages from the hub, logged with their restaurant id
        @Suppress("UNCHECKED_CAST")
        dashboardViewModel.orderStatusLiveData.observe(this, FunctionObserverAdapter(StatusEventLogger as (Any?) -> Unit))
        // Only on a fresh start; after recreation the fragment manager brings back the tab that
        // was shown.
        if (savedInstanceState == null) {
            showTab(DashboardHomeFragment(), HOME_TAG)
        }

        // Collected in lifecycleScope, so collection ends when the activity is destroyed.
        lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            (dashboardViewModel.ordersFlow as Flow<Map<*, RecentOrderStatus>>).collect(OpenOrdersCollector(this@DashboardActivity))
        }

        // Registered for the whole life of the activity, not just while resumed, and removed again
        // in onDestroy.
        BroadcastUtils.registerAction(this, geofenceReceiver, GEOFENCE_ENTERED)

        // Skipped after recreation so the link in the start intent is not handled a second time;
        // later links arrive through onNewIntent.
        if (savedInstanceState == null) {
            deepLinkHandler.handle(this, intent.extras)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest link, since the existing activity is
        // reused rather than recreated.
        setIntent(intent)
        deepLinkHandler.handle(this, intent.extras)
    }

    /**
     * The points, rewards and offers are loaded each time the dashboard comes to the front.
     */
    override fun onResume() {
        super.onResume()
        dashboardViewModel.reloadDashboard()
    }

    override fun onDestroy() {
        // Unregistered before super so no geofence broadcast reaches an activity being destroyed.
        BroadcastUtils.unregister(this, geofenceReceiver)
        super.onDestroy()
    }

    // region Bottom navigation

    private fun onNavItemSelected(itemId: Int): Boolean {
        // Home and rewards return true so the bar marks them selected; order, pay, more and
        // unknown ids return false, leaving the current tab highlighted while another screen or
        // the wallet opens.
        when (itemId) {
            R.id.nav_home -> {
                isHomeSelected = true
                // Reuses the fragment already registered under HOME_TAG when there is one, else
                // creates a new one.
                showTab(supportFragmentManager.findFragmentByTag(HOME_TAG) ?: DashboardHomeFragment(), HOME_TAG)
            }
            R.id.nav_rewards -> {
                isHomeSelected = false
                // Status cards are hidden on the rewards tab, in step with isHomeSelected being
                // false.
                hideSingleOrderStatus()
                hideMultipleOrderStatus()
                showTab(supportFragmentManager.findFragmentByTag(REWARDS_TAG) ?: DashboardRewardsFragment(), REWARDS_TAG)
            }
            R.id.nav_order -> {
                NewOrderActivity.open(this)
                return false
            }
            R.id.nav_pay -> {
                showWalletDefaults()
                return false
            }
            R.id.nav_more -> {
                openMoreScreen()
                return false
            }
            else -> return false
        }
        return true
    }

    private fun showTab(fragment: Fragment, tag: String) {
        // commitNow applies the swap at once, so a findFragmentByTag right after, as in
        // openRewardsTab, already finds the new fragment.
        supportFragmentManager.beginTransaction()
            .replace(binding.mainContainer.id, fragment, tag)
            .commitNow()
    }

    // endregion

    // region Screens reached from the dashboard and from deep links

    fun openPayScreen() {
        ActivityNavigator.navigate(this, PayActivity::class.java)
    }

    fun openMoreScreen() {
        ActivityNavigator.navigate(this, MoreActivity::class.java)
    }

    /**
     * Shows the rewards tab at the given page of the points dial.
     */
    fun openRewardsTab(tabIndex: Int) {
        // Setting selectedItemId runs the item listener, which shows the rewards fragment at once;
        // the safe cast then finds it, and skips the page change if it is missing.
        binding.bottomNav.selectedItemId = R.id.nav_rewards
        (supportFragmentManager.findFragmentByTag(REWARDS_TAG) as? DashboardRewardsFragment)?.onPageSelected(tabIndex)
    }

    fun startNewOrderWithStores() {
        StoresActivity.start(this, true, FulfillmentType.Unknown, true, false, StoreNavigationSource.NewOrder)
    }

    fun openNewOrderForStore(productId: Long) {
        NewOrderActivity.openProductDetail(this, productId)
    }

    /**
     * Opens the menu category with this id of the basket's store.
     */
    fun openCategory(categoryId: String?) {
        // Without a basket, or with a null or empty id, nothing opens.
        val basket = BasketManager.getInstance().basket ?: return
        if (categoryId.isNullOrEmpty()) return
        lifecycleScope.launch {
            CategoryLookupTask(basket, categoryId, this@DashboardActivity).invoke(this)
        }
    }

    fun openProductCategory(category: ProductCategory, storeName: String?) {
        ProductListActivity.start(this, category, storeName)
    }

    /**
     * Shows the details of the member's reward or offer with this id.
     */
    fun showRewardById(rewardId: String?) {
        if (rewardId.isNullOrEmpty()) return
        lifecycleScope.launch {
            // Runs in lifecycleScope so the lookup can suspend; when no reward matches, nothing is
            // shown.
            val item = dashboardViewModel.findReward(rewardId) ?: return@launch
            RewardDetailsFragment.newInstance(item).show(supportFragmentManager, "LoyaltyDescriptionFragmentTag")
        }
    }

    /**
     * eGift links open the eGift screen.
     */
    fun openBranchSession() {
        ActivityNavigator.navigate(this, EGiftActivity::class.java)
    }

    fun handleDeepLinkUrl(url: String) {
        // The last path segment becomes the link type, or the whole url when the path is empty; a
        // link whose path ends in /reward with ?id=42 gives type "reward" and id "42".
        val type = android.net.Uri.parse(url).lastPathSegment ?: url
        val data = Bundle()
        data.putString("type", type)
        android.net.Uri.parse(url).getQueryParameter("id")?.let { data.putString("id", it) }
        // Handed to the same handler as intent extras, so both routes share one set of link types.
        deepLinkHandler.handle(this, data)
    }

    /**
     * Opens the wallet on its check-in page.
     */
    fun showWalletDefaults() {
        WalletDialogFragment().show(supportFragmentManager, WALLET_TAG)
    }

    // endregion

    // region Order status cards

    fun showSingleOrderStatus(status: RecentOrderStatus) {
        binding.orderStatus.visibility = View.VISIBLE
        // Both callbacks end up opening the order screen for the status's store.
        binding.orderStatus.bind(status, ::onOrderItemsClick, ::onOrderStoreClick)
    }

    fun hideSingleOrderStatus() {
        binding.orderStatus.visibility = View.GONE
    }

    fun showOrderStatuses(statuses: List<RecentOrderStatus>) {
        binding.orderStatusMultiple.visibility = View.VISIBLE
        binding.orderStatusMultiple.showOrders(statuses, supportFragmentManager, ::onOrderStoreClick, ::onOrderItemsClick)
    }

    fun hideMultipleOrderStatus() {
        binding.orderStatusMultiple.visibility = View.GONE
    }

    /**
     * The status card names its store by id only: the store is looked up, then the order screen
     * opens for it.
     */
    private fun onOrderStoreClick(status: RecentOrderStatus) {
        // A store id that is missing or not a number ends the tap with nothing shown.
        val storeId = status.store?.storeId?.toLongOrNull() ?: return
        // Removing the earlier observer keeps only one lookup pending, so fast repeated taps open
        // the order screen once.
        storeObserver?.let { dashboardViewModel.storeLiveData.removeObserver(it) }
        val observer = object : Observer<Store> {
            override fun onChanged(value: Store) {
                // storeLiveData can carry other stores, so only the requested one is used; the
                // observer then removes itself so later values do not reopen the order screen.
                if (value.storeId != storeId) return
                dashboardViewModel.storeLiveData.removeObserver(this)
                storeObserver = null
                NewOrderActivity.open(this@DashboardActivity, value)
            }
        }
        storeObserver = observer
        // The observer is attached before fetchStore so a store posted straight away is not
        // missed.
        dashboardViewModel.storeLiveData.observe(this, observer)
        dashboardViewModel.fetchStore(storeId)
    }

    private fun onOrderItemsClick(status: RecentOrderStatus) {
        // Tapping the items does the same as tapping the store.
        onOrderStoreClick(status)
    }

    // endregion

    // region Wallet

    override fun onCheckInAction() {
        // Checking in from the wallet hides the single order status card.
        hideSingleOrderStatus()
    }

    override fun onRewardsActionClicked() {
        // Page 0 is the first page of the rewards tab.
        openRewardsTab(0)
    }

    override fun onAddValueClicked() {
        ActivityNavigator.navigate(this, AddValueActivity::class.java)
    }

    override fun onRewardSelected(reward: LoyaltyRewardAndNewsItem) {
        RewardDetailsFragment.newInstance(reward).show(supportFragmentManager, "LoyaltyDescriptionFragmentTag")
    }

    // endregion

    // region Reward details

    override fun applyReward(reward: LoyaltyReward, showConfirmation: Boolean) {
        // A new wallet dialog is shown each time, carrying the reward as pending and set as opened
        // from check-in.
        val wallet = WalletDialogFragment()
        wallet.setPendingReward(reward)
        wallet.setFromCheckIn(true)
        wallet.show(supportFragmentManager, WALLET_TAG)
    }

    override fun redeemReward(reward: LoyaltyReward) {
        dashboardViewModel.applyReward(reward, true)
    }

    override fun showNewsItem(newsItem: NewsItem) {
        RewardDetailsFragment.newInstance(LoyaltyRewardAndNewsItem(newsItem)).show(supportFragmentManager, "LoyaltyDescriptionFragmentTag")
    }

    // endregion

    private fun onTakeOverResult(data: Intent?) {
        data ?: return
        // Flags are checked in order, so if several are set the QR choice wins, then the mobile
        // order, then in store.
        when {
            data.getBooleanExtra(InStoreTakeOverActivity.QR_RESULT_KEY, false) -> showWalletDefaults()
            data.getBooleanExtra(InStoreTakeOverActivity.MOBILE_ORDER_KEY, false) -> {
                // Either the reward or the store may come back null; both are passed on as they
                // are.
                val reward = Parcels.unwrap<LoyaltyReward?>(data.getParcelableExtra(InStoreTakeOverActivity.MOBILE_REWARD_KEY))
                val store = Parcels.unwrap<Store?>(data.getParcelableExtra(InStoreTakeOverActivity.MOBILE_ORDER_STORE_KEY))
                NewOrderActivity.openWithOptions(this, store, reward)
            }
            data.getBooleanExtra(InStoreTakeOverActivity.IN_STORE_KEY, false) -> {
                val reward = Parcels.unwrap<LoyaltyReward?>(data.getParcelableExtra(InStoreTakeOverActivity.IN_STORE_REWARD_KEY))
                // With no reward, nothing happens; the purchase flag becomes applyReward's
                // showConfirmation argument.
                reward?.let { applyReward(it, data.getBooleanExtra(InStoreTakeOverActivity.IN_STORE_PURCHASE_KEY, false)) }
            }
        }
    }

    companion object {
        /**
         * Fixed tags let the same tab fragments be found again on tab switches and after
         * recreation.
         */
        private const val HOME_TAG = "DashboardHome"
        private const val REWARDS_TAG = "DashboardRewards"
        private const val WALLET_TAG = "Wallet"
        /**
         * Public so the sender of the geofence broadcast can use the same action and extra names.
         */
        const val GEOFENCE_ENTERED = "BRGeofenceEntered"
        const val GEOFENCE_STORE_ID = "storeId"

        /**
         * With clearTop, the dashboard already in the task comes to the front and the screens
         * above it close.
         */
        @JvmStatic
        fun createIntent(context: Context, clearTop: Boolean): Intent {
            val intent = Intent(context, DashboardActivity::class.java)
            // SINGLE_TOP together with CLEAR_TOP keeps the existing dashboard, which then receives
            // the intent in onNewIntent, instead of recreating it.
            if (clearTop) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            return intent
        }
    }
}
