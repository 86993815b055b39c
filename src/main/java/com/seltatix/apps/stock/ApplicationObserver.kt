/*
 * Links the real-time connections to the observed lifecycle. On start it starts the store status
 * hub and turns ordering off. If a user is logged in, it then hands that user to the active orders
 * client. On stop it stops the hub, disconnects the client and turns ordering off again.
 */
package com.seltatix.apps.stock

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.seltatix.DrabeLioCoreSDK.Models.User
import app.rewards.ActiveOrdersClient
import app.rewards.StoreStatusHub
import app.rewards.WalletActions
import app.data.UserSessionManager

class ApplicationObserver(private val signalRRepository: StoreStatusHub,
                            private val signalRActiveOrderRepository: ActiveOrdersClient,
                            private val orderRepository: WalletActions
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        signalRRepository.start()
        orderRepository.setOrderEnabled(false)
        // With no logged-in user, the active orders client is not touched on start.
        if (UserSessionManager.getInstance().isLoggedIn()) {
            val user: User = UserSessionManager.getInstance().getCurrentUser()
            signalRActiveOrderRepository.onUserChanged(user)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        signalRRepository.stop()
        signalRActiveOrderRepository.disconnect()
        orderRepository.setOrderEnabled(false)
    }
}
