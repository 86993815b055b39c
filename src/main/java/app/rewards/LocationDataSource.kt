package app.rewards

import android.location.Location
import app.data.StoreSearchResult
import app.model.types.DataSource
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.google.android.gms.maps.model.LatLngBounds
import java.time.ZonedDateTime
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.future.future

/**
 * Each CompletableFuture default below wraps one suspend member through
 * LocationDataSourceDefaults, so implementers write only the suspend functions and the future
 * variants follow from them. Implemented by StoreRepositoryImpl.
 */
interface LocationDataSource {
    suspend fun insertLocation(location: Location?): List<Store>
    fun deleteAll(dataOrigin: DataSource?): CompletableFuture<List<Store>?> =
        LocationDataSourceDefaults.deleteByDataOrigin(this, dataOrigin)
    fun getInBounds(latLngBounds: LatLngBounds?): CompletableFuture<StoreSearchResult> =
        LocationDataSourceDefaults.readInBounds(this, latLngBounds)
    suspend fun insertLocationWithAccuracy(location: Location?, locationAccuracy: Double): List<Store>
    fun getByLocationName(locationName: String?): CompletableFuture<StoreSearchResult?> =
        LocationDataSourceDefaults.readByLocationName(this, locationName)
    fun getByDataOrigin(dataOrigin: DataSource?): CompletableFuture<List<Store?>?> =
        LocationDataSourceDefaults.readByDataOrigin(this, dataOrigin)

    /**
     * Remembers the user's location for later lookups.
     */
    fun recordLocation(location: Location)
    suspend fun deleteLocationById(id: Long): Boolean
    suspend fun removeLocationById(id: Long): Boolean
    suspend fun deleteByDataOrigin(dataOrigin: DataSource?): List<Store>?
    suspend fun replaceLocation(location: Location?): Store?
    suspend fun readLocationById(id: Long): Store
    suspend fun readByLocationName(name: String?): StoreSearchResult?
    suspend fun getLastLocation(): List<Store>?
    suspend fun readByDataOrigin(dataOrigin: DataSource?): List<Store?>?

    /**
     * The returned future completes only after insertLocationWithAccuracy has finished, so callers
     * can wait on the stored result.
     */
    fun recordLocationWithAccuracy(location: Location?, locationAccuracy: Double): CompletableFuture<List<Store>> =
        LocationDataSourceDefaults.insertLocationWithAccuracy(this, location, locationAccuracy)
    suspend fun readInBounds(bounds: LatLngBounds?): StoreSearchResult
    fun getCurrentLocation(): Location?
    suspend fun readLocationsSince(timestamp: Long): Boolean

    /**
     * Updates the timestamp for a location identified by its id.
     *
     * @param locationId The unique identifier of the location to update.
     * @param newTimestamp The new timestamp to set for the location.
     */
    fun updateLocationTime(locationId: Long, newTimestamp: ZonedDateTime)

    abstract class LocationDataSourceDefaults {
        companion object {
            fun deleteByDataOrigin(source: LocationDataSource, dataOrigin: DataSource?): CompletableFuture<List<Store>?> {
                // GlobalScope.future starts the call at once on Dispatchers.Default and ties it to
                // no caller lifecycle, so it keeps running until done unless the returned future
                // is cancelled. An exception from the suspend call completes the future
                // exceptionally instead of being thrown here.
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

            fun insertLocationWithAccuracy(
                source: LocationDataSource,
                location: Location?,
                locationAccuracy: Double
            ): CompletableFuture<List<Store>> {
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
