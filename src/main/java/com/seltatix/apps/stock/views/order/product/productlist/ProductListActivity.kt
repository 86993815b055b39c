/*
 * Shows the products of one category handed in through start(), with a horizontal strip of
 * disclaimers and a basket button that shows the product count. onCreate binds the layout and
 * fills the handoff header from the shared BasketManager basket. It then sets up both lists,
 * subscribes to three view models, registers a broadcast receiver and finally selects the
 * category, after which the title and products arrive through LiveData. Tapping the basket calls
 * ProceedToCartViewModel.confirmStore(). The resulting cart state picks between a store
 * confirmation dialog, an unavailable-items dialog, a store-changed dialog or opening the basket.
 * Several entry points check connectivity first and show the wireless settings dialog instead when
 * offline.
 */
package com.seltatix.apps.stock.views.order.product.productlist

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics2.AnalyticsTracker
import app.basket.VoidCallback
import app.basket2.DisclaimerAdapter
import app.cart.ErrorState
import app.cart.IdleState
import app.cart.ProductsFoundResult
import app.cart.StoreFoundResult
import app.cart.SuccessState
import app.data.BasketManager
import app.di.StringIds
import app.di.StyleIds
import app.location.BroadcastUtils
import app.model.types.AppEvent
import app.model.types.FulfillmentType
import app.navigation.StoreNavigationSource
import org.parceler.Parcels
import app.ui.binding.OrderBasketBinding2
import app.ui.product.NullProductListState
import app.ui.product.ProductAdapter
import app.util3.AppHelper
import app.util3.BasketOrderHelper
import app.util3.NetworkUtils
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.DrabeLioCoreSDK.Models.Disclaimer
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.order.ProceedToCartViewModel
import com.seltatix.apps.stock.views.order.StoreOptionsDialogFragment
import com.seltatix.apps.stock.views.order.basket.BasketActivity
import com.seltatix.apps.stock.views.order.delivery.DeliverSelectStoreActivity
import com.seltatix.apps.stock.views.order.delivery.DeliveryBannerViewModel
import com.seltatix.apps.stock.views.order.delivery.DeliveryChangeDialog
import com.seltatix.apps.stock.views.order.product.productdetails.ProductDetailsActivity
import com.seltatix.apps.stock.views.store.StoresActivity
import ui.dialog.LoadingDialog
import ui.dialog.ProductCallback
import ui.dialog.ToolkitDialog
import ui.helpers.ActivityNavigator

class ProductListActivity : ProductListBaseActivity() {
    /**
     * Assigned in onCreate; every show and update helper reads it, so none of them may run before
     * the layout is inflated.
     */
    private lateinit var binding: OrderBasketBinding2

    private val productListViewModel: ProductListViewModel by viewModels()
    private val deliveryBannerViewModel: DeliveryBannerViewModel by viewModels()
    private val proceedToCartViewModel: ProceedToCartViewModel by viewModels()

