/*
 * Keeps a SignalR hub connection open for store status pushes and turns each push into a
 * StoreStatusEvent. start launches two coroutines: one collects a callbackFlow that builds, starts
 * and subscribes the connection, and a keep-alive loop relaunches that collection whenever
 * aliveState reads false. Each collected event first schedules timestamp work against the location
 * source and MenuManager, then goes to onHubEvent and is re-emitted on events. aliveState is
 * shared between the flow callbacks and the keep-alive loop, and stop cancels both jobs and stops
 * the current connection.
 */
package app.rewards

import app.data.MenuManager
import app.events.StoreStatusEvent
import com.google.gson.GsonBuilder
import com.microsoft.signalr.GsonHubProtocol
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import com.seltatix.apps.stock.models.RTRestaurantStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import app.util3.ZonedDateTimeDeserializer
import timber.log.Timber
import java.time.ZoneOffset
import java.time.ZonedDateTime

class StoreStatusHub(
    coroutineScope: CoroutineScope,
    private val storeRepository: LocationDataSource,
    private val signalRConfig: SignalRConfig
) {
    /**
     * Every job here is launched in this caller-supplied scope, so cancelling it also ends the hub
     * work.
     */
    private val scope: CoroutineScope
    private var connectionJob: Job? = null
    private var keepAliveJob: Job? = null
    /**
     * Set by each connectionFlow run so stop can reach the latest connection; each reconnect
     * replaces it.
     */
    private var hubConnection: HubConnection? = null

    /**
     * Set true only after a successful subscribe, and set false again on close or failure.
     */
    val aliveState = MutableStateFlow(false)
    /**
     * Has no replay, so events emitted before anyone collects are lost, and emit waits for current
     * subscribers.
     */
    val events = MutableSharedFlow<StoreStatusEvent>()

    /** The hub's status events, read-only, for the dashboard. */
    val orderStatusUpdates: Flow<StoreStatusEvent> get() = events

    /** Whether the hub connection is alive, read-only, for the dashboard. */
    val connectionState: StateFlow<Boolean> get() = aliveState

    init {
        scope = coroutineScope
    }

    fun start() {
        connect()
        startKeepAlive()
    }

    fun stop() {
        // The keep-alive job is cancelled first so it cannot relaunch collection while the
        // connection is being torn down.
        keepAliveJob?.cancel()
        connectionJob?.cancel()
        hubConnection?.stop()
    }

    private fun connect() {
        // This guard prevents a second collector, and with it a second hub connection, while one
        // is still running.
        if (connectionJob?.isActive == true) return
        connectionJob = scope.launch {
            collectEvents()
        }
    }

    // Checks the connection every minute and reconnects when it is no longer alive.
    private fun startKeepAlive() {
        if (keepAliveJob?.isActive == true) return
        keepAliveJob = scope.launch {
            // A cancellation thrown inside delay is caught below, and this check then ends the
            // loop.
            while (keepAliveJob?.isActive == true) {
                try {
                    delay(60000L)
                    Timber.d("keepAlive Check -> alive = ${aliveState.value}")
                    if (!aliveState.value) {
                        connect()
                    }
                } catch (ex: Throwable) {
                    Timber.e("keepAliveError -> ${ex.message}")
                }
            }
        }
    }

    /**
     * The flow is cold, so each collection builds a fresh connection with a Gson mapper that reads
     * ZonedDateTime fields.
     */
    private fun connectionFlow(): Flow<StoreStatusEvent> = callbackFlow {
        try {
            val customMapper = GsonBuilder()
                .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeDeserializer())
                .create()

            val hubConnection = HubConnectionBuilder.create(signalRConfig.hubUrl)
                .withHubProtocol(GsonHubProtocol(customMapper))
                .build().also { this@StoreStatusHub.hubConnection = it }

            // Blocks the collecting coroutine's thread until the handshake finishes; a failure
            // falls into the catch.
            hubConnection.start().blockingAwait()

            hubConnection.on("StoreStatusUpdate", { restaurantStatus: RTRestaurantStatus ->
                Timber.i(
                    "SignalR - Store Name: %s, Number: %s, Olo Status: %s, POS Status: %s, LastUpdatedLocation: %s, LastUpdatedMenu: %s, lastUpdatedOlo: %s, lastUpdatedPos: %s, lastUpdatedEightySixed: %s",
                    restaurantStatus.restaurantName,
                    restaurantStatus.storeNumber,
                    restaurantStatus.oloStatus,
                    restaurantStatus.posStatus,
                    restaurantStatus.lastUpdatedLocation,
                    restaurantStatus.lastUpdatedMenu,
                    restaurantStatus.lastUpdatedOlo,
                    restaurantStatus.lastUpdatedPos,
                    restaurantStatus.lastUpdatedEightySixed
                )
                // trySendBlocking is used because the handler runs on a SignalR callback thread
                // outside the coroutine.
                trySendBlocking(StoreStatusEvent.RestaurantStatusChange(restaurantStatus))
            }, RTRestaurantStatus::class.java)

            // The subscription is made after the handler is registered, so pushed updates have a
            // receiver.
            hubConnection.invoke("subscribeAllStores")

            aliveState.value = true
            trySendBlocking(StoreStatusEvent.Connected)
            // When the server closes the connection, the flow is closed, which ends collect and
            // leaves reconnecting to the keep-alive loop.
            hubConnection.onClosed {
                close()
                Timber.i("SignalR - hubConnection onclose")
                Timber.e(it)
                aliveState.value = false
            }

            // Suspends until the channel closes, which keeps the connection in use for the flow's
            // lifetime.
            awaitClose {
                Timber.i("SignalR - callbackFlow onClose")
                aliveState.value = false
            }
        } catch (ex: Throwable) {
            Timber.e(ex)
            // Closing here ends the flow on failure, so the next keep-alive tick sees false and
            // retries.
            close()
            aliveState.value = false
        }
    }

    private suspend fun collectEvents() {
        // Each event is handled in order: timestamp work is launched, then onHubEvent runs, then
        // the event is emitted.
        connectionFlow().collect { event ->
            applyStatusUpdate(event)
            onHubEvent(event)
            events.emit(event)
        }
    }

    private fun applyStatusUpdate(event: StoreStatusEvent) {
        if (event is StoreStatusEvent.RestaurantStatusChange) {
            val status = event.status
            // Runs in its own coroutine so repository and menu calls do not hold up emission.
            scope.launch {
                // Null fields drop out; if all of a group are null, the matching update is
                // skipped.
                val maxStatusLocationTimeStamp =
                    listOfNotNull(
                        status.lastUpdatedLocation,
                        status.lastUpdatedOlo,
                        status.lastUpdatedPos
                    )
                        .maxTimestamp()
                val maxMenuTimeStamp =
                    listOfNotNull(
                        status.lastUpdatedMenu,
                        status.lastUpdatedEightySixed
                    )
                        .maxTimestamp()

                maxStatusLocationTimeStamp?.let {
                    storeRepository.updateLocationTime(status.restaurantId, it)
                }

                maxMenuTimeStamp?.let {
                    val menuManager = MenuManager.getInstance()
                    menuManager.evictStaleMenu(status.restaurantId, it)
                }

            }
        }
    }

    // Latest timestamp compared by UTC epoch second, or null for an empty list.
    private fun List<ZonedDateTime>.maxTimestamp(): ZonedDateTime? {
        val iterator = iterator()

        if (!iterator.hasNext())
            return null
        var max = iterator.next()
        // For example, 10:00+02:00 gives 08:00Z, which is earlier than 09:30Z, so the second value
        // wins despite its smaller local time.
        var maxLong = max.toInstant().atZone(ZoneOffset.UTC).toEpochSecond()

        while (iterator.hasNext()) {
            val next = iterator.next()
            val nextLong = next.toInstant().atZone(ZoneOffset.UTC).toEpochSecond()
            if (maxLong < nextLong) {
                max = next
                maxLong = nextLong
            }
        }
        return max
    }

    private fun onHubEvent(event: StoreStatusEvent) {
    }

    companion object
}
