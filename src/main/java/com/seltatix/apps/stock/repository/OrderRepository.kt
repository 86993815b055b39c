package com.seltatix.apps.stock.repository

import app.data.BasketManager
import app.data.RecentOrdersManager
import app.data.realm.RealmFavoriteOrder
import app.location.BroadcastUtils
import app.location.RealmSetup
import app.model.types.AppEvent
import app.model.types.DataSource
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.DeliveryAddress
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import io.realm.Realm

/**
 * Recent and favorite orders of the signed-in user, and the basket operations the reorder
 * screens start from them. Reads go through the order managers (cached or fetched by DataSource).
 */
class OrderRepository {

    suspend fun getRecentOrders(dataOrigin: DataSource): List<RecentOrder> {
        @Suppress("UNCHECKED_CAST")
        return (RecentOrdersManager.getInstance().getCachedOrders(dataOrigin) as List<RecentOrder>?) ?: emptyList()
    }

    suspend fun getFavoriteOrders(dataOrigin: DataSource): List<FavoriteOrder> {
        @Suppress("UNCHECKED_CAST")
        return (RecentOrdersManager.getInstance().getRecentOrders(dataOrigin) as List<FavoriteOrder>?) ?: emptyList()
    }

    /**
     * The ordering client has no delete call for favorites, so the favorite is dropped from the
     * cached list; OrdersUpdated tells the screens to reload it.
     */
    suspend fun removeFavoriteOrder(favoriteOrder: FavoriteOrder) {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        realm.where(RealmFavoriteOrder::class.java)
            .equalTo("favoriteOrderId", favoriteOrder.favoriteOrderId)
            .findAll()
            .deleteAllFromRealm()
        realm.commitTransaction()
        realm.close()
        BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.OrdersUpdated)
    }

    /** Loads the order's products into a new basket at its store and returns that basket. */
    suspend fun createTempBasket(order: RecentOrder): Basket {
        BasketManager.getInstance().loadRecentOrder(order, false)
        return BasketManager.getInstance().basket
    }

    suspend fun setDeliveryAddress(deliveryAddress: DeliveryAddress?) {
        BasketManager.getInstance().setDeliveryAddress(deliveryAddress)
    }

    /** Clears the "for" names that a reordered basket carries over from the original order. */
    suspend fun removeRecipientNames() {
        BasketManager.getInstance().basket?.products?.forEach { it.recipientName = null }
    }
}
