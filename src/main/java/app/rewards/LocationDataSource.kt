package app.rewards

import android.location.Location
import app.model.types.DataSource
import com.google.android.gms.maps.model.LatLngBounds
import java.time.ZonedDateTime
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.future.future

/**
 * Each CompletableFuture default below wraps one suspend member through
 * LocationDataSourceDefaults, so implementers write only the suspend functions and the future
 * variants follow from them.
 */
interface LocationDataSource {
    suspend fun insertLocation(location: Location)
    /**
     * This overloads readLocationsSince(timestamp: Long); calls are picked by argument type, and
     * this one returns nothing.
     */
    fun readLocationsSince(location: Location)
    fun deleteAll(dataOrigin: DataSource): CompletableFuture<Unit> =
        LocationDataSourceDefaults.deleteByDataOrigin(this, dataOrigin)
    fun getInBounds(latLngBounds: LatLngBounds): CompletableFuture<List<Location>> =
        LocationDataSourceDefaults.readInBounds(this, latLngBounds)
    suspend fun insertLocationWithAccuracy(location: Location, locationAccuracy: Double)
    fun getByLocationName(locationName: String): CompletableFuture<List<Location>> =
        LocationDataSourceDefaults.readByLocationName(this, locationName)
    fun getByDataOrigin(dataOrigin: DataSource): CompletableFuture<List<Location>> =
        LocationDataSourceDefaults.readByDataOrigin(this, dataOrigin)

    /**
     * The returned future completes only after insertLocation has finished, so callers can wait on
     * the stored result.
     */
    fun recordLocation(location: Location): CompletableFuture<Unit> =
        LocationDataSourceDefaults.insertLocation(this, location)
    suspend fun deleteLocationById(id: Long)
    suspend fun removeLocationById(id: Long)
    suspend fun deleteByDataOrigin(dataOrigin: DataSource)
    suspend fun replaceLocation(location: Location)
    suspend fun readLocationById(id: Long): Location?
    suspend fun readByLocationName(name: String): List<Location>
    suspend fun getLastLocation(): Location?
    suspend fun readByDataOrigin(dataOrigin: DataSource): List<Location>
    fun recordLocationWithAccuracy(location: Location, locationAccuracy: Double): CompletableFuture<Unit> =
        LocationDataSourceDefaults.insertLocationWithAccuracy(this, location, locationAccuracy)
    suspend fun readInBounds(bounds: LatLngBounds): List<Location>
    fun getCurrentLocation(): Location
    suspend fun readLocationsSince(timestamp: Long): List<Location>

    /**
     * Updates the timestamp for a location identified by its id.
     *
     * @param locationId The unique identifier of the location to update.
     * @param newTimestamp The new timestamp to set for the location.
     */
    fun updateLocationTime(locationId: Long, newTimestamp: ZonedDateTime)

    abstract class LocationDataSourceDefaults {
        companion object {
            fun deleteByDataOrigin(source: LocationDataSource, dataOrigin: DataSource): CompletableFuture<Unit> {
                // GlobalScope.future starts the call at once on Dispatchers.Default and ties it to
                // no caller lifecycle, so it keeps running until done unless the returned future
                // is cancelled. An exception from the suspend call completes the future
                // exceptionally instead of being thrown here.
                return GlobalScope.future { source.deleteByDataOrigin(dataOrigin) }
            }

            fun readByDataOrigin(
                source: LocationDataSource,
                dataOrigin: DataSource
            ): CompletableFuture<List<Location>> {
                return GlobalScope.future { source.readByDataOrigin(dataOrigin) }
            }

            fun readInBounds(source: LocationDataSource, latLngBounds: LatLngBounds): CompletableFuture<List<Location>> {
                return GlobalScope.future { source.readInBounds(latLngBounds) }
            }

            fun insertLocation(source: LocationDataSource, location: Location): CompletableFuture<Unit> {
                return GlobalScope.future { source.insertLocation(location) }
            }

            fun insertLocationWithAccuracy(
                source: LocationDataSource,
                location: Location,
                locationAccuracy: Double
            ): CompletableFuture<Unit> {
                return GlobalScope.future { source.insertLocationWithAccuracy(location, locationAccuracy) }
            }

            fun readByLocationName(
                source: LocationDataSource,
                locationName: String
            ): CompletableFuture<List<Location>> {
                return GlobalScope.future { source.readByLocationName(locationName) }
            }
        }
    }
}
