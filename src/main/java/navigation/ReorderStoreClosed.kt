package navigation

import app.util3.OneShot
import com.seltatix.DrabeLioCoreSDK.Models.Store

/**
 * A reorder was asked for at a store that is closed now.
 */
class ReorderStoreClosed(val store: Store) {
    fun toEvent() = OneShot(this)
}
