package app.rewards

import app.data.UserSessionManager
import orders.ActiveOrdersState
import app.util3.ZonedDateTimeDeserializer
import com.microsoft.signalr.GsonHubProtocol
import com.microsoft.signalr.HubConnectionBuilder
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

internal class ActiveOrdersClient(
    private val coroutineScope: CoroutineScope,
    private val orderRepository: WalletActions,
    private val signalRActiveOrderConfig: ActiveOrderConfig,
) {

    /**
     * Read only when a connection subscribes; a later user change does not resubscribe an already
     * active connection.
     */
    private var user: User? = null
    private val isConnected = MutableStateFlow(false)
    /**
     * No replay, so states emitted while nothing collects are dropped.
     */
    private val ordersFlow = MutableSharedFlow<ActiveOrdersState>()

    private var keepAliveJob: Job? = null
    private var connectionJob: Job? = null

    private fun updateActiveOrders(activeOrdersState: ActiveOrdersState) {
        // Only Orders states reach the repository; Connected is skipped.
        if (activeOrdersState is ActiveOrdersState.Orders) {
            val orders = activeOrdersState.orders
            coroutineScope.launch {
                orderRepository.updateActiveOrders(orders)
            }
        }
    }

    private fun createOrdersFlow(): Flow<ActiveOrdersState> = callbackFlow {
        try {
            val mapper = v6.e_2()
                .c(ZonedDateTime::class.java, ZonedDateTimeDeserializer())
                .b()

            val hubConnection = HubConnectionBuilder.create(signalRActiveOrderConfig.hubUrl)
                .withHubProtocol(GsonHubProtocol(mapper))
                .build()

            hubConnection.start().e()
            // The handler is registered before SubscribeUser is invoked, so pushes that follow the
            // subscription are not missed.
            hubConnection.on("ActiveOrders", { orders: RTActiveOrders ->
                logRecentOrders(orders)

                // Runs on the SignalR callback thread, outside any coroutine, so it sends with
                // trySendBlocking.
                trySendBlocking(ActiveOrdersState.Orders(orders))
            }, RTActiveOrders::class.java)

            hubConnection.invoke("SubscribeUser", "userId=${user?.userId}")

            isConnected.value = true
            trySendBlocking(ActiveOrdersState.Connected)

            // Closing the flow ends collectOrdersFlow, so connectionJob completes and
            // startConnection can open a new connection.
            hubConnection.onClosed { exception ->
                handleConnectionClosed(exception)
            }

            // Keeps the callbackFlow open until it is closed; callbackFlow throws if the block
            // returns without awaitClose.
            awaitClose {
                sf.a_2.a.j("SignalRActiveOrder - callbackFlow onClose")
                isConnected.value = false
            }
        } catch (exception: Throwable) {
            sf.a_2.a.d(exception)
            close()
            isConnected.value = false
        }

    }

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
            // Args order must match the placeholders; size and itemCount fill the two %d slots.
            sf.a_2.a.j(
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

    private fun ProducerScope<ActiveOrdersState>.handleConnectionClosed(exception: Exception?) {
        close()
        sf.a_2.a.j("SignalRActiveOrder - hubConnection onclose")
        sf.a_2.a.d(exception)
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
        if (keepAliveJob?.isActive != true) {
            keepAliveJob = coroutineScope.launch {
                // Checks its own job, so disconnect() ends the loop; a cancellation thrown by
                // delay is caught, then this check exits.
                while (keepAliveJob?.isActive == true) {
                    try {
                        // 60000 ms is one minute.
                        delay(60000)
                        sf.a_2.a.a("keepAlive Check -> alive = ${isConnected.value}")
                        if (!isConnected.value) {
                            startConnection()
                        }
                    } catch (e: Throwable) {
                        sf.a_2.a.c("keepAliveError -> ${e.message}")
                    }
                }
            }
        }
    }

    private fun startConnection() {
        // Guard against opening a second hub connection while one is still collecting.
        if (connectionJob?.isActive != true) {
            connectionJob = coroutineScope.launch {
                collectOrdersFlow()
            }
        }
    }

    private fun onOrderState(state: ActiveOrdersState) {

    }

    fun onUserChanged(user: User) {
        this.user = user
        startConnection()
        startKeepAlive()

        coroutineScope.launch {
            // listUsers runs on the IO dispatcher, off the caller's thread.
            withContext(Dispatchers.IO) {
                val users = UserSessionManager.getInstance().listUsers()
                users?.let {
                    orderRepository.setRewards(it)
                }

            }
        }
    }

    fun disconnect() {
        keepAliveJob?.cancel()
        connectionJob?.cancel()
    }

    companion object
}
