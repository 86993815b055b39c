/*
 * Caches each store's schedules in memory as a map from schedule type to schedule, stamped with
 * the time it was stored. Lookups first check the cache. On a miss they load every schedule for
 * the store from StoreLocator's original data, so one miss fills all types at once.
 */
package app.store

import app.data.StoreLocator
import app.model.types.DataSource
import app.model.types.FulfillmentType
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import com.seltatix.DrabeLioCoreSDK.Utils.AppUtils
import java.time.ZonedDateTime
import java.util.Collections

class StoreScheduleCache {
    private val cache: MutableMap<Long, StoreCalendarWithTimeStamp?> =
        Collections.synchronizedMap(LinkedHashMap())

    private fun getCachedSchedules(store: Store): Map<String, StoreSchedule?>? {
        return cache[store.storeId]?.calendar
    }

    private fun hasCachedSchedules(store: Store): Boolean {
        return cache[store.storeId] != null
    }

    private fun putSchedules(
        store: Store,
        map: Map<String, StoreSchedule?>,
    ) {
        cache[store.storeId] = StoreCalendarWithTimeStamp(map)
    }

    fun invalidate(storeId: Long, timeStamp: ZonedDateTime) {
        if (cache[storeId]?.timeStamp?.isBefore(timeStamp) == true) {
            cache[storeId] = null
        }
        cache[storeId] = null
    }

    fun getSchedules(store: Store, forceRefresh: Boolean = false): Map<String, StoreSchedule?>? {
        // An empty map still counts as cached, so a store with no schedules is not fetched again
        // unless it is invalidated or forceRefresh is true.
        if (!forceRefresh && hasCachedSchedules(store)) {
            return getCachedSchedules(store)
        }

        val map = LinkedHashMap<String, StoreSchedule?>()

        val schedules = StoreLocator.getInstance().getSchedules(store, DataSource.OriginalData)

        // Null schedules are skipped, and when two schedules share a type the later one overwrites
        // the earlier under that key.
        for (schedule: StoreSchedule? in schedules) {
            schedule?.let {
                map[it.type] = schedule
            }
        }

        putSchedules(store, map)

        return map
    }

    fun getSchedule(
        store: Store,
        deliveryMode: FulfillmentType,
        forceRefresh: Boolean = false,
    ): StoreSchedule? {
        if (!forceRefresh && hasCachedSchedules(store)) {
            val cachedMap = getCachedSchedules(store)
            // The key is the label of the service type mapped from deliveryMode, so only an entry
            // whose schedule type equals that label is found.
            return cachedMap?.get(AppUtils.toServiceType(deliveryMode).label)
        }

        // fetch all schedules instead of just the one requested and cache it
        val map = getSchedules(store, forceRefresh)
        return map?.get(AppUtils.toServiceType(deliveryMode).label)
    }

    /**
     * Replaces the store's cached entry with a new timestamp and the given list, keyed by type the
     * same way as in getSchedules.
     */
    fun cacheSchedules(store: Store, storeSchedules: List<StoreSchedule?>) {
        val map = LinkedHashMap<String, StoreSchedule?>()
        storeSchedules.forEach { schedule ->
            schedule?.let {
                map[it.type] = schedule
            }
        }
        putSchedules(store, map)
    }
}
