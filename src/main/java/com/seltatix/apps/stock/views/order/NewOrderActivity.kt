/*
 * Runs the order-start screen: a tabbed pager of menu pages, a handoff panel showing store,
 * fulfillment mode and distance, and a basket badge with its product count. The store comes from
 * the launch extras or from each non-null basket snapshot, and snapshots pass through
 * startCheckout, which rebinds the handoff panel, refreshes the delivery banner and shows or hides
 * the tabs. Tapping the badge asks the cart view model to confirm the store, and each state it
 * emits picks the next step. Store changes go through one result launcher, and broadcasts close
 * the screen once the basket is gone.
 */
package com.seltatix.apps.stock.views.order

import android.animation.Animator
import android.animation.AnimatorSet
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.DrabeLioCoreSDK.Models.DeliveryAddress
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.order.basket.BasketActivity
import com.seltatix.apps.stock.views.order.delivery.DeliverSelectStoreActivity
import com.seltatix.apps.stock.views.order.delivery.DeliveryBannerViewModel
import com.seltatix.apps.stock.views.order.delivery.DeliveryChangeDialog
import com.seltatix.apps.stock.views.order.menu.OrderMenuViewModel
import com.seltatix.apps.stock.views.order.product.productsearch.ProductSearchActivity
import com.seltatix.apps.stock.views.store.StoresActivity
import app.cart.HomeTabsAdapter
import app.cart.IdleState
import app.cart.ErrorState
import app.cart.SuccessState
import app.cart.StoreFoundResult
import app.cart.ProductsFoundResult
import app.cart.ProceedToCartContract
import app.basket.VoidCallback
import ui.dialog.BaseActivity
import ui.dialog.LoadingDialog
import ui.dialog.ToolkitDialog
import app.location.BroadcastUtils
import app.model.types.AppEvent
import app.model.types.FulfillmentType
import app.data.BasketManager
import app.data.UserSessionManager
import app.analytics2.AnalyticsTracker
import app.di.AnimIds
import app.di.DrawableIds
import app.di.ResourceIds
import app.di.StringIds
import app.di.StyleIds
import app.di.ViewIds
import app.menu.MenuSnapshot
import app.menu.RewardAppliedDialog
import app.menu.Callback
import org.parceler.Parcels
import app.rewards.RewardCatalog
import app.rewards2.AppliedRewardOffer
import app.ui.binding.BasketFragmentBinding
import app.util3.AppHelper
import app.util3.BasketOrderHelper
import app.util3.NetworkUtils
import app.util3.ScaleAnimations
import ui.helpers.ActivityNavigator
import delivery.ui.DeliveryAddressSheet
import app.navigation.StoreNavigationSource
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.launch

/**
 * Besides being the activity, it serves as the ProceedToCartContract handed to the pager adapter
 * and as a tab listener that restyles tab fonts for logged-in users.
 */
class NewOrderActivity : OrderBaseActivity(), ProceedToCartContract, TabLayout.OnTabSelectedListener {

    private lateinit var binding: BasketFragmentBinding
    /**
     * Set from the KEY_STORE extra in onCreate and again by every startCheckout call. Read by
     * product search, getStore and updateTabsForLicense, which does nothing while this is null.
     */
    private var selectedStore: Store? = null
    /**
     * Tab to select when tabs are first built. Read from KEY_TAB_INDEX, which defaults to 1 when
     * the extra is absent.
     */
    private var initialTabIndex: Int = 0
    /**
     * True only while setupTabs selects the initial tab from code, so the analytics listener skips
     * that selection.
     */
    private var initialTabSelecting: Boolean = false
    /**
     * Kept so that onPause can dismiss a reward dialog that is still attached.
     */
    private var rewardDialog: RewardAppliedDialog? = null

    private val deliveryBannerViewModel: DeliveryBannerViewModel by viewModels()
    private val proceedToCartViewModel: ProceedToCartViewModel by viewModels()
    private val orderMenuViewModel: OrderMenuViewModel by viewModels()

