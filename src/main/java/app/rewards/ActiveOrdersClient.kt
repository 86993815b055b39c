/*
 * Keeps a SignalR hub connection that streams a user's active orders, passes each update to the
 * wallet actions and a shared flow, and reconnects when the connection drops. onUserChanged stores
 * the user, starts a collecting job and a keep-alive loop, and loads stored active orders on the
 * IO dispatcher. The collecting job runs a callbackFlow that starts the hub, registers the
 * "ActiveOrders" handler, subscribes the user and emits Connected. The isConnected flag is set
 * true there and false on close or failure, and the keep-alive loop reads it to decide when to
 * reconnect.
 */
package app.rewards

import app.data.UserSessionManager
import orders.ActiveOrdersState
import app.util3.ZonedDateTimeDeserializer
import com.google.gson.GsonBuilder
import com.microsoft.signalr.GsonHubProtocol
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrderStatus
import com.seltatix.DrabeLioCoreSDK.Models.User
import com.seltatix.apps.stock.models.RTActiveOrders
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber

class ActiveOrdersClient(
    private val coroutineScope: CoroutineScope,
    private val orderRepository: WalletActions,
    private val signalRActiveOrderConfig: ActiveOrderConfig,
) {

    /**
     * Read only when a connection subscribes; a change to another member closes the active
     * connection, so the next one subscribes the new member.
     */
    private var user: User? = null
    /**
     * Only the keep-alive loop reads this flag; a false value is what triggers a new connection.
     */
    private val isConnected = MutableStateFlow(false)
    /**
     * With no replay and no buffer, a state emitted while nothing collects is dropped.
     */
    private val ordersFlow = MutableSharedFlow<ActiveOrdersState>()

    private var keepAliveJob: Job? = null
    private var connectionJob: Job? = null
    /**
     * Holds the latest connection built by createOrdersFlow so onUserChanged and disconnect can
     * stop it.
     */
    private var hubConnection: HubConnection? = null

    /**
     * Only Orders states reach the repository; Connected is ignored. Each update runs in its own
     * coroutine, so the flow collector does not wait on the repository.
     */
    private fun updateActiveOrders(activeOrdersState: ActiveOrdersState) {
        if (activeOrdersState is ActiveOrdersState.Orders) {
            val orders = activeOrdersState.orders
            coroutineScope.launch {
                orderRepository.updateActiveOrders(orders)
            }
        }
    }

    /**
     * The flow is cold: each collection builds and starts a new hub connection.
     */
    private fun createOrdersFlow(): Flow<ActiveOrdersState> = callbackFlow {
        try {
            val mapper = GsonBuilder()
                .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeDeserializer())
                .create()

            val hubConnection = HubConnectionBuilder.create(signalRActiveOrderConfig.hubUrl)
                .withHubProtocol(GsonHubProtocol(mapper))
                .build().also { this@ActiveOrdersClient.hubConnection = it }

            // Blocks until the hub starts; a failure throws into the catch below, which closes the
            // flow and leaves isConnected false so the keep-alive loop retries.
            hubConnection.start().blockingAwait()
            // Runs on the SignalR callback thread, so trySendBlocking pushes into the flow's
            // channel from outside the coroutine.
            hubConnection.on("ActiveOrders", { orders: RTActiveOrders ->
                logRecentOrders(orders)

                trySendBlocking(ActiveOrdersState.Orders(orders))
            }, RTActiveOrders::class.java)

            // Reads user only here; with no user set the argument becomes "userId=null".
            hubConnection.invoke("SubscribeUser", "userId=${user?.userId}")

            isConnected.value = true
            trySendBlocking(ActiveOrdersState.Connected)

            hubConnection.onClosed { exception ->
                handleConnectionClosed(exception)
            }

            // Suspends until the channel is closed or the collecting job is cancelled, keeping the
            // hub handlers alive meanwhile.
            awaitClose {
                Timber.i("SignalRActiveOrder - callbackFlow onClose")
                isConnected.value = false
            }
        } catch (exception: Throwable) {
            Timber.e(exception)
            close()
            isConnected.value = false
        }

    }

    /**
     * Logs only the first order and the count; nothing is logged when the list is null or empty.
     */
    private fun ProducerScope<ActiveOrdersState>.logRecentOrders(orders: RTActiveOrders) {
        orders.recentActiveOrders?.takeIf { it.isNotEmpty() }?.run {
            val args = arrayOf(
                this.size,
                this[0].oloId,
                this[0].orderStatus,
                this[0].store?.storeName,
                this[0].store?.address1,
                this[0].store?.storeType,
                this[0].itemCount,
                this[0].message
            )
            Timber.i(
                "SignalRActiveOrders - " +
                        "Total Orders: %d,  " +
                        "First Order - Oloid: %s, " +
                        "Status: %s, " +
                        "Store Name: %s, " +
                        "Store Address: %s, " +
                        "Store Type: %s, " +
                        "Item Count: %d, " +
                        "Ready Time: %s, ", *args
            )
        }
    }

    /**
     * Closing the channel ends awaitClose, so collectOrdersFlow returns and connectionJob
     * completes.
     */
    private fun ProducerScope<ActiveOrdersState>.handleConnectionClosed(exception: Exception?) {
        close()
        Timber.i("SignalRActiveOrder - hubConnection onclose")
        Timber.e(exception)
        isConnected.value = false
    }

    private suspend fun collectOrdersFlow() {
        createOrdersFlow().collect { orderState ->
            updateActiveOrders(orderState)
            onOrderState(orderState)
            ordersFlow.emit(orderState)
        }
    }

    // Checks the connection every minute and reconnects when it is down.
    private fun startKeepAlive() {
        // Prevents repeated onUserChanged calls from starting a second loop.
        if (keepAliveJob?.isActive != true) {
            keepAliveJob = coroutineScope.launch {
                while (keepAliveJob?.isActive == true) {
                    try {
                        // The first check happens 60 s after start. Cancelling during delay throws
                        // into the catch, so the loop ends only through the isActive check above.
                        delay(60000)
                        Timber.d("keepAlive Check -> alive = ${isConnected.value}")
                        if (!isConnected.value) {
                            startConnection()
                        }
                    } catch (e: Throwable) {
                        Timber.e("keepAliveError -> ${e.message}")
                    }
                }
            }
        }
    }

    private fun startConnection() {
        // At most one collecting job runs while the current one is active.
        if (connectionJob?.isActive != true) {
            connectionJob = coroutineScope.launch {
                collectOrdersFlow()
            }
        }
    }

    private fun onOrderState(state: ActiveOrdersState) {

    }

    fun onUserChanged(user: User) {
        // A first user or the same userId keeps the current connection; a different userId cancels
        // it, so startConnection below subscribes the new one.
        if (this.user != null && this.user?.userId != user.userId) {
            connectionJob?.cancel()
            hubConnection?.stop()
        }
        this.user = user
        startConnection()
        startKeepAlive()

        coroutineScope.launch {
            // getActiveOrders runs on the IO dispatcher, off the caller's thread.
            withContext(Dispatchers.IO) {
                val activeOrders = UserSessionManager.getInstance().getActiveOrders()
                activeOrders?.let {
                    @Suppress("UNCHECKED_CAST")
                    orderRepository.setRewards(it as List<RecentOrderStatus>)
                }

            }
        }
    }

    /**
     * The keep-alive job is cancelled first so it cannot start a new connection after this one
     * stops.
     */
    fun disconnect() {
        keepAliveJob?.cancel()
        connectionJob?.cancel()
        hubConnection?.stop()
    }

    companion object
}
