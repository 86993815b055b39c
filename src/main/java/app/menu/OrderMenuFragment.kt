/*
 * Shows the order menu: category sections go in a vertical list, and the selected category's
 * products go in a horizontal list above it. The activity-scoped OrderMenuViewModel drives the
 * screen through basketFlow snapshots and through one-shot LiveData results, which are routed to
 * handlers that open screens, show dialogs or report to the host. A broadcast receiver lives from
 * onCreate to onDestroy and forwards basket and menu events to the view model. The host must
 * implement ProceedToCartContract, because onAttach stores it for later callbacks. Arguments built
 * by newInstance are read through getters in onViewCreated and by the receiver, and some are
 * removed from the bundle once consumed.
 */
package app.menu

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics2.AnalyticsTracker
import app.cart.ProceedToCartContract
import app.data.BasketManager
import app.di.StringIds
import app.location.BroadcastUtils
import app.model.types.AppEvent
import app.model.types.FulfillmentType
import app.navigation2.OrderStarter
import org.parceler.Parcels
import app.rewards2.AppliedRewardOffer
import app.ui.binding.ListScreenBinding
import app.util3.AppHelper
import app.util3.CustomTabsLauncher
import app.util3.NetworkUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.order.menu.OrderMenuViewModel
import com.seltatix.apps.stock.views.order.product.productdetails.ProductDetailsActivity
import com.seltatix.apps.stock.views.order.product.productlist.ProductListActivity
import kotlinx.coroutines.launch
import ui.dialog.ProductCallback
import ui.dialog.ToolkitDialog

class OrderMenuFragment : HiltFragment() {
    fun onMenuRefresh() = Unit
    /**
     * Host activity, cast in onAttach; the result handlers below report through it, so none of
     * them may run before attach.
     */
    private lateinit var listener: ProceedToCartContract
    /**
     * Created in onCreate; the section expand handler uses it to scroll the outer scroll view to
     * an expanded section.
     */
    private lateinit var basketLoader: ScrollHelper
    /**
     * Category id passed to newInstance, read fresh from the arguments on each access; it is null
     * when there are no arguments, the key was never set, or clearCategoryArgument removed it.
     */
    private val storeArgument: String?
        get() {
            val bundle = arguments
            return if (bundle != null) requireArguments().getString(categoryIdKey, null) else null
        }
    /**
     * Product id from the arguments, where -1 means none; newInstance stores it only when
     * non-null, so a null productId reads back here as -1.
     */
    private val productArgument: Long
        get() {
            val bundle = arguments
            return if (bundle != null) requireArguments().getLong(productKey, -1L) else -1L
        }
    /**
     * Reward unwrapped from its Parcels wrapper, or null when absent; once clearStoreArgument
     * removes the key this returns null, so the reward is not applied again.
     */
    private val rewardArgument: LoyaltyReward?
        get() {
            val bundle = arguments
            if (bundle != null &&
                requireArguments().getParcelable<Parcelable?>(rewardKey) != null
            ) {
                return Parcels.unwrap<LoyaltyReward?>(
                    requireArguments().getParcelable<Parcelable>(
                        rewardKey
                    )
                ) as LoyaltyReward
            }
            return null
        }

    /**
     * Scoped to the host activity, so this fragment shares the instance and its state with the
     * activity's other users.
     */
    private val viewModel: OrderMenuViewModel by activityViewModels()

    private val menuViewModel: OrderMenuViewModel
        get() = viewModel

    private lateinit var binding: ListScreenBinding
    /**
     * Null until setupCategoryList runs in onCreateView; showMenuContent skips adapter updates
     * while it is null.
     */
    private var menuAdapter: SectionAdapter? = null

