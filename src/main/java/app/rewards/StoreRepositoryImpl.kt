/*
 * Serves store data and pickup availability by combining the store locator, a Realm database and
 * two caches, one for stores and one for schedules. Search methods fetch stores from the locator,
 * copy each store's schedule map into the schedule cache and then cache the stores. Lookup methods
 * go the other way and copy cached schedules back onto the stores they return. Availability checks
 * read a store from the store cache by id and ask the schedule cache for its pickup schedule. The
 * user's location is kept only in memory, set by recordLocation and read by getCurrentLocation.
 */
package app.rewards

import android.location.Location
import app.data.RecentOrdersManager
import app.data.StoreLocator
import app.data.StoreSearchResult
import app.data.realm.RealmStore
import app.location.DateFormats
import app.location.LocationHelper
import app.model.types.DataSource
import app.model.types.FulfillmentType
import app.store.StoreCache
import app.store.StoreScheduleCache
import com.google.android.gms.maps.model.LatLngBounds
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Utils.UserDefaultsHelper
import io.realm.Realm
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class StoreRepositoryImpl(
    private val storeScheduleDataSource: StoreScheduleCache,
    private val storeDataSource: StoreCache
) : LocationDataSource {

    /**
     * Holds the last location passed to recordLocation; it stays null until then and is not
     * persisted.
     */
    private var userLocation: Location? = null
    companion object {
        /**
         * This formatter is shared by every instance, so currentDateRange locks on it around each
         * format call.
         */
        private val dateFormat = DateFormats.newSimpleDateFormat("yyyyMMdd")
        /**
         * Holds 86,400,000 ms, which fits in an Int; currentDateRange multiplies it by a Long, so
         * six days (518,400,000 ms) cannot overflow.
         */
        private val EPOCH_DAY_MILLIS = TimeUnit.DAYS.toMillis(1).toInt()
    }

    override suspend fun getLastLocation(): List<Store>? {
        val realm = Realm.getDefaultInstance()
        val result = ArrayList<Store>()
        // Holds store numbers joined by commas; for example "12,7" gives a lookup for store 12 and
        // then one for store 7.
        val locationOrderString = UserDefaultsHelper.getString("recentlyViewedStores", "")
        // Splitting an empty preference gives [""], which dropLastWhile removes, so no lookups
        // run. Ids not found in Realm are read from the ordering server by their number, and the
        // stored order is kept.
        val ids: Array<String> = locationOrderString.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        try {
            for (id in ids) {
                val realmStore = realm.where(RealmStore::class.java).equalTo("storeNumber", id).findFirst()
                result.add(realmStore?.toStore() ?: StoreLocator.getInstance().getStoreByNumber(id, DataSource.OriginalData))
            }
        } finally {
            // Closing in finally releases the Realm instance even when a locator lookup throws.
            realm.close()
        }

        // Copies any schedules already in the schedule cache onto the stores before they are
        // returned.
        addStoreSchedules(result)
        return result
    }

    /**
     * @return today and the sixth day after it (the week the details screen shows) formatted as
     *          yyyyMMdd, or empty strings if formatting fails
     */
    private fun currentDateRange(): CalendarStartEnd {
        val today = Calendar.getInstance().time
        // Adds 24 hours a day rather than calendar days.
        val lastDay = Date(today.time + 6L * EPOCH_DAY_MILLIS)
        return try {
            val todayStr = synchronized(dateFormat) { dateFormat.format(today) }
            val endStr: String = synchronized(dateFormat) { dateFormat.format(lastDay) }
            CalendarStartEnd(todayStr, endStr)
        } catch (e: Throwable) {
            // When formatting fails, both bounds become empty strings, and the search methods
            // still pass them to the locator.
            CalendarStartEnd("", "")
        }
    }

    /**
     * Populate [StoreScheduleCache]
     */
    private fun attachScheduleMaps(stores: List<Store>) {
        for (store in stores) {
            // Only the schedule map's values are cached, in the map's iteration order; the keys
            // are dropped.
            storeScheduleDataSource.cacheSchedules(store, store.storeScheduleMap.toList()
                    .map { it.second }
            )
        }
    }

    /**
     * Helper to cache [Store]
     */
    private fun persistStores(stores: List<Store>) {
        for (store in stores) {
            storeDataSource.cacheStore(store)
        }
    }

    /**
     * This only relates to [FulfillmentType.Pickup]
     */
    suspend fun isPickupOpenNow(storeId: Long): Boolean =
            storeScheduleDataSource.getSchedule(readLocationById(storeId), FulfillmentType.Pickup)?.isOpenNow == true

    /**
     * This only relates to [FulfillmentType.Pickup]
     */
    suspend fun isPickupOpenToday(storeId: Long): Boolean =
            storeScheduleDataSource.getSchedule(readLocationById(storeId), FulfillmentType.Pickup)?.willOpenToday() == true

    /**
     * Whether the store supports order ahead and is available
     */
    override suspend fun isTakingOrdersAhead(storeId: Long): Boolean {
        // Both flags come from the cached store, and no schedule is consulted.
        return readLocationById(storeId).run { isSupportingOrderAhead && isAvailable }
    }

    /**
     * Whether pickup is open now and the store is available
     */
    override suspend fun isOpenForPickupNow(storeId: Long): Boolean {
        val store = readLocationById(storeId)
        // The store is read twice, once here and once more inside isPickupOpenNow.
        return isPickupOpenNow(storeId) && store.isAvailable
    }

    // Pickup opens now or later today, and the store takes orders ahead
    override suspend fun readLocationsSince(storeId: Long): Boolean =
            (isPickupOpenNow(storeId) || isPickupOpenToday(storeId)) && isTakingOrdersAhead(storeId)


    /**
     * Copies the cached schedules onto each [Store]
     */
    private fun addStoreSchedules(stores: List<Store>) {
        for (store in stores) {
            val schedules = storeScheduleDataSource.getSchedules(store)
            // Stores with no cached schedules are returned unchanged.
            if (schedules != null) {
                for (entry in schedules.entries) {
                    store.addStoreSchedule(entry.key, entry.value)
                }
            }
        }
    }

    override suspend fun deleteByDataOrigin(dataSource: DataSource?): List<Store>? {
        // Fetches every store from the given source, attaches cached schedules and caches the
        // stores; nothing is removed here.
        val stores = StoreLocator.getInstance().getStores(dataSource)
        addStoreSchedules(stores)
        persistStores(stores)
        return stores
    }

    override fun recordLocation(userLocation: Location) {
         this.userLocation = userLocation
    }

    override fun getCurrentLocation(): Location? {
        return this.userLocation

    }

    override suspend fun replaceLocation(location: Location?): Store? {
        // The near-location search already caches its stores, so they are cached a second time
        // here; the first store is returned, or null when none are found.
        return insertLocation(location).also {
            persistStores(it)
        }.firstOrNull()
    }

    override suspend fun readByLocationName(address: String?): StoreSearchResult? {
        // Geocodes the address to a bounding box and searches inside it; readInBounds already
        // caches the stores, so they are cached again below.
        val latLngBounds: LatLngBounds = LocationHelper.geocodeAddress(address).latLngBounds
        val storeResult: StoreSearchResult = readInBounds(latLngBounds)
        persistStores(storeResult.stores)
        return storeResult
    }

    override suspend fun readLocationById(storeId: Long): Store = storeDataSource.getStore(storeId)

    override suspend fun readByDataOrigin(dataSource: DataSource?): List<Store?>? {
        val orders: MutableList<RecentOrder> = RecentOrdersManager.getInstance().getCachedOrders(dataSource) as MutableList<RecentOrder>
        val allStores: List<Store> = orders.map { recentOrder -> storeDataSource.getStore(recentOrder.storeId) }
        // Orders from the same store collapse to one entry that keeps the first order's position,
        // so orders at stores 3, 5, 3 give [3, 5].
        val storesWithDistinctIds = allStores.distinctBy { it.getStoreId() }
        addStoreSchedules(storesWithDistinctIds)
        persistStores(storesWithDistinctIds)
        return storesWithDistinctIds
    }

    override fun updateLocationTime(storeId: Long, lastUpdatedTime: ZonedDateTime) {
        try {
            // The schedule cache is invalidated first; if it throws, the store cache is skipped
            // and the error is only logged.
            storeScheduleDataSource.invalidate(storeId, lastUpdatedTime)
            storeDataSource.invalidate(storeId, lastUpdatedTime)
        } catch (t: Throwable) {
            timber.log.Timber.e(t)
        }
    }

    override suspend fun readInBounds(bounds: LatLngBounds?): StoreSearchResult {
        // The locator receives a seven-day window that starts today, given as yyyyMMdd strings.
        val dateRange = currentDateRange()
        val minStores: Int = 100
        val maxStores: Int = 5
        val result = StoreLocator.getInstance().findStoresInBounds(bounds, minStores, dateRange.start, dateRange.end, maxStores, false)
        attachScheduleMaps(result.stores)
        persistStores(result.stores)
        return result
    }

    override suspend fun insertLocation(location: Location?): List<Store> {
        val dateRange = currentDateRange()
        val minStores: Int = 100
        val maxStores: Int = 5
        val result =  StoreLocator.getInstance().findStoresNearLocation(location, minStores, dateRange.start, dateRange.end, maxStores)
        // Schedules from the search enter the schedule cache before the stores themselves are
        // cached.
        attachScheduleMaps(result.stores)
        persistStores(result.stores)
        return result.stores
    }

    override suspend fun insertLocationWithAccuracy(
        location: Location?,
        accuracy: Double
    ): List<Store> {
        val dateRange = currentDateRange()
        val minStores: Int = 100
        // The accuracy value is passed as the search radius, and unlike the other searches no
        // second count is given.
        val result = StoreLocator.getInstance().findStoresWithinRadius(location, minStores, accuracy, dateRange.start, dateRange.end)
        attachScheduleMaps(result.stores)
        persistStores(result.stores)
        return result.stores
    }

}
