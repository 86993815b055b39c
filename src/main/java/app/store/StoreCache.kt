/*
 * Keeps fetched stores in memory by store id, each stamped with the time it was cached. On a miss
 * or a forced refresh it loads the store from StoreLocator's original data and caches the result.
 * Invalidation replaces an entry with null instead of removing it, and lookups treat a null entry
 * as absent.
 */
package app.store

import app.data.StoreLocator
import app.location.BroadcastUtils
import app.location.RealmSetup
import app.model.types.AppEvent
import app.model.types.DataSource
import com.seltatix.DrabeLioCoreSDK.Models.Store
import logging.Logger
import java.time.ZonedDateTime
import java.util.Collections

class StoreCache {
    private val cache: MutableMap<Long, StoreWithTimeStamp?> =
        Collections.synchronizedMap(LinkedHashMap())

    private fun getCachedStore(storeId: Long): Store? {
        return cache[storeId]?.store
    }

    private fun hasCachedStore(storeId: Long): Boolean {
        return cache[storeId] != null
    }

    private fun putInCache(store: Store) {
        cache[store.storeId] = StoreWithTimeStamp(store)
    }

    fun invalidate(storeId: Long, timeStamp: ZonedDateTime) {
        // Only an entry cached strictly before timeStamp is cleared and announced. For an entry
        // stamped at time T, invalidate(T) keeps it because isBefore is false for equal times. A
        // missing entry is left alone, and no event is sent for it.
        if (cache[storeId]?.timeStamp?.isBefore(timeStamp) == true) {
            cache[storeId] = null
            Logger.info("StoreDataSource, Cache Cleared: %d", storeId)
            BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.StoresUpdated)
        }
    }

    fun getStore(storeId: Long, forceRefresh: Boolean = false): Store {
        if (!forceRefresh && hasCachedStore(storeId)) {
            Logger.info("StoreDataSource, Get Store: %s, cached", storeId)
            getCachedStore(storeId)?.let { return it }
        }

        val store = StoreLocator.getInstance().getStoreById(storeId, DataSource.OriginalData)

        Logger.info("StoreDataSource, Get Store: %s, origin", store.name)
        putInCache(store)

        return store
    }

    fun cacheStore(store: Store) {
        putInCache(store)
    }
}