    /**
     * Driven by the showBanner flag through setLoadingState; GONE, not INVISIBLE, so the hidden
     * summary takes no layout space.
     */
    private fun setLoadingVisible(isVisible: Boolean) {
        binding.summaryLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun onCategoriesChanged(categories: List<Disclaimer>) {
        showCategories(categories)
    }

    private fun onUnavailableItems(items: List<BasketProduct>) {
        showUnavailableItemsDialog(items)
    }

    private fun onProductsChanged(products: List<Product>) {
        showProducts(products)
    }

    private fun onStoreChanged(store: Store) {
        showStoreChangedDialog(store)
    }

    private fun onTitleChanged(title: String?) {
        setToolbarTitle(title)
    }

    private fun onBasketUpdated(basket: Basket?) {
        updateBasketButton(basket)
    }

    /**
     * The button appears only for a non-null basket with at least one product, e.g. a count of 3
     * shows "3"; a null basket or a count of 0 hides it. The click listener is set again on each
     * visible update.
     */
    private fun updateBasketButton(basket: Basket?) {
        if (basket != null && basket.totalProductsCount > 0) {
            binding.container.visibility = View.VISIBLE
            binding.container.setOnClickListener { onBasketClick() }
            binding.title.text = basket.totalProductsCount.toString()
        } else {
            binding.container.visibility = View.GONE
        }
    }

    /**
     * When offline it returns before the view model is touched; otherwise the outcome of
     * confirmStore arrives later through cartStateLiveData, not as a return value.
     */
    private fun onBasketClick() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            AppHelper.showWirelessSettingsDialog(this)
            return
        }
        proceedToCartViewModel.confirmStore()
    }

    private fun onBasketChanged(basket: Basket?) {
        updateBasketButton(basket)
    }

    private fun onProductSelected(item: Product) {
        openProductDetails(item)
    }

    private fun onBasketLoaded(basket: Basket?) {
        onBasketChanged(basket)
    }

    /**
     * Navigation starts first, then the view is logged under the product's name.
     */
    private fun openProductDetails(product: Product) {
        ProductDetailsActivity.startCrossSell(this, product, false)
        AnalyticsTracker.getInstance().logViewProduct(product.productName)
    }

    /**
     * All three events go to the same receiver, which acts only on MenuUpdated; registration uses
     * the application instance rather than this activity.
     */
    private fun registerReceivers() {
        val drabeLioApplication = DrabeLioApplication.getInstance()
        BroadcastUtils.register(drabeLioApplication, menuUpdateReceiver, AppEvent.BasketStoreChanged)
        BroadcastUtils.register(drabeLioApplication, menuUpdateReceiver, AppEvent.BasketCreated)
        BroadcastUtils.register(drabeLioApplication, menuUpdateReceiver, AppEvent.MenuUpdated)
    }

    // Category handed over by start()
    private val productCategory: ProductCategory
        get() = Parcels.unwrap(
            ActivityNavigator.getExtras(this).getParcelable<Parcelable>("ProductListActivity.product_category")
        )

    /**
     * The category is wrapped with Parceler under the same key that the productCategory getter
     * unwraps, so the two keys must stay identical.
     */
    companion object Launcher {
        fun start(activity: Activity?, productCategory: ProductCategory, name: String?) {
            val bundle = Bundle().apply {
                putParcelable("ProductListActivity.product_category", Parcels.wrap(productCategory))
                putString("ProductListActivity.store_name", name)
            }
            ActivityNavigator.start(activity, ProductListActivity::class.java, bundle)
        }
    }

    /**
     * Handed to ProductAdapter; a tap on a row forwards that product to onProductSelected.
     */
    private val productClickHandler = ProductCallback<Product> { product ->
        onProductSelected(product)
    }

    /**
     * Products are shown in a vertical list and disclaimers in a horizontal strip. Both adapters
     * start empty and are filled later by showProducts and showCategories, whose safe casts
     * silently do nothing if the adapter type ever changes.
     */
    private fun setupRecyclerViews() {
        binding.itemList.apply {
            layoutManager = LinearLayoutManager(this@ProductListActivity)
            adapter = ProductAdapter(this@ProductListActivity, productClickHandler)
        }
        binding.list.apply {
            layoutManager = LinearLayoutManager(
                this@ProductListActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = DisclaimerAdapter()
        }
    }

    /**
     * With no basket it returns early and leaves the header unbound. A distance string is built
     * only when both the view model location and the basket store are known, otherwise null is
     * passed. The banner is refreshed with the same store and delivery mode.
     */
    private fun updateBasketHeader() {
        val basket = BasketManager.getInstance()?.basket ?: return
        val location = productListViewModel.location
        val store = basket.store
        val distance = if (location != null && store != null) {
            getString(StringIds.distanceMiles, store.milesToLocation(location))
        } else {
            null
        }
        binding.handoffView.bindHandoff(
            basket.store,
            basket.getDeliveryMode(),
            basket.deliveryAddress,
            distance
        )
        deliveryBannerViewModel.refreshBanner(basket.store, basket.getDeliveryMode())
    }

    private fun setLoadingState(isLoading: Boolean) {
        setLoadingVisible(isLoading)
    }

    private fun observeViewModels() {
        // The banner flag reaches summaryLayout visibility through setLoadingState and
        // setLoadingVisible.
        deliveryBannerViewModel.showBanner.observe(this, ::setLoadingState)
        // Each emission is unwrapped with take(), and the state's type selects the reaction; types
        // not listed fall through to the empty branch.
        proceedToCartViewModel.cartStateLiveData.observe(this) { handler ->
            when (val state = handler.take()) {
                is IdleState -> {
                    // An idle result here means the store still needs the user's confirmation.
                    onStoreConfirmRequired()
                }

                is SuccessState -> {
                    // Refreshes the button from the current shared basket rather than from the
                    // state object.
                    onBasketUpdated(BasketManager.getInstance().basket)
                }

                is ProductsFoundResult -> {
                    onUnavailableItems(state.products)
                }

                is StoreFoundResult -> {
                    onStoreChanged(state.store)
                }

                is ErrorState -> {
                    // An error still opens the basket screen.
                    openBasket()
                }

                else -> {}
            }
        }
        // True shows and false hides a LoadingDialog tied to this activity.
        proceedToCartViewModel.loadingStateLiveData.observe(this) {
            if (it)
                LoadingDialog.show(this@ProductListActivity)
            else
                LoadingDialog.hide()
        }
        // A null category is ignored; otherwise the title, the analytics event and the product
        // list all come from the same category.
        productListViewModel.selectedCategory.observe(this) {
            it?.let {
                onTitleChanged(it.name)
                AnalyticsTracker.getInstance().logViewSubcategory(it.name)
                onProductsChanged(it.products)
            }
        }
        productListViewModel.getDisclaimers().observe(this) {
            it?.let { onCategoriesChanged(it) }
        }
        productListViewModel.getBasket().observe(this) {
            it?.let { onBasketLoaded(it) }
        }

        // A NullProductListState closes the screen; every other state is ignored.
        productListViewModel.emptyState.observe(this) { handler ->
            when (handler.take()) {
                is NullProductListState -> finish()
                else -> {}
            }
        }
    }

    /**
     * The dialog is titled with the basket's store name. Option one marks the store confirmed and
     * opens the basket, and option two goes to store selection. commitAllowingStateLoss lets the
     * dialog be added even after the state has been saved, at the cost of it not being restored.
     */
    private fun onStoreConfirmRequired() {
        val title = BasketManager.getInstance().basket.store.name
        StoreOptionsDialogFragment.newInstance(
            title,
            object : StoreOptionsDialogFragment.StoreOptionsListener {
                override fun onOptionOneSelected() {
                    BasketManager.getInstance().basket.isStoreConfirmed = true
                    openBasket()
                }

                override fun onOptionTwoSelected() {
                    openStoreSelection(pickupFlow = true, deliveryMode = FulfillmentType.Unknown, muxFlow = true)
                }
            }
        ).also {
            supportFragmentManager.beginTransaction().add(it, null).commitAllowingStateLoss()
        }
    }

    private fun showCategories(categories: List<Disclaimer>) {
        (binding.list.adapter as? DisclaimerAdapter)?.setDisclaimers(categories)
    }

    private fun showProducts(products: List<Product>) {
        (binding.itemList.adapter as? ProductAdapter)?.setProducts(products)
    }

    /**
     * Names are joined with ", ", so items "A" and "B" give "A, B", and a size of 2 picks the
     * plural form of the quantity string. The primary button goes to store selection, and the
     * secondary adds the items through the view model.
     */
    private fun showUnavailableItemsDialog(items: List<BasketProduct>) {
        val names = items.joinToString(", ") { it.name }
        val message = resources.getQuantityString(StyleIds.res2, items.size, names)
        val yes = getString(StringIds.confirmLabel)
        val no = getString(StringIds.cancelLabel)
        val args = ToolkitDialog.Arguments(headerText = "", messageText = message, primaryCtaText = yes, secondaryCtaText = no, showCloseButton = true)
        ToolkitDialog.show(supportFragmentManager, args, ToolkitDialog.ActionCallbacks(onPrimaryCtaClick = { it.dismiss(); openStoreSelection(true, FulfillmentType.Unknown, true) }, onSecondaryCtaClick = { it.dismiss(); proceedToCartViewModel.addProductsToBasket(items) }))
    }

    /**
     * Both buttons dismiss the dialog; only the primary one also opens store selection.
     */
    private fun showStoreChangedDialog(store: Store) {
        val message = getString(StringIds.storeChangedMessage, store.name)
        val yes = getString(StringIds.confirmLabel)
        val args = ToolkitDialog.Arguments(headerText = "", messageText = message, primaryCtaText = yes, showCloseButton = true)
        ToolkitDialog.show(supportFragmentManager, args, ToolkitDialog.ActionCallbacks(onPrimaryCtaClick = { it.dismiss(); openStoreSelection(true, FulfillmentType.Unknown, true) }, onSecondaryCtaClick = { it.dismiss() }))
    }

    /**
     * On MenuUpdated the view model reloads categories; the BasketStoreChanged and BasketCreated
     * actions reach this receiver but change nothing.
     */
    private val menuUpdateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (AppEvent.MenuUpdated.label == action) {
                productListViewModel.loadCategories()
            }
        }
    }

    /**
     * Order matters: the binding must exist before the header, lists and observers use it. The
     * category is selected last, so its products land in adapters that are already attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OrderBasketBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        binding.itemList.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        // Tapping the handoff view is ignored with a settings prompt when offline. A basket whose
        // delivery mode differs from the default opens StoresActivity, while a null basket or the
        // default mode opens DeliveryChangeDialog.
        binding.handoffView.listener = (object : VoidCallback {
            override fun invoke() {
                if (!NetworkUtils.isNetworkConnected(this@ProductListActivity)) {
                    AppHelper.showWirelessSettingsDialog(this@ProductListActivity)
                    return
                }
                val basket = BasketManager.getInstance().basket
                AnalyticsTracker.getInstance().logChangeLocation(basket)
                if (basket != null && basket.getDeliveryMode() != BasketOrderHelper.defaultDeliveryMode) {
                    StoresActivity.start(
                        this@ProductListActivity,
                        true,
                        FulfillmentType.Unknown,
                        true,
                        false,
                        StoreNavigationSource.NewOrder
                    )
                } else {
                    DeliveryChangeDialog.start(this@ProductListActivity)
                }
            }
        })
        // The summary area opens address and store selection starting from the order home entry
        // point.
        binding.summaryLayout.setOnClickListener { onChangeDeliveryClick() }
        updateBasketHeader()
        setupRecyclerViews()
        observeViewModels()
        registerReceivers()
        productListViewModel.selectCategory(productCategory)
    }

    private fun onChangeDeliveryClick() {
        AnalyticsTracker.getInstance().logHandoffSelect()
        DeliverSelectStoreActivity.start(this, BasketOrderHelper.OrderEntryPoint.OrderHome)
    }

    fun openBasket() {
        BasketActivity.start(this)
    }

    /**
     * Offline returns without touching the basket. Otherwise isStoreConfirmed is set to true
     * before StoresActivity opens, whatever the user picks there.
     */
    fun openStoreSelection(
        pickupFlow: Boolean,
        deliveryMode: FulfillmentType,
        muxFlow: Boolean
    ) {
        if (!NetworkUtils.isNetworkConnected(this)) {
            AppHelper.showWirelessSettingsDialog(this)
            return
        }
        BasketManager.getInstance().basket?.isStoreConfirmed = true
        StoresActivity.start(
            this,
            pickupFlow,
            deliveryMode,
            muxFlow,
            false,
            StoreNavigationSource.NewOrder
        )
    }

    /**
     * Only a successful result for request code 8889 is handled. The change-address flag is
     * checked before switch-to-pickup, so if both are true only address selection opens; missing
     * data or both flags false does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 8889 && resultCode == RESULT_OK) {
            if (data?.getBooleanExtra("KEY_CHANGE_ADDRESS", false) == true) {
                DeliverSelectStoreActivity.start(
                    this,
                    BasketOrderHelper.OrderEntryPoint.OrderHome
                )
            } else if (data?.getBooleanExtra("KEY_SWITCH_TO_PICKUP", false)  == true) {
                StoresActivity.start(
                    this@ProductListActivity,
                    true,
                    FulfillmentType.Unknown,
                    true,
                    false,
                    StoreNavigationSource.NewOrder
                )
            }
        }
    }

    /**
     * The receiver is unregistered before super.onDestroy so that no menu update reaches a
     * destroyed activity.
     */
    override fun onDestroy() {
        BroadcastUtils.unregister(this, menuUpdateReceiver)
        super.onDestroy()
    }
}
