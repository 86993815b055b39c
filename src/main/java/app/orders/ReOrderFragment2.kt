/*
 * Shows recent orders in a list and turns a user's choice into a pickup checkout through a
 * host-supplied ProceedToCartContract. Adapter callbacks forward taps to the activity-scoped
 * ReOrderViewModel. Its LiveData streams are observed here to fill the list, drive a loading
 * animation and open error dialogs. Broadcasts about stores, menu and basket changes trigger data
 * refreshes while the view exists. Order outcomes arrive through onResult, onActivityResult or
 * product choices and end in startPickupOrder, which does nothing until setCallbacks has supplied
 * a contract.
 */
package app.orders

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsTracker
import app.cart.ProceedToCartContract
import app.data.BasketManager
import app.di.StringIds
import app.location.BroadcastUtils
import app.model.types.AppEvent
import app.model.types.DataSource
import app.model.types.FulfillmentType
import app.ui.binding.LottieListBinding
import app.ui.checkout.ProportionalDialogFragment
import app.util3.AppHelper
import app.util3.BasketOrderHelper
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.utils.DeliveryOrderResult
import com.seltatix.apps.stock.views.order.delivery.ThrottlingDeliveryDialog
import com.seltatix.apps.stock.views.order.product.productdetails.ProductDetailsActivity
import com.seltatix.apps.stock.views.order.reorder.ReOrderViewModel
import ui.dialog.BaseFragment
import ui.dialog.ToolkitDialog

class ReOrderFragment2 : HiltFragmentBaseAlt(), BasketOrderHelper.OrderResultCallback {

    companion object {
        fun newInstance() = ReOrderFragment2()
    }

    private lateinit var binding: LottieListBinding
    /**
     * Scoped to the activity, so this fragment shares one view model instance with anything else
     * in the same activity that requests it.
     */
    private val viewModel: ReOrderViewModel by activityViewModels()
    /**
     * Lateinit, so onCleared throws UninitializedPropertyAccessException if the adapter reports it
     * before setGoToMenuTabCallback has run.
     */
    private lateinit var goToMenuTabCallback: () -> Unit
    /**
     * Stays null until setCallbacks is called, and while null, startPickupOrder, refreshOrderData
     * and retryOrder all do nothing.
     */
    private var callbacks: ProceedToCartContract? = null

    /**
     * Routes adapter events to the view model: a selection adds one product to the basket, a
     * change reorders one product and a finished load reorders the whole list, while clearing
     * leaves for the menu tab.
     */
    private val adapterListener = object : OrderCallback {
        override fun onItemSelected(item: OrderProductEnhanced) {
            viewModel.addProductToBasket(item)
        }

        override fun onCleared() {
            goToMenuTabCallback.invoke()
        }

        override fun onItemChanged(item: OrderProductEnhanced) {
            viewModel.reorderOrderProduct(item)
        }

        override fun onItemsLoaded(items: List<OrderProductEnhanced>) {
            viewModel.reorderProducts(items)
        }
    }