    // Reacts to basket creation and menu updates broadcast by the app
    private var basketReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // For BasketCreated it applies the stored reward, loads the stored product when the id is
        // not -1, and then selects the stored category id. MenuUpdated only refreshes the store
        // and returns before any selection. Any other action, such as BasketStoreChanged, falls
        // through and selects a null category.
        override fun onReceive(context: Context, intent: Intent) {
            val basketId = if (AppEvent.BasketCreated.label == intent.action) {
                rewardArgument?.let { menuViewModel.applyReward(it) }
                if (productArgument != -1L) menuViewModel.loadProductById(productArgument)
                storeArgument
            } else if (AppEvent.MenuUpdated.label == intent.action) {
                menuViewModel.refreshStoreForBasket()
                return
            } else null
            menuViewModel.selectCategory(basketId)
        }
    }

    /**
     * Each product tap both opens the details screen and passes the product to the view model.
     */
    private val productClickHandler: ProductCallback<Product> =
        ProductCallback { product: Product ->
            openProductDetailsScreen(product)
            menuViewModel.addProduct(product)
        }

    private val categoryClickHandler: CategoryClickListener =
        object : CategoryClickListener {
            override fun onCategoryClick(category: ProductCategory) {
                // Taps are ignored until basketFlow holds a snapshot, because the list screen
                // needs the snapshot's store name.
                menuViewModel.basketFlow.value?.let { snapshot ->
                    openProductList(category, snapshot.store.name)
                }
            }
        }
    private val itemClickHandler: SectionAdapter.SectionExpandListener =
        object : SectionAdapter.SectionExpandListener {
            override fun onSectionExpanded(sectionIndex: Int, sectionCount: Int) {
                // Scrolls only when the section adapter has items; the cast relies on
                // setupCategoryList having installed a SectionAdapter.
                if (!(binding.itemList.adapter as SectionAdapter).isEmpty) {
                    basketLoader.scrollToItem(
                        binding.bodyScroll, binding.itemList, sectionIndex,
                        sectionCount
                    )
                }
            }
        }

    private fun showStoreChangeDialog() {
        val message = getString(StringIds.menuDialogMessage)
        val button = getString(StringIds.menuDialogButton)
        // Empty header with a close button; the action callbacks get DismissDialogAction, so
        // handling the action just closes the dialog.
        val dialogArguments = ToolkitDialog.Arguments(
            headerText = "",
            messageText = message, primaryCtaText = button, showCloseButton = true
        )
        ToolkitDialog.show(
            childFragmentManager,
            dialogArguments,
            ToolkitDialog.ActionCallbacks(DismissDialogAction)
        )
    }

    /**
     * Removing the reward key first makes rewardArgument return null from then on, so a later
     * BasketCreated broadcast or view recreation does not apply the same reward again; the offer
     * is then handed to the host.
     */
    private fun clearStoreArgument(offer: AppliedRewardOffer) {
        requireArguments().remove(rewardKey)
        listener.handleResult(offer)
    }

    /**
     * Opens the category's product list, then drops the category id so that storeArgument is null
     * afterwards.
     */
    private fun clearCategoryArgument(category: ProductCategory) {
        categoryClickHandler.onCategoryClick(category)
        requireArguments().remove(categoryIdKey)
    }


    /**
     * All three events go to the same receiver, which tells them apart by intent action; it is
     * registered on the application instance and unregistered in onDestroy.
     */
    private fun registerBasketReceivers() {
        BroadcastUtils.register(
            DrabeLioApplication.getInstance(), basketReceiver,
            AppEvent.BasketStoreChanged
        )
        BroadcastUtils.register(
            DrabeLioApplication.getInstance(), basketReceiver,
            AppEvent.BasketCreated
        )
        BroadcastUtils.register(
            DrabeLioApplication.getInstance(), basketReceiver,
            AppEvent.MenuUpdated
        )
    }

    /**
     * Shows the button bar and pushes the sections and store into the adapter; both adapter calls
     * do nothing if the adapter has not been created.
     */
    private fun showMenuContent(menu: List<CategorySection>, store: Store?) {
        binding.buttonBar.visibility = View.VISIBLE
        menuAdapter?.setSections(menu)
        menuAdapter?.setStore(store)
    }

    private fun updateBasketUi(snapshot: MenuSnapshot) {
        showCategoryHeader(snapshot.productCategory)
        // The store of the basket held by BasketManager wins over the snapshot's store, which is
        // used only when no basket exists.
        BasketManager.getInstance().basket?.let { basket ->
            showMenuContent(snapshot.menuProductItems, basket.store)
        } ?: run {
            showMenuContent(snapshot.menuProductItems, snapshot.store)
        }
    }

    private fun setupOrderButton() {
        // Read on every basketFlow emission, so the footer follows the current remote config
        // value; when it is false the footer is hidden and no click listener is set.
        val showOrderBtn = FirebaseRemoteConfig.getInstance()
            .getBoolean(getString(StringIds.orderButtonConfigKey))
        if (showOrderBtn) {
            binding.footerLayout.visibility = View.VISIBLE
            binding.mainLayout.setOnClickListener {
                AnalyticsTracker.instance.logViewBeanSubscription("Menu")
                CustomTabsLauncher.openNewsPage(requireActivity())
            }
        } else {
            binding.footerLayout.visibility = View.GONE
        }
    }

    private fun setupCategoryList(categoryClickListener: CategoryClickListener) {
        binding.itemList.isFocusable = false
        binding.itemList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        menuAdapter = SectionAdapter(context, categoryClickListener, itemClickHandler)
        binding.itemList.adapter = menuAdapter
    }


    /**
     * Must run before any showCategoryHeader call, which force-casts this list's adapter to
     * ProductAdapter.
     */
    private fun setupProductList(productCallback: ProductCallback<Product>) {
        binding.secondList.isFocusable = false
        binding.secondList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // ClickListener : When any products are clicked
        binding.secondList.adapter = ProductAdapter(context, productCallback)
    }

    private fun openProductDetailsScreen(product: Product) {
        ProductDetailsActivity.start(activity, product, null)
    }

    private fun openProductList(category: ProductCategory, name: String) {
        ProductListActivity.start(activity, category, name)
    }

    /**
     * A null category hides the filter bar; otherwise the bar shows the category name and the
     * category's products in the horizontal list.
     */
    private fun showCategoryHeader(category: ProductCategory?) {
        if (category == null) {
            binding.filterBar.visibility = View.GONE
        } else {
            binding.counterText.text = category.name
            (binding.secondList.adapter as ProductAdapter?)!!.setProducts(category.products)
            binding.filterBar.visibility = View.VISIBLE
        }
    }

    private fun applyLoadingState(loading: Boolean) {
        // Only the loading value varies and the other arguments are fixed, so each categoryResult
        // event forwards just the loading state to the host.
        listener.proceedWithOrder(
            true,
            FulfillmentType.Unknown,
            true,
            loading,
            true,
        )
    }

    private fun checkStoreAndConfirm(store: Store) {
        // Without a connection, the wireless settings dialog is shown and no order is started.
        if (!NetworkUtils.isNetworkConnected(requireActivity())) {
            AppHelper.showWirelessSettingsDialog(requireActivity())
            return
        }
        // Callback passed to startOrder. It always clears the loading flag, and only when it
        // receives true and a basket exists does it mark the basket's store as not confirmed; null
        // or false leave the basket unchanged.
        fun completeOp(e: Boolean?) {
            menuViewModel.setLoading(false)
            if (e == true) {
                run {
                    if (BasketManager.getInstance().basket != null) {
                        BasketManager.getInstance().basket.setStoreConfirmed(false)
                    }
                }
            }
        }
        OrderStarter.startOrder(requireActivity(), store, ::completeOp, false)
    }

    private fun loadBasket() {
        listener.clearCart()
    }

    // LIFE-CYCLE Method:
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement ProceedToCartContract; otherwise attaching fails with a
        // ClassCastException that names the required interface.
        listener = try {
            context as ProceedToCartContract
        } catch (ex: ClassCastException) {
            throw ClassCastException(
                context.toString() + " must implement " +
                        ProceedToCartContract::class.java.simpleName
            )
        }
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        basketLoader = ScrollHelper(requireContext())
        // Registered in onCreate rather than with the view, so broadcasts keep arriving while the
        // view is destroyed and stop only in onDestroy.
        registerBasketReceivers()
    }

    override fun onCreateView(
        inflater: LayoutInflater, altContainer: ViewGroup?,
        savedInstance: Bundle?
    ): View? {
        // The binding is created before both lists are set up, because the setup methods write
        // into its views.
        binding = ListScreenBinding.inflate(inflater, altContainer, false)
        // Setting up list
        setupProductList(productClickHandler)
        setupCategoryList(categoryClickHandler)
        return binding.root
    }

    override fun onDestroy() {
        BroadcastUtils.unregister(context, basketReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first one.
        menuViewModel.commitPendingSelection()
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        // Each getBasket emission asks the host to clear its cart; the emitted value itself is
        // ignored.
        menuViewModel.getBasket().observe(viewLifecycleOwner) { loadBasket() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts when it returns
            // to that state; null snapshots are skipped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                menuViewModel.basketFlow.collect { state ->
                    state?.let {
                        updateBasketUi(it)
                        setupOrderButton()
                    }
                }
            }
        }
        // In this and the observers below, only a non-null result of take() triggers the handler.
        menuViewModel.storeResult.observe(viewLifecycleOwner) { oneShot ->
            oneShot?.take()?.let { checkStoreAndConfirm(it) }
        }
        menuViewModel.categoryResult.observe(viewLifecycleOwner) { oneShot ->
            oneShot?.take()?.let { applyLoadingState(it) }
        }
        menuViewModel.getRewardResult().observe(viewLifecycleOwner) { oneShot ->
            oneShot?.take()?.let { clearStoreArgument(it) }
        }
        menuViewModel.basketError.observe(viewLifecycleOwner) { oneShot ->
            oneShot?.take()?.let { clearCategoryArgument(it) }
        }
        menuViewModel.getProductResult().observe(viewLifecycleOwner) { oneShot ->
            oneShot?.take()?.let { openProductDetailsScreen(it) }
        }
        // Any non-null flag value, whatever its content, shows the store change dialog.
        menuViewModel.getPartnerFlag().observe(viewLifecycleOwner) { flag ->
            flag?.let { showStoreChangeDialog() }
        }
        // The store is unwrapped only when its parcelable is present; otherwise it is null.
        val store = arguments?.takeIf { it.getParcelable<Parcelable?>(storeKey) != null }
            ?.let {
                Parcels.unwrap<Store?>(requireArguments().getParcelable(storeKey)) as Store
            }
        // Passes all four arguments to the view model each time the view is created; the reward
        // and category reflect any earlier removals by clearStoreArgument and
        // clearCategoryArgument.
        menuViewModel.applyBasketChanges(
            store,
            rewardArgument,
            productArgument,
            storeArgument
        )
        AnalyticsTracker.instance.logViewMenu()
    }

    companion object {
        /**
         * Each key is prefixed with the class name, which keeps the keys distinct from other
         * entries in the bundle.
         */
        private val storeKey = OrderMenuFragment::class.java.name + "_KEY_STORE"
        private val rewardKey = OrderMenuFragment::class.java.name + "_KEY_REWARD"
        private val productKey = OrderMenuFragment::class.java.name + "_KEY_PRODUCT"
        private val categoryIdKey = OrderMenuFragment::class.java.name + "_KEY_CATEGORY_ID"

        fun newInstance(
            store: Store?,
            reward: LoyaltyReward?,
            productId: Long?,
            categoryId: String?
        ): OrderMenuFragment {
            val fragment = OrderMenuFragment()
            val args = Bundle()
            // Only non-null values are stored, so the getters fall back to null or -1 for the
            // rest. For example, newInstance(store, null, 42, null) gives rewardArgument null,
            // productArgument 42 and storeArgument null.
            store?.let { args.putParcelable(storeKey, Parcels.wrap(it)) }
            reward?.let { args.putParcelable(rewardKey, Parcels.wrap(it)) }
            productId?.let { args.putLong(productKey, it) }
            categoryId?.let { args.putString(categoryIdKey, it) }
            fragment.arguments = args
            return fragment
        }
    }
}
