/*
 * Supplies the pages of a fragment-based pager: the pager calls createFragment for a position, and
 * the adapter builds a fresh fragment and passes it the nullable cart data provider and the
 * callbacks held since construction. When the provider is null, the menu page gets null for all
 * four values and both reorder pages get a null listener.
 */
package app.cart

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.menu.OrderMenuFragment
import app.orders.ReOrderFragment
import app.orders.ReOrderFragment2

class HomeTabsAdapter(fragmentActivity: FragmentActivity,
                      private val dataProvider: ProceedToCartContract?,
                      private val goToMenuTabCallback: () -> Unit,
                      private val  favoriteEmptyStateCTACallback: () -> Unit) :
    FragmentStateAdapter(fragmentActivity) {

    companion object {
        const val FRAGMENT_MENU_INDEX = 0
        const val FRAGMENT_RECENT_ORDERS_INDEX = 1
        const val FRAGMENT_FAVORITES_INDEX = 2
    }

    private val itemCount = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            FRAGMENT_MENU_INDEX -> OrderMenuFragment.newInstance(
                dataProvider?.store,
                dataProvider?.loyaltyReward,
                dataProvider?.cartId
                , dataProvider?.cartNote)
            FRAGMENT_RECENT_ORDERS_INDEX -> ReOrderFragment2.newInstance().also {
                it.setCallbacks(dataProvider)
                it.setGoToMenuTabCallback(goToMenuTabCallback)
            }
            else -> ReOrderFragment.newInstance().also {
                it.setOrderListener(dataProvider)
                it.setFavoriteEmptyStateCallback(favoriteEmptyStateCTACallback)
            }
        }
    }

    override fun getItemCount(): Int {
        return itemCount
    }
}
