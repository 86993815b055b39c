/*
 * Shows a search field and a list of nearby stores inside a parent StoreListFragment. When the
 * view is created, it registers a receiver for AppEvent.StoresUpdated, prefills the search field
 * from its arguments, observes the view model's nearby-stores LiveData and requests a load. Each
 * broadcast asks for another load. A keyboard search calls the parent's resetSearch,
 * requestMapZoom and performSearch in that order, and going back calls the parent's resetToNearby
 * before the activity handles back.
 */
package app.storelocator

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.analytics2.AnalyticsTracker
import app.location.BroadcastUtils
import app.model.types.AppEvent
import app.navigation.StoreNavigationSource
import app.ui.binding.ListContainerBinding
import app.util3.AppHelper
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.store.StoreListFragment
import com.seltatix.apps.stock.views.store.storesearch.HiltFragmentBase
import com.seltatix.apps.stock.views.store.storesearch.StoreLocatorViewModel

class StoreLocatorFragment : HiltFragmentBase() {
    private lateinit var binding: ListContainerBinding
    private var adapter: StoreResultsAdapter? = null
    val viewModel by viewModels<StoreLocatorViewModel>()
    /**
     * Every new adapter receives this same list instance, and showStores replaces its contents
     * rather than the list itself.
     */
    private var stores: MutableList<Store> = ArrayList()
    /**
     * Results of the reload arrive through the observer set in observeStores, not through this
     * receiver.
     */
    private var storeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.loadNearbyStores()
        }
    }

    companion object {

        /**
         * storeFlow is stored by its enum name, and setupSearch later reads searchedString back to
         * prefill the field.
         */
        fun newInstance(searchString: String?, isPInStorePickup: Boolean, isMobileAppSupported: Boolean, storeFlow: StoreNavigationSource): StoreLocatorFragment {
            val fragment = StoreLocatorFragment()
            val bundle = Bundle()
            bundle.putBoolean("IsSelectingStoreKey", isPInStorePickup)
            bundle.putBoolean("StoreHomePresenter.isMobileAppSupported", isMobileAppSupported)
            bundle.putString("fromScreen", storeFlow.name)
            bundle.putString("searchedString", searchString)


            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ListContainerBinding.inflate(inflater, container, false)
        // The receiver and observer are set up before the initial load request, so results or
        // broadcasts that follow it reach them.
        registerStoresReceiver()
        setupSearch()
        observeStores()
        viewModel.loadNearbyStores()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters against the same application instance that registerStoresReceiver used.
        BroadcastUtils.unregister(DrabeLioApplication.getInstance(), storeReceiver)
    }

    private fun registerStoresReceiver() {
        BroadcastUtils.register(DrabeLioApplication.getInstance(), storeReceiver, AppEvent.StoresUpdated)
    }

    fun clearSearchText() {
        binding.includedRow.searchInput.setText("")
    }

    private fun returnSearchToParent(searchText: String) {
        // A nullable cast: with no parent the search is dropped, but a parent of another type
        // would throw ClassCastException.
        val frag = parentFragment as StoreListFragment?
        if (frag != null) {
            frag.resetSearch()
            frag.requestMapZoom()
            frag.performSearch(searchText)
        }

    }


    private fun bindClickListeners() {
        binding.includedRow.clearButton.setOnClickListener {
            onClearClicked(
                it
            )
        }
        binding.includedRow.cancelButton.setOnClickListener { onBackClicked(it) }
    }

    private fun onClearClicked(it: View) {
        clearSearchText()
    }

    private fun onBackClicked(it: View) {
        goBack()
    }

    private fun setupSearch() {
        binding.includedRow.searchInput.requestFocus()
        arguments?.let {
            val searchedString = it.getString("searchedString")
            binding.includedRow.searchInput.setText(searchedString)
            // Puts the cursor after the prefilled text. A missing string gives an empty field and
            // position 0.
            binding.includedRow.searchInput.setSelection(searchedString?.length ?: 0)
        }
        AppHelper.showKeyboard(activity, binding.includedRow.searchInput)
        binding.includedRow.searchInput.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? -> onSearchAction(v, actionId, event) }
        bindClickListeners()
    }

    private fun onSearchAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the keyboard's search action is consumed. Returning false leaves other actions to
        // their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            returnSearchToParent(binding.includedRow.searchInput.text.toString())
            return true
        }
        return false
    }

    private fun showStores(newStores: List<Store>) {
        stores.clear()
        stores.addAll(newStores)
        // The backing list is updated even when detached; only building the adapter and touching
        // views need an activity.
        if (activity == null) return

        adapter = StoreResultsAdapter(stores, isSelectingStore(), isMobileAppSupported, fromScreen)

        binding.itemListView.adapter = adapter

        // Views are only ever made visible here and never hidden, so an empty result keeps
        // whatever visibility they already had.
        if (stores.isNotEmpty()) {
            binding.itemListView.visibility = View.VISIBLE
            binding.headerText.visibility = View.VISIBLE
        }
    }

    private fun observeStores() {
        val liveData = viewModel.nearbyStoresLiveData
        // Bound to the view lifecycle, so the observer stops with the view; a null value would
        // throw at the non-null assertion.
        liveData.observe(viewLifecycleOwner) { showStores(it!!) }
    }

    fun goBack() {
        // Analytics is recorded first. Then the parent is reset to nearby results, which is
        // skipped when there is no parent, and the activity handles back.
        AnalyticsTracker.instance.engageExitSelectCoffeebar()
        (parentFragment as StoreListFragment?)?.resetToNearby()
        activity?.onBackPressed()
    }


}
