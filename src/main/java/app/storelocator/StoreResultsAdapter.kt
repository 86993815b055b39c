package app.storelocator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.fragment.app.FragmentManager
import app.navigation.StoreNavigationSource
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.store.StoreListFragment
import com.seltatix.apps.stock.views.store.StoreSelectionFragment
import com.seltatix.apps.stock.views.store.storedetail.StoreDetailActivity
import com.seltatix.apps.stock.views.store.viewholders.MapStoreView

/**
 * Result rows of the store locator list: one store card per store, distances from the last known
 * location. A tap on a card (or its order button) opens the store's details with the locator's
 * selecting flag, order type and source; the order button shows only where the app supports
 * mobile ordering for this flow.
 */
class StoreResultsAdapter(
    private val stores: List<Store>,
    private val isSelectingStore: Boolean,
    private val mobileAppSupported: Boolean,
    private val fromScreen: StoreNavigationSource
) : BaseAdapter() {

    override fun getCount(): Int = stores.size

    override fun getItem(position: Int): Store = stores[position]

    override fun getItemId(position: Int): Long = stores[position].storeId.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val card = (convertView ?: LayoutInflater.from(parent.context)
            .inflate(R.layout.item_store_card, parent, false)) as MapStoreView
        val store = stores[position]
        val locator = FragmentManager.findFragment<StoreSelectionFragment>(parent)
        card.bindStore(store, StoreListFragment.lastLocation, locator.orderType, fromScreen, true)
        card.orderAheadButton.visibility = if (mobileAppSupported) View.VISIBLE else View.GONE
        val openDetails = View.OnClickListener {
            StoreDetailActivity.start(locator.requireActivity(), store, isSelectingStore, locator.orderType, fromScreen)
        }
        card.setOnClickListener(openDetails)
        card.orderAheadButton.setOnClickListener(openDetails)
        return card
    }
}