    /**
     * A newly created basket only needs cached data, while any other registered action reloads
     * from the original source.
     */
    private var basketReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (AppEvent.BasketCreated.label == intent.action) {
                viewModel.refreshData(DataSource.CachedData)
            } else { // StoresUpdated or MenuUpdated
                viewModel.refreshData(DataSource.OriginalData)
            }
        }

    }

    fun setGoToMenuTabCallback(callback: () -> Unit) {
        goToMenuTabCallback = callback
    }

    fun setCallbacks(callbacks: ProceedToCartContract?) {
        this.callbacks = callbacks
    }

    /**
     * Checks run in a fixed priority. A result that is both throttled and closed shows only the
     * throttling dialog, and an exception is reported only when neither flag is set. With no flag
     * and no exception, checkout starts for the current basket's store.
     */
    override fun onResult(result: DeliveryOrderResult) {
        if (result.isThrottled) {
            showThrottlingDialog(result)
        } else if (result.isClosed) {
            showDeliveryOrderDialog(result)
        } else if (result.exception != null) {
            showError(result.exception!!)
        } else {
            startPickupOrder(BasketManager.getInstance().basket.store)
        }
    }

    /**
     * Delegates back handling to the parent. The cast requires the parent to be a BaseFragment,
     * and without a parent nothing happens.
     */
    override fun onBack() {
        if (parentFragment != null) {
            (parentFragment as BaseFragment).onBack()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for this request code proceeds. Passing null skips startCheckout, so
        // only submitOrder runs.
        if (requestCode == 8890 && resultCode == Activity.RESULT_OK) {
            startPickupOrder(null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LottieListBinding.inflate(inflater, container, false)
        // Installs the adapter before onViewCreated starts the observers, which is the order the
        // cast in updateRecents depends on.
        setupRecycler()
        return binding.root
    }

    override fun onDestroyView() {
        // Pairs with registerBasketReceivers in onViewCreated, so each view instance registers the
        // receiver once and unregisters it once.
        BroadcastUtils.unregister(requireContext(), basketReceiver)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Called without a data source, so the view model's default source applies every time the
        // fragment resumes.
        viewModel.refreshData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        registerBasketReceivers()
    }

    private fun observeViewModel() {
        viewModel.getRecentOrders().observe(viewLifecycleOwner) { updateRecents(it) }
        viewModel.getLoading().observe(viewLifecycleOwner) { setLoading(it) }
        // take() yields the wrapped exception or null, and on null nothing is shown.
        viewModel.getOrderErrors().observe(viewLifecycleOwner) { event -> event.take()?.also(::showError)}
        // Only a successful result starts checkout; a failed result is ignored here.
        viewModel.getProductChoices().observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                startPickupOrder(result.getOrThrow())
            }
        }

        // Each error type opens its own dialog, except ProductsAdded, which clears the cart
        // through retryOrder. A null from take() does nothing.
        viewModel.getErrors().observe(viewLifecycleOwner) { event ->
            when (val value = event.take()) {
                is UnavailableModifiers -> showModifiersDialog(
                    value.store,
                    value.product,
                    value.unavailableModifiers
                )

                is ModifiersChanged -> showModifiersLimitDialog()
                is QuantityUnavailable -> showBasketLimitDialog()
                is ProductsAdded -> retryOrder()
                null -> { /* no-op */
                }
            }
        }
    }

    private fun registerBasketReceivers() {
        // One receiver serves all three events, and its onReceive tells them apart by the intent
        // action.
        BroadcastUtils.register(
            DrabeLioApplication.getInstance(),
            basketReceiver, AppEvent.StoresUpdated
        )
        BroadcastUtils.register(
            DrabeLioApplication.getInstance(),
            basketReceiver, AppEvent.MenuUpdated
        )
        BroadcastUtils.register(
            DrabeLioApplication.getInstance(),
            basketReceiver, AppEvent.BasketCreated
        )
    }

    private fun setupRecycler() {
        with(binding.listView) {
            layoutManager = LinearLayoutManager(this@ReOrderFragment2.context, RecyclerView.VERTICAL, false)
            adapter = RecentOrdersAdapter(adapterListener)
        }
    }

    private fun showDeliveryOrderDialog(result: DeliveryOrderResult) {
        ProportionalDialogFragment().show(childFragmentManager, null)
    }

    private fun showError(exp: Exception) {
        AppHelper.showError(activity, exp)
    }

    /**
     * Hiding the view also cancels the animation, so it does not keep running while gone.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.animationView.visibility = View.VISIBLE
            binding.animationView.playAnimation()
        } else {
            binding.animationView.visibility = View.GONE
            binding.animationView.cancelAnimation()
        }
    }

    /**
     * Nothing happens while callbacks is null. A non-null store first starts a pickup checkout for
     * that store, and the order is submitted in either case.
     */
    private fun startPickupOrder(store: Store?) {
        callbacks?.let { cb ->
            store?.also { s ->
                cb.startCheckout(s, FulfillmentType.Pickup, null)

            }
            cb.submitOrder()
        }
    }

    /**
     * The cast relies on setupRecycler having installed an RecentOrdersAdapter in onCreateView,
     * before any observer runs.
     */
    private fun updateRecents(recents: List<RecentOrderViewItem>) {
        (binding.listView.adapter as RecentOrdersAdapter).submitItems(recents)
    }

    /**
     * Asks the host contract to proceed with the order using Unknown fulfillment and the fixed
     * flags shown.
     */
    private fun refreshOrderData() {
        callbacks?.proceedWithOrder(
            true, FulfillmentType.Unknown,
            true, true, false
        )
    }

    private fun showThrottlingDialog(result: DeliveryOrderResult) {
        ThrottlingDeliveryDialog.startFromFragment(this, result)
    }

    private fun showBasketLimitDialog() {
        val title = getString(StringIds.reorderDialogTitle)
        val subTitle = getString(StringIds.basketLimitMessage)
        val buttonText = getString(StringIds.reorderDialogButton)
        // The primary button logs the continue-shown and continue events before dismissing, and
        // the close button only logs.
        ToolkitDialog.show(
            childFragmentManager,
            ToolkitDialog.Arguments(title, "", subTitle, buttonText, "", true, false, false),
            ToolkitDialog.ActionCallbacks(
                onPrimaryCtaClick = {
                    AnalyticsTracker.getInstance().logUnableToReorderShown(
                        "continue",
                        AnalyticsTracker.ErrorType.BASKET_LIMIT
                    )
                    AnalyticsTracker.getInstance().logUnableToReorderContinue()
                    it.dismiss()
                },
                onCloseCtaClick = {
                    AnalyticsTracker.getInstance().logUnableToReorderShown(
                        "close",
                        AnalyticsTracker.ErrorType.BASKET_LIMIT
                    )
                }
            )
        )
        // Logged once per display, right after showing, regardless of which button is pressed
        // later.
        AnalyticsTracker.getInstance().logUnableToReorderShownEvent()
    }

    private fun showModifiersDialog(
        store: Store, product: Product,
        unavailableModifiers: List<String>
    ) {
        val storeName = store.name
        val productName = product.productName
        val args = ModifierUnavailableDialog.Arguments(storeName, productName, unavailableModifiers)
        // The primary button dismisses the dialog and opens product details for the same product.
        // The secondary button calls refreshOrderData without an explicit dismiss.
        ModifierUnavailableDialog.show(
            childFragmentManager,
            args,
            ModifierUnavailableDialog.Actions(
                onPrimaryCtaClick = {
                    it.dismiss()
                    ProductDetailsActivity.start(activity, product, null)
                },
                onSecondaryCtaClick = { refreshOrderData() }
            )
        )
    }

    private fun showModifiersLimitDialog() {
        val title = getString(StringIds.reorderDialogTitle)
        val subTitle = getString(StringIds.modifiersLimitMessage)
        val buttonText = getString(StringIds.reorderDialogButton)
        // Uses the same layout as the basket-limit dialog, but logs only the MODIFIERS shown
        // events, with no separate shown or continue event.
        ToolkitDialog.show(
            childFragmentManager,
            ToolkitDialog.Arguments(title, "", subTitle, buttonText, "", true, false, false),
            ToolkitDialog.ActionCallbacks(
                onPrimaryCtaClick ={
                    AnalyticsTracker.getInstance().logUnableToReorderShown(
                        "continue",
                        AnalyticsTracker.ErrorType.MODIFIERS
                    )
                    it.dismiss()
                },
                onCloseCtaClick = {
                    AnalyticsTracker.getInstance().logUnableToReorderShown(
                        "close",
                        AnalyticsTracker.ErrorType.MODIFIERS
                    )
                }
            )
        )
    }

    /**
     * Reached when the view model reports ProductsAdded. Clears the cart through the host
     * contract, or does nothing if none is set.
     */
    private fun retryOrder() {
        callbacks?.clearCart()
    }
}
