/*
 * Shows the user's saved products in a list with a loading animation, passing list actions to the
 * activity-scoped ReOrderViewModel and turning its one-shot events into error messages, a store
 * dialog or a cleared cart. The view and list are built in onCreateView, then onViewCreated
 * attaches LiveData observers and broadcast receivers, and onDestroyView unregisters the receiver.
 * Data is refreshed on every resume, and again from original data whenever stores, menu or active
 * orders change. The host must call setFavoriteEmptyStateCallback before the list can report a
 * clear, since that callback is a lateinit field.
 */
package app.orders

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.cart.ProceedToCartContract
import app.location.BroadcastUtils
import app.model.types.AppEvent
import app.model.types.DataSource
import app.model.types.FulfillmentType
import app.ui.binding.LoadingBinding
import app.util3.AppHelper
import ui.dialog.BaseFragment
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.order.product.productdetails.ProductDetailsActivity
import com.seltatix.apps.stock.views.order.reorder.ReOrderViewModel

class ReOrderFragment : HiltFragmentBase() {
    companion object {
        fun newInstance(): ReOrderFragment {
            return ReOrderFragment()
        }
    }

    /**
     * activityViewModels shares one view model with the host activity, so its data outlives this
     * fragment's view.
     */
    private val viewModel: ReOrderViewModel by activityViewModels()

    private lateinit var binding: LoadingBinding
    /**
     * Nullable, so openMenu and clearOrder do nothing until a listener is set.
     */
    private var orderListener: ProceedToCartContract? = null

    /**
     * Adding a saved product puts it in the basket, removing it deletes the saved product, and
     * clearing runs the host's empty-state callback.
     */
    private val favoriteListener: ItemCallback = object :
        ItemCallback {
        override fun onItemAdded(product: SavedProductEnhanced) {
            viewModel.addSavedProductToBasket(product)
        }

        override fun onItemRemoved(product: SavedProductEnhanced) {
            viewModel.removeSavedProduct(product)
        }

        override fun onClear() {
            favoriteEmptyStateCTACallback()
        }
    }

    private lateinit var favoriteEmptyStateCTACallback: () -> Unit

    fun setFavoriteEmptyStateCallback(favoriteEmptyStateCTACallback: () -> Unit) {
        this.favoriteEmptyStateCTACallback = favoriteEmptyStateCTACallback
    }

    fun setOrderListener(listener: ProceedToCartContract?) {
        this.orderListener = listener
    }

    /**
     * The cast requires any parent fragment to be a BaseFragment.
     */
    override fun onBack() {
        if (parentFragment != null) {
            (parentFragment as BaseFragment).onBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoadingBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    /**
     * Removes the receiver added in registerReceivers, so broadcasts stop triggering refreshes
     * once the view is gone.
     */
    override fun onDestroyView() {
        BroadcastUtils.unregister(
            requireContext(),
            reOrderReceiver
        )
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so the list reloads after returning from
        // product details.
        viewModel.refreshData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they are dropped with the view and
        // attached again when it is recreated.
        observeViewModel()
        registerReceivers()
    }

    private fun observeViewModel() {
        viewModel.getSavedProducts().observe(viewLifecycleOwner) { this.updateFavorites(it) }
        viewModel.getLoading().observe(viewLifecycleOwner) { this.setFavoritesLoading(it) }
        viewModel.getOrderErrors().observe(viewLifecycleOwner) {
            // take() yields the wrapped error, and a null result shows nothing.
            val error = it.take()
            if (error != null) {
                AppHelper.showError(activity, error)
            }
        }
        viewModel.getSavedChoiceEvents().observe(viewLifecycleOwner) {
            val event = it.take()
            if (event != null) {
                // Unavailable modifiers open the store dialog, added products clear the cart, and
                // any other event is ignored.
                if (event is UnavailableModifiers) {
                    showStoreDialog(
                        event.store,
                        event.product,
                        event.unavailableModifiers
                    )
                } else if (event is ProductsAdded) {
                    clearOrder()
                }
            }
        }
    }

    /**
     * One receiver handles all three events, so each of them leads to the same full refresh.
     */
    private fun registerReceivers() {
        BroadcastUtils.register(
            DrabeLioApplication.getInstance(),
            reOrderReceiver,
            AppEvent.StoresUpdated
        )
        BroadcastUtils.register(
            DrabeLioApplication.getInstance(),
            reOrderReceiver,
            AppEvent.MenuUpdated
        )
        BroadcastUtils.register(
            DrabeLioApplication.getInstance(),
            reOrderReceiver,
            AppEvent.ActiveOrdersUpdated
        )
    }

    private var reOrderReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Unlike onResume, this asks for the original data source explicitly.
            viewModel.refreshData(DataSource.OriginalData)
        }
    }

    private fun setupViews() {
        setupList()
    }

    private fun setupList() {
        binding.recyclerView.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        // The adapter is installed once here, and updateFavorites depends on it staying a
        // FavoritesAdapter.
        binding.recyclerView.adapter = FavoritesAdapter(favoriteListener)
    }

    /**
     * The cast holds because setupList always installs a FavoritesAdapter.
     */
    private fun updateFavorites(list: List<SavedProductEnhanced>) {
        (binding.recyclerView.adapter as FavoritesAdapter).setFavorites(list)
    }

    private fun setFavoritesLoading(loading: Boolean) {
        // When loading ends, the animation is hidden and cancelled, not just made invisible.
        if (loading) {
            binding.animationView.visibility = View.VISIBLE
            binding.animationView.playAnimation()
        } else {
            binding.animationView.visibility = View.GONE
            binding.animationView.cancelAnimation()
        }
    }

    /**
     * Does nothing when no order listener has been set.
     */
    private fun openMenu() {
        orderListener?.proceedWithOrder(
            true,
            FulfillmentType.Unknown,
            true,
            true,
            false
        )
    }

    private fun showStoreDialog(
        store: Store,
        product: Product,
        unavailableItems: List<String>
    ) {
        // The child fragment manager ties the dialog to this fragment rather than to the activity.
        val fragmentManager = childFragmentManager
        val arguments = ModifierUnavailableDialog.Arguments(
            store.name,
            product.productName,
            unavailableItems
        )
        // The first action dismisses the dialog before opening product details for the affected
        // product, and the second opens the menu through the order listener.
        val actions = ModifierUnavailableDialog.Actions(
            { dialog ->
                dialog.dismiss()
                ProductDetailsActivity.start(activity, product, null)
            },
            {
                openMenu()
            }
        )
        ModifierUnavailableDialog.show(
            fragmentManager, arguments, actions
        )
    }

    /**
     * Reached when the view model reports that products were added.
     */
    private fun clearOrder() {
        this.orderListener?.clearCart()
    }
}