    // Leaves the screen when store selection was cancelled and there is still no basket.
    private val storesLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_CANCELED && BasketManager.getInstance().basket == null) {
            onBackPressed()
        }
    }

    /**
     * Registered for two events in onCreate and unregistered in onDestroy.
     */
    private val basketReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (AppEvent.BasketSubmitted.label == intent.action || AppEvent.BasketDeleted.label == intent.action) {
                // The screen closes only when no basket remains, so a broadcast that arrives after
                // a new basket was created leaves it open. isFinishing prevents a second finish
                // call.
                if (BasketManager.getInstance().basket == null && !isFinishing) {
                    finish()
                }
            }
        }
    }

    /**
     * Toggles contentLayout, the clickable banner that opens delivery store selection, and follows
     * showBanner from the delivery banner view model. Once the activity is destroyed or finishing,
     * updates are ignored.
     */
    private fun setProgressVisible(visible: Boolean) {
        if (isDestroyed || isFinishing) return
        binding.contentLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun registerBasketReceivers() {
        BroadcastUtils.register(DrabeLioApplication.getInstance(), basketReceiver, AppEvent.BasketDeleted)
        BroadcastUtils.register(DrabeLioApplication.getInstance(), basketReceiver, AppEvent.BasketSubmitted)
    }

    /**
     * Uses the live basket when there is one, so its store, mode and delivery address win over the
     * snapshot. With no basket, the snapshot's store is shown as Pickup with no address.
     */
    private fun applyCurrentBasket(snapshot: MenuSnapshot) {
        val basket = BasketManager.getInstance().basket
        val deliveryMode = if (basket != null) FulfillmentType.fromValue(basket.deliveryMode) else FulfillmentType.Pickup
        if (basket != null) {
            startCheckout(basket.store, deliveryMode!!, basket.deliveryAddress)
        } else {
            startCheckout(snapshot.store, deliveryMode!!, null)
        }
    }

    /**
     * Used only for logged-in users. Builds the three-page pager with labelled tabs, then applies
     * the initial tab index.
     */
    private fun setupTabs() {
        // Keeps two pages on each side of the current one alive, so all three pages stay built
        // while any one is shown.
        binding.pager.offscreenPageLimit = 2
        // The two callbacks let a page jump the pager to page 0 or page 1 with smooth scrolling.
        binding.pager.adapter = HomeTabsAdapter(
            this,
            this,
            { binding.pager.setCurrentItem(0, true) },
            { binding.pager.setCurrentItem(1, true) }
        )

        // Labels positions 0 to 2. Any other position gets an empty title.
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.setText(
                when (position) {
                    0 -> getString(StringIds.tabTitleFirst)
                    1 -> getString(StringIds.tabTitleSecond)
                    2 -> getString(StringIds.tabTitleThird)
                    else -> ""
                }
            )
        }.attach()

        // Analytics listener added after the mediator. Selections made by code while
        // initialTabSelecting is true are not logged.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (!isInitialTabSelecting()) updateSearchHint(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) {
                if (!isInitialTabSelecting()) updateSearchHint(tab)
            }
        })

        // Index 0 is already selected by default, so only other indexes need a select call. An
        // index with no tab is ignored. For example, a launch from openProductDetail carries no
        // tab index, so the default 1 selects the second tab without logging a menu click.
        if (initialTabIndex != 0) {
            binding.tabs.getTabAt(initialTabIndex)?.let { tab ->
                initialTabSelecting = true
                tab.select()
                initialTabSelecting = false
            }
        }
    }

    /**
     * Entrance for the badge when the count rises from zero. Fab, icon and title grow from 0 to
     * 1.2, 1.5 and 1.8 over 600 ms after a 300 ms delay, then settle back to 1 in 300 ms, about
     * 1200 ms in all.
     */
    private fun playFirstItemAnimation() {
        // Clears any view animation still attached to the three views before the new scale
        // animators start.
        binding.fab.clearAnimation()
        binding.icon.clearAnimation()
        binding.titleText.clearAnimation()

        val fadeInFabSX = ScaleAnimations.animateScaleX(binding.fab, 600, 0f, 1.2f)
        val fadeInFabSY = ScaleAnimations.animateScaleY(binding.fab, 600, 0f, 1.2f)
        val fadeInIconSX = ScaleAnimations.animateScaleX(binding.icon, 600, 0f, 1.5f)
        val fadeInIconSY = ScaleAnimations.animateScaleY(binding.icon, 600, 0f, 1.5f)
        val fadeInTextSX = ScaleAnimations.animateScaleX(binding.titleText, 600, 0f, 1.8f)
        val fadeInTextSY = ScaleAnimations.animateScaleY(binding.titleText, 600, 0f, 1.8f)
        val fadeInSet = AnimatorSet().apply {
            startDelay = 300
            playTogether(fadeInFabSX, fadeInFabSY, fadeInIconSX, fadeInIconSY, fadeInTextSX, fadeInTextSY)
        }

        val fadeOutFabSX = ScaleAnimations.animateScaleX(binding.fab, 300, 1.2f, 1f)
        val fadeOutFabSY = ScaleAnimations.animateScaleY(binding.fab, 300, 1.2f, 1f)
        val fadeOutIconSX = ScaleAnimations.animateScaleX(binding.icon, 300, 1.5f, 1f)
        val fadeOutIconSY = ScaleAnimations.animateScaleY(binding.icon, 300, 1.5f, 1f)
        val fadeOutTextSX = ScaleAnimations.animateScaleX(binding.titleText, 300, 1.8f, 1f)
        val fadeOutTextSY = ScaleAnimations.animateScaleY(binding.titleText, 300, 1.8f, 1f)
        val fadeOutSet = AnimatorSet().apply {
            playTogether(fadeOutFabSX, fadeOutFabSY, fadeOutIconSX, fadeOutIconSY, fadeOutTextSX, fadeOutTextSY)
        }

        // The grow set and the settle set run one after the other.
        AnimatorSet().apply {
            playSequentially(fadeInSet, fadeOutSet)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.fab.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    // The outer set has no delay of its own, so this fires as soon as start()
                    // runs. The container is revealed 600 ms later, partway through the grow
                    // phase.
                    binding.container.postDelayed({ binding.container.visibility = View.VISIBLE }, 600)
                }

                override fun onAnimationEnd(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            start()
        }
    }

    /**
     * Pulse for a rise from a non-zero count: the same scale peaks as the entrance, but starting
     * at 1 with a 300 ms grow, about 900 ms in all. The container is not touched here because
     * clearCart shows it right away.
     */
    private fun playCountBumpAnimation() {
        binding.fab.clearAnimation()
        binding.icon.clearAnimation()
        binding.titleText.clearAnimation()

        val fadeInFabSX = ScaleAnimations.animateScaleX(binding.fab, 300, 1f, 1.2f)
        val fadeInFabSY = ScaleAnimations.animateScaleY(binding.fab, 300, 1f, 1.2f)
        val fadeInIconSX = ScaleAnimations.animateScaleX(binding.icon, 300, 1f, 1.5f)
        val fadeInIconSY = ScaleAnimations.animateScaleY(binding.icon, 300, 1f, 1.5f)
        val fadeInTextSX = ScaleAnimations.animateScaleX(binding.titleText, 300, 1f, 1.8f)
        val fadeInTextSY = ScaleAnimations.animateScaleY(binding.titleText, 300, 1f, 1.8f)
        val fadeInSet = AnimatorSet().apply {
            startDelay = 300
            playTogether(fadeInFabSX, fadeInFabSY, fadeInIconSX, fadeInIconSY, fadeInTextSX, fadeInTextSY)
        }

        val fadeOutFabSX = ScaleAnimations.animateScaleX(binding.fab, 300, 1.2f, 1f)
        val fadeOutFabSY = ScaleAnimations.animateScaleY(binding.fab, 300, 1.2f, 1f)
        val fadeOutIconSX = ScaleAnimations.animateScaleX(binding.icon, 300, 1.5f, 1f)
        val fadeOutIconSY = ScaleAnimations.animateScaleY(binding.icon, 300, 1.5f, 1f)
        val fadeOutTextSX = ScaleAnimations.animateScaleX(binding.titleText, 300, 1.8f, 1f)
        val fadeOutTextSY = ScaleAnimations.animateScaleY(binding.titleText, 300, 1.8f, 1f)
        val fadeOutSet = AnimatorSet().apply {
            playTogether(fadeOutFabSX, fadeOutFabSY, fadeOutIconSX, fadeOutIconSY, fadeOutTextSX, fadeOutTextSY)
        }

        AnimatorSet().apply {
            playSequentially(fadeInSet, fadeOutSet)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.fab.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                }

                override fun onAnimationEnd(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            start()
        }
    }

    /**
     * Hides the tabs and disables pager swiping when the store is a licensed partner or the user
     * is not logged in. In that case the first tab is forced so the pager does not stay on a
     * hidden page.
     */
    private fun updateTabsForLicense() {
        val store = selectedStore ?: return
        val shouldHideTabs = store.isStoreLicensedPartner || !isLicensedUser()
        binding.tabs.visibility = if (shouldHideTabs) View.GONE else View.VISIBLE
        binding.pager.isUserInputEnabled = !shouldHideTabs
        if (shouldHideTabs) {
            binding.tabs.getTabAt(0)?.select()
        }
    }

    private fun openProductSearch(store: Store) {
        ProductSearchActivity.start(this, store)
    }

    /**
     * Names the basket products in one message. The plural form is chosen by the product count, so
     * two products "A" and "B" give the plural string with "A, B". The confirm button opens the
     * store picker. Cancel adds the products to the basket through the cart view model.
     */
    private fun showProductNamesDialog(products: List<BasketProduct>) {
        val joinedNames = products.joinToString(", ") { it.name }
        // getQuantityString is given the count to choose the plural form and the joined names as
        // its format argument.
        val dialogMessage = resources.getQuantityString(StyleIds.productNamesMessage, products.size, joinedNames)

        ToolkitDialog.show(
            supportFragmentManager,
            ToolkitDialog.Arguments(
                headerText = "",
                messageText = dialogMessage,
                primaryCtaText = getString(StringIds.confirmButton),
                secondaryCtaText = getString(StringIds.cancelButton),
                showCloseButton = true
            ),
            ToolkitDialog.ActionCallbacks(
                onPrimaryCtaClick = {
                    it.dismiss()
                    storesLauncher.launch(
                        StoresActivity.createIntent(
                            this,
                            true,
                            FulfillmentType.Unknown,
                            true,
                            false,
                            StoreNavigationSource.NewOrder
                        )
                    )
                },
                onSecondaryCtaClick = {
                    it.dismiss()
                    proceedToCartViewModel.addProductsToBasket(products)
                }
            )
        )
    }

    /**
     * Tells the user the named store is unavailable. Confirm opens the store picker through the
     * shared launcher, so cancelling that picker with no basket leaves this screen.
     */
    private fun showStoreUnavailableDialog(store: Store) {
        ToolkitDialog.show(
            supportFragmentManager,
            ToolkitDialog.Arguments(
                headerText = "",
                messageText = getString(StringIds.storeUnavailableMessage, store.name),
                primaryCtaText = getString(StringIds.confirmButton),
                showCloseButton = true
            ),
            ToolkitDialog.ActionCallbacks(
                onPrimaryCtaClick = {
                    it.dismiss()
                    storesLauncher.launch(
                        StoresActivity.createIntent(
                            this,
                            true,
                            FulfillmentType.Unknown,
                            true,
                            false,
                            StoreNavigationSource.NewOrder
                        )
                    )
                },
                onSecondaryCtaClick = {
                    it.dismiss()
                }
            )
        )
    }

    /**
     * A null basket makes the comparison with 0 false, so only an existing basket with zero
     * products is cleared.
     */
    private fun clearEmptyBasket() {
        if (currentBasket()?.totalProductsCount == 0) {
            BasketManager.getInstance().clear()
        }
    }

    /**
     * Safe call on getInstance, so a null manager also yields a null basket.
     */
    private fun currentBasket() = BasketManager.getInstance()?.basket

    /**
     * Logged-in state stands for the licensed user check here, and it decides tab setup and back
     * navigation.
     */
    private fun isLicensedUser(): Boolean = UserSessionManager.getInstance().isLoggedIn

    private fun observeViewModels() {
        // Each emission wraps a state that is handled when take() returns it. A null from take()
        // is ignored. IdleState leads to submitOrder, ErrorState to the basket screen, the two
        // result states to dialogs, and SuccessState to a badge refresh.
        proceedToCartViewModel.cartStateLiveData.observe(this) { event ->
            val state = event.take() ?: return@observe
            when (state) {
                is IdleState -> submitOrder()
                is ErrorState -> BasketActivity.start(this)
                is ProductsFoundResult -> showProductNamesDialog(state.products)
                is StoreFoundResult -> showStoreUnavailableDialog(state.store)
                is SuccessState -> clearCart()
            }
        }
        // Both view models drive the single shared LoadingDialog with show and hide calls.
        orderMenuViewModel.getLoading().observe(this) { loading ->
            if (loading) {
                LoadingDialog.show(this)
            } else {
                LoadingDialog.hide()
            }
        }

        proceedToCartViewModel.loadingStateLiveData.observe(this) { loading ->
            if (loading) {
                LoadingDialog.show(this)
            } else {
                LoadingDialog.hide()
            }
        }

        // repeatOnLifecycle collects only while the activity is at least STARTED. Collection stops
        // below STARTED and starts again on return, so snapshots update the handoff panel only
        // while the screen is visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                orderMenuViewModel.basketFlow.collect { snapshot ->
                    if (snapshot != null) {
                        applyCurrentBasket(snapshot)
                        showCartPanels()
                    }
                }
            }
        }
    }

    /**
     * Order matters: the binding must exist before any view work, and receivers are registered
     * before the network check. When offline, the screen finishes early without listeners or
     * observers, and onDestroy still unregisters the receivers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BasketFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        if (intent.hasExtra(KEY_STORE)) {
            selectedStore = Parcels.unwrap(intent.getParcelableExtra(KEY_STORE))
        }
        // Callers using open or openWithOptions always put 0 or 1. Only launches without the extra
        // fall back to 1.
        initialTabIndex = intent.getIntExtra(KEY_TAB_INDEX, 1)

        registerBasketReceivers()
        binding.toolbar.setNavigationIcon(DrawableIds.toolbarNavigationIcon)

        if (!NetworkUtils.isNetworkConnected(this)) {
            AppHelper.showWirelessSettingsDialog(this)
            finish()
            return
        }

        // The handoff panel's action has two outcomes. With no basket, or one in the default
        // delivery mode, it shows DeliveryChangeDialog. Otherwise it opens the store picker. The
        // location change is logged before either choice.
        binding.handoffView.listener = (object : VoidCallback {
            override fun invoke() {
                if (!NetworkUtils.isNetworkConnected(this@NewOrderActivity)) {
                    AppHelper.showWirelessSettingsDialog(this@NewOrderActivity)
                    return
                }
                val basket = BasketManager.getInstance().basket
                AnalyticsTracker.getInstance().logChangeLocation(basket)
                if (basket == null || basket.getDeliveryMode() == BasketOrderHelper.defaultDeliveryMode) {
                    DeliveryChangeDialog.start(this@NewOrderActivity)
                } else {
                    storesLauncher.launch(
                        StoresActivity.createIntent(
                            this@NewOrderActivity,
                            true,
                            FulfillmentType.Unknown,
                            true,
                            false,
                            StoreNavigationSource.NewOrder
                        )
                    )
                }
            }
        })

        binding.contentLayout.setOnClickListener {
            AnalyticsTracker.getInstance().logHandoffSelect()
            DeliverSelectStoreActivity.start(this, BasketOrderHelper.OrderEntryPoint.OrderHome)
        }

        // Logged-in users get the full tab setup: this activity listens for font changes and the
        // first tab gets the primary font before setupTabs runs. Others get the same adapter with
        // no tab labels and the tab strip hidden.
        if (isLicensedUser()) {
            binding.tabs.addOnTabSelectedListener(this)
            AppHelper.setTabFonts(
                binding.tabs,
                0,
                ViewIds.tabFontPrimary,
                ViewIds.tabFontSecondary
            )
            setupTabs()
        } else {
            binding.pager.adapter = HomeTabsAdapter(
                this,
                this,
                { binding.pager.setCurrentItem(0, true) },
                { binding.pager.setCurrentItem(1, true) }
            )
            binding.tabs.visibility = View.GONE
        }

        // The completed-order engagement is tracked only when the launcher set this flag.
        if (intent.getBooleanExtra(KEY_TRACK_ORDER_COMPLETE, false)) {
            AnalyticsTracker.getInstance().engageOrderComplete()
        }

        deliveryBannerViewModel.showBanner.observe(this) { showBanner ->
            setProgressVisible(showBanner)
        }

        observeViewModels()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(AnimIds.orderMenu, menu)
        return true
    }

    /**
     * Search is handled only when a store is known. Without one, the item falls through to the
     * base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ResourceIds.actionSearch) {
            selectedStore?.let {
                openProductSearch(it)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Any existing basket switches the toolbar to RTLEONLY. Otherwise the base class chooses.
     */
    override fun getAnimationType(): BaseActivity.ToolbarType {
        return if (currentBasket() != null) BaseActivity.ToolbarType.RTLEONLY else super.getAnimationType()
    }

    override fun getStore(): Store? = selectedStore

    override fun onDestroy() {
        super.onDestroy()
        BroadcastUtils.unregister(DrabeLioApplication.getInstance(), basketReceiver)
    }

    /**
     * setIntent makes the reward, note and cart id getters read the new extras. The badge is
     * refreshed for the current basket.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        clearCart()
    }

    /**
     * The isAdded check skips a dialog that was created but never attached or has already been
     * removed.
     */
    override fun onPause() {
        super.onPause()
        rewardDialog?.takeIf { it.isAdded }?.dismiss()
    }

    /**
     * Refreshes the badge each time the screen returns, since the basket may have changed on
     * another screen.
     */
    override fun onResume() {
        super.onResume()
        clearCart()
    }

    /**
     * Handles two request codes only with RESULT_OK. The first returns to the first tab. The
     * second reads two boolean flags from the result, and the first true flag wins. If neither
     * flag is set, nothing happens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 7077 && resultCode == RESULT_OK) {
            selectFirstTab()
        } else if (requestCode == 8889 && resultCode == RESULT_OK) {
            when {
                data!!.getBooleanExtra("KEY_CHANGE_ADDRESS", false) -> {
                    DeliverSelectStoreActivity.start(
                        this,
                        BasketOrderHelper.OrderEntryPoint.OrderHome
                    )
                }

                data.getBooleanExtra("KEY_SWITCH_TO_PICKUP", false) -> {
                    storesLauncher.launch(
                        StoresActivity.createIntent(
                            this,
                            true,
                            FulfillmentType.Unknown,
                            true,
                            false,
                            StoreNavigationSource.NewOrder
                        )
                    )
                }
            }
        }
    }

    /**
     * The empty basket is cleared and the selected store reset before leaving. Logged-in users are
     * sent to the dashboard in a new task with the hold-order flag turned off. Others get the
     * default back behaviour. The store launcher callback also comes here when a picker is
     * cancelled with no basket.
     */
    override fun onBackPressed() {
        clearEmptyBasket()
        orderMenuViewModel.clearSelectedStore()
        if (isLicensedUser()) {
            orderMenuViewModel.setHoldOrder(false)
            ActivityNavigator.launchNewTask(this, DashboardActivity::class.java)
        } else {
            super.onBackPressed()
        }
    }

    override fun selectFirstTab() {
        binding.tabs.getTabAt(0)?.select()
    }

    override fun showCartPanels() {
        binding.handoffView.visibility = View.VISIBLE
        binding.divider.visibility = View.VISIBLE
    }

    fun isInitialTabSelecting(): Boolean = initialTabSelecting

    fun updateSearchHint(tab: TabLayout.Tab?) {
        val title = when (tab?.position) {
            0 -> getString(StringIds.tabTitleFirst)
            1 -> getString(StringIds.tabTitleSecond)
            2 -> getString(StringIds.tabTitleThird)
            else -> ""
        }
        AnalyticsTracker.getInstance().logMenuClick(title)
    }

    /**
     * Sets selectedStore first because updateTabsForLicense reads it at the end. The distance text
     * is built from the basket's store and the view model's location, and it is null when either
     * is missing. The banner is refreshed for the same store and mode shown in the handoff panel.
     */
    override fun startCheckout(
        store: Store,
        deliveryMode: FulfillmentType,
        address: DeliveryAddress?
    ) {
        selectedStore = store
        val location = orderMenuViewModel.location
        val basket = currentBasket()
        val distance = if (location != null && basket?.store != null) {
            getString(StringIds.milesAwayFormat, basket.store.milesToLocation(location))
        } else {
            null
        }
        binding.handoffView.bindHandoff(store, deliveryMode, address, distance)
        deliveryBannerViewModel.refreshBanner(store, deliveryMode)
        updateTabsForLicense()
    }

    /**
     * Called on IdleState. A basket in the default delivery mode gets the address sheet. Any other
     * case gets the store options dialog. Both are added with commitAllowingStateLoss, so a
     * transaction committed after state is saved can be lost if the activity is restored.
     */
    override fun submitOrder() {
        if (currentBasket() != null && currentBasket()?.getDeliveryMode() == BasketOrderHelper.defaultDeliveryMode) {
            val sheet = DeliveryAddressSheet.newInstance(object : DeliveryAddressSheet.Listener {
                override fun onPrimaryAction() {
                    // Confirms the store on the live basket before opening the basket screen.
                    BasketManager.getInstance().basket!!.isStoreConfirmed = true
                    BasketActivity.start(this@NewOrderActivity)
                }

                // Goes back to delivery store selection, marked as entered from the basket.
                override fun onSecondaryAction() {
                    DeliverSelectStoreActivity.start(
                        this@NewOrderActivity,
                        BasketOrderHelper.OrderEntryPoint.Basket
                    )
                }
            })
            supportFragmentManager.beginTransaction().add(sheet, null).commitAllowingStateLoss()
            return
        }

        // Option one confirms the store and opens the basket. Option two opens the store picker
        // for choosing a store, with the header shown and the store list not limited to nearby
        // ones.
        supportFragmentManager.beginTransaction().add(
            StoreOptionsDialogFragment.newInstance(
                getStore()!!.name,
                object : StoreOptionsDialogFragment.StoreOptionsListener {
                    override fun onOptionOneSelected() {
                        currentBasket()!!.isStoreConfirmed = true
                        BasketActivity.start(this@NewOrderActivity)
                    }

                    override fun onOptionTwoSelected() {
                        proceedWithOrder(
                            true,
                            FulfillmentType.Unknown,
                            true,
                            false,
                            false
                        )
                    }
                }
            ),
            null
        ).commitAllowingStateLoss()
    }

    /**
     * The network check comes first. When offline, nothing is confirmed and no picker opens. The
     * basket is marked store-confirmed before the picker launches, and fromBasket only changes the
     * navigation source passed along.
     */
    override fun proceedWithOrder(
        selectingStore: Boolean,
        deliveryMode: FulfillmentType,
        showHeader: Boolean,
        nearbyOnly: Boolean,
        fromBasket: Boolean
    ) {
        if (!NetworkUtils.isNetworkConnected(this)) {
            AppHelper.showWirelessSettingsDialog(this)
            return
        }
        currentBasket()?.isStoreConfirmed = true
        storesLauncher.launch(
            StoresActivity.createIntent(
                this,
                selectingStore,
                deliveryMode,
                showHeader,
                nearbyOnly,
                if (fromBasket) StoreNavigationSource.Basket else StoreNavigationSource.NewOrder
            )
        )
    }

    /**
     * Refreshes the basket badge by comparing the count shown in titleText with the basket's
     * count. Text "0" with 3 products plays the entrance. Text "2" with 3 products plays the pulse
     * and shows the container at once. Text "3" with 3 products plays nothing. A zero count or no
     * basket hides the badge.
     */
    override fun clearCart() {
        currentBasket()?.let { basket ->
            if (basket.totalProductsCount > 0) {
                val previousCount = binding.titleText.text.toString().toInt()
                if (previousCount < basket.totalProductsCount) {
                    if (previousCount == 0) {
                        playFirstItemAnimation()
                    } else {
                        playCountBumpAnimation()
                        binding.container.visibility = View.VISIBLE
                    }
                }
                // The click handler is set again on every refresh. Each tap checks the network and
                // then asks the cart view model to confirm the store, which leads back to the
                // state observer.
                binding.container.setOnClickListener {
                    if (!NetworkUtils.isNetworkConnected(this)) {
                        AppHelper.showWirelessSettingsDialog(this)
                        return@setOnClickListener
                    }
                    proceedToCartViewModel.confirmStore()
                }
                // The new count is written after the comparison, so the next refresh compares
                // against this value.
                binding.titleText.text = currentBasket()!!.totalProductsCount.toString()
            } else {
                binding.titleText.text = "0"
                binding.container.visibility = View.GONE
            }
        } ?: run {
            binding.container.visibility = View.GONE
        }
    }

    /**
     * The reward travels as a Parceler wrapper and is unwrapped on every call, so it follows the
     * current intent.
     */
    override fun getLoyaltyReward(): LoyaltyReward? {
        return if (intent.hasExtra(KEY_REWARD)) {
            Parcels.unwrap(intent.getParcelableExtra(KEY_REWARD))
        } else {
            null
        }
    }

    /**
     * Returns the category id extra as the note. It is null when the launcher passed no category.
     */
    override fun getCartNote(): String? {
        return if (intent.hasExtra(KEY_CATEGORY_ID)) {
            intent.getStringExtra(KEY_CATEGORY_ID)
        } else {
            null
        }
    }

    /**
     * On success, the dialog title depends on whether the offer is a reward or a coupon. The
     * dialog is kept in rewardDialog, and its completion clears an empty basket before opening the
     * dashboard. Failures show an alert.
     */
    override fun handleResult(reward: AppliedRewardOffer) {
        if (reward.isLoyaltySuccess) {
            val title = if (reward.type == RewardCatalog.RewardType.Reward) {
                getString(StringIds.rewardAppliedTitle)
            } else {
                getString(StringIds.couponAppliedTitle)
            }
            rewardDialog = RewardAppliedDialog.Factory.create(
                title,
                object : Callback {
                    override fun onComplete() {
                        clearEmptyBasket()
                        startActivity(DashboardActivity.createIntent(this@NewOrderActivity, true))
                    }
                }
            )
            rewardDialog?.show(supportFragmentManager, null)
        } else {
            AppHelper.showAlert(this, getString(StringIds.rewardErrorMessage))
        }
    }

    /**
     * Registered only for logged-in users. Gives the selected tab the primary font and the others
     * the secondary font. Reselecting reapplies the fonts.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        val index = tab.position
        AppHelper.setTabFonts(
            binding.tabs,
            index,
            ViewIds.tabFontPrimary,
            ViewIds.tabFontSecondary
        )
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) {
        onTabSelected(tab)
    }

    /**
     * Returns -1 when the launch had no product detail id.
     */
    override fun getCartId(): Long {
        return intent.getLongExtra(KEY_PRODUCT_DETAIL, -1)
    }

    companion object {
        /**
         * Keys are prefixed with the class name so they stay separate from other screens' extras.
         */
        private const val KEY_STORE = "NewOrderActivity.KEY_STORE"
        private const val KEY_PRODUCT_DETAIL = "NewOrderActivity.KEY_PRODUCT_DETAIL"
        private const val KEY_REWARD = "NewOrderActivity.KEY_REWARD"
        private const val KEY_TAB_INDEX = "NewOrderActivity.KEY_TAB_INDEX"
        private const val KEY_CATEGORY_ID = "NewOrderActivity.KEY_CATEGORY_ID"
        private const val KEY_TRACK_ORDER_COMPLETE = "NewOrderActivity.KEY_TRACK_ORDER_COMPLETE"

        /**
         * Passes only the store, so the tab index is 0 and no reward or category is set.
         */
        fun open(activity: Activity, store: Store? = null) {
            openWithOptions(activity, store = store)
        }

        /**
         * Each optional value is added only when non-null. The tab index is always written, 1 for
         * the rewards tab and 0 otherwise. Store and reward are wrapped with Parceler, which
         * matches how onCreate and getLoyaltyReward unwrap them.
         */
        fun openWithOptions(
            activity: Activity,
            store: Store? = null,
            reward: LoyaltyReward? = null,
            showRewardsTab: Boolean = false,
            categoryId: String? = null
        ) {
            val args = Bundle()
            store?.let { args.putParcelable(KEY_STORE, Parcels.wrap(it)) }
            reward?.let { args.putParcelable(KEY_REWARD, Parcels.wrap(it)) }
            categoryId?.let { args.putString(KEY_CATEGORY_ID, it) }
            if (showRewardsTab) {
                args.putInt(KEY_TAB_INDEX, 1)
            } else {
                args.putInt(KEY_TAB_INDEX, 0)
            }
            ActivityNavigator.launch(activity, NewOrderActivity::class.java, args)
        }

        /**
         * Carries only the product detail id. With no tab index or store extra, onCreate selects
         * tab 1 and starts with no store.
         */
        fun openProductDetail(activity: Activity, productDetailId: Long) {
            val args = Bundle()
            args.putLong(KEY_PRODUCT_DETAIL, productDetailId)
            ActivityNavigator.launch(activity, NewOrderActivity::class.java, args)
        }
    }
}
