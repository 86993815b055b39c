/*
 * Declares a store and location data source whose real work is done in suspend functions. Several
 * default methods expose those calls as CompletableFuture objects, so callers that do not use
 * coroutines can still use them. Each default method passes this instance to a helper in
 * LocationDataSourceDefaults. The helper starts the matching suspend call in GlobalScope.future.
 * Implementers only write the suspend and plain methods, and the future wrappers call back into
 * the same object.
 */
package app.rewards

import android.location.Location
import app.data.StoreSearchResult
import app.model.types.DataSource
import com.google.android.gms.maps.model.LatLngBounds
import com.seltatix.DrabeLioCoreSDK.Models.Store
import java.time.ZonedDateTime
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.future.future

interface LocationDataSource {
    suspend fun insertLocation(location: Location?): List<Store>
    suspend fun readLocationsSince(storeId: Long): Boolean
    /**
     * Only stores matching dataOrigin are removed, because this delegates to deleteByDataOrigin.
     * The future gives back that call's list, which may be null.
     */
    fun deleteAll(dataOrigin: DataSource?): CompletableFuture<List<Store>?> =
        LocationDataSourceDefaults.deleteByDataOrigin(this, dataOrigin)
    fun getInBounds(latLngBounds: LatLngBounds?): CompletableFuture<StoreSearchResult> =
        LocationDataSourceDefaults.readInBounds(this, latLngBounds)
    suspend fun insertLocationWithAccuracy(location: Location?, accuracy: Double): List<Store>
    fun getByLocationName(locationName: String?): CompletableFuture<StoreSearchResult?> =
        LocationDataSourceDefaults.readByLocationName(this, locationName)
    /**
     * The list is nullable, and so is each element in it, just as readByDataOrigin returns them.
     */
    fun getByDataOrigin(dataOrigin: DataSource?): CompletableFuture<List<Store?>?> =
        LocationDataSourceDefaults.readByDataOrigin(this, dataOrigin)

    /**
     * This runs insertLocation, not recordLocation. The future completes with the stores that
     * insertLocation returns.
     */
    fun recordLocationAsync(location: Location?): CompletableFuture<List<Store>> =
        LocationDataSourceDefaults.insertLocation(this, location)
    /**
     * This method does not suspend and returns nothing, so it has no future wrapper.
     */
    fun recordLocation(userLocation: Location)
    suspend fun isOpenForPickupNow(storeId: Long): Boolean
    suspend fun isTakingOrdersAhead(storeId: Long): Boolean
    suspend fun deleteByDataOrigin(dataSource: DataSource?): List<Store>?
    suspend fun replaceLocation(location: Location?): Store?
    suspend fun readLocationById(storeId: Long): Store
    suspend fun readByLocationName(address: String?): StoreSearchResult?
    suspend fun getLastLocation(): List<Store>?
    suspend fun readByDataOrigin(dataSource: DataSource?): List<Store?>?
    fun recordLocationWithAccuracy(location: Location?, accuracy: Double): CompletableFuture<List<Store>> =
        LocationDataSourceDefaults.insertLocationWithAccuracy(this, location, accuracy)
    suspend fun readInBounds(bounds: LatLngBounds?): StoreSearchResult
    fun getCurrentLocation(): Location?

    /**
     * Updates the timestamp for a location identified by its id.
     *
     * @param locationId The unique identifier of the location to update.
     * @param newTimestamp The new timestamp to set for the location.
     */
    fun updateLocationTime(storeId: Long, lastUpdatedTime: ZonedDateTime)

    /**
     * This class only holds the bridge helpers in its companion. They take the source explicitly
     * because they are not interface members.
     */
    abstract class LocationDataSourceDefaults {
        companion object {
            fun deleteByDataOrigin(source: LocationDataSource, dataOrigin: DataSource?): CompletableFuture<List<Store>?> {
                // GlobalScope.future starts the coroutine right away on the default dispatcher,
                // and it is not tied to any lifecycle. If the suspend call throws, the future
                // completes exceptionally. Cancelling the future cancels the coroutine.
                return GlobalScope.future { source.deleteByDataOrigin(dataOrigin) }
            }

            fun readByDataOrigin(
                source: LocationDataSource,
                dataOrigin: DataSource?
            ): CompletableFuture<List<Store?>?> {
                return GlobalScope.future { source.readByDataOrigin(dataOrigin) }
            }

            fun readInBounds(source: LocationDataSource, latLngBounds: LatLngBounds?): CompletableFuture<StoreSearchResult> {
                return GlobalScope.future { source.readInBounds(latLngBounds) }
            }

            fun insertLocation(source: LocationDataSource, location: Location?): CompletableFuture<List<Store>> {
                return GlobalScope.future { source.insertLocation(location) }
            }

            fun insertLocationWithAccuracy(
                source: LocationDataSource,
                location: Location?,
                locationAccuracy: Double
            ): CompletableFuture<List<Store>> {
                // The accuracy value is passed to the suspend call unchanged.
                return GlobalScope.future { source.insertLocationWithAccuracy(location, locationAccuracy) }
            }

            fun readByLocationName(
                source: LocationDataSource,
                locationName: String?
            ): CompletableFuture<StoreSearchResult?> {
                return GlobalScope.future { source.readByLocationName(locationName) }
            }
        }
    }
}
