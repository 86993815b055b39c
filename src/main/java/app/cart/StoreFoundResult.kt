package app.cart

import app.util3.OneShot
import com.seltatix.DrabeLioCoreSDK.Models.Store

/**
 * The basket's store can't take the order now; NewOrderActivity tells the user so.
 */
class StoreFoundResult(val store: Store) : TabContentFactory() {
    fun build(): OneShot<TabContentFactory> = createContent()
}
