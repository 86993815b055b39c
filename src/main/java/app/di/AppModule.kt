/*
 * Wires the app's objects together by hand: each provide function builds one object from the
 * dependencies passed to it, so callers must create the leaf objects first and pass them upward.
 * The store schedule cache feeds the timing service, and together with the store cache it feeds
 * the store repository. The timing service and store repository feed the order repository, which
 * joins the scope and a resource URL in the active-order client. The store repository and a second
 * URL feed the store status hub. The object holds no fields, so every call returns a fresh
 * instance except the three managers taken from getInstance.
 */
package app.di

import android.content.Context
import app.data.BasketManager
import app.data.CheckoutManager
import app.data.UserSessionManager
import app.rewards.ActiveOrderConfig
import app.rewards.ActiveOrdersClient
import app.rewards.BasketTimeApi
import app.rewards.BasketTimeService
import app.rewards.CartRepositoryImpl
import app.rewards.LocationDataSource
import app.rewards.LoyaltyRewardsRepository
import app.rewards.OrderStatusSource
import app.rewards.OrderStatusSourceImpl
import app.rewards.RewardCatalog
import app.rewards.SessionRepository
import app.rewards.SmsSubscriptionAdapter
import app.rewards.StoreRepositoryImpl
import app.rewards.StoreStatusHub
import app.rewards.WalletActions
import app.store.StoreCache
import app.store.StoreScheduleCache
import app.util3.RemoteConfigReader
import com.google.gson.Gson
import com.seltatix.apps.stock.R
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AppModule{


   
    /**
     * Each call makes a new scope, so consumers share one only if the caller passes the same
     * instance; the SupervisorJob keeps one failing child coroutine from cancelling its siblings,
     * and work runs on the Default pool rather than the main thread.
     */
    fun provideCoroutineScope(): CoroutineScope {
        return CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }

  
    fun provideSessionState(): RewardCatalog =
        LoyaltyRewardsRepository()

    
    /**
     * Both inputs come from providers here that wrap a StoreScheduleCache, so hand them objects
     * built on one shared cache if they must see the same schedule data.
     */
    fun provideOrderRepository(
        timingRepository: BasketTimeApi,
        storeRepository: LocationDataSource
    ): WalletActions =
        CartRepositoryImpl(
            timingRepository,
            storeRepository,
        )

    /**
     * Takes the Gson from provideGson rather than building its own.
     */
    fun provideJsonParser(gson: Gson): RemoteConfigReader = RemoteConfigReader(gson)

    fun provideScheduleDataSource(): StoreScheduleCache = StoreScheduleCache()


    /**
     * Default GsonBuilder settings: no custom adapters, naming policy or null serialization.
     */
    fun provideGson(): Gson {

        return GsonBuilder().create()
    }

  
    fun provideStoreDataSource(): StoreCache = StoreCache()

    /**
     * Combines the schedule cache and the store cache; provideStoreHub and provideOrderRepository
     * both depend on this result.
     */
    fun provideScheduleRepository(scheduleDataSource: StoreScheduleCache,storeDataSource : StoreCache): LocationDataSource =
        StoreRepositoryImpl(scheduleDataSource,storeDataSource)

    fun provideActiveOrderConfig(appContext: Context): ActiveOrderConfig {
        // The hub URL comes from the basket_hub_url string resource, so changing the endpoint is a
        // resource change, not a code change.
        val url = appContext.getString(R.string.basket_hub_url)
        return ActiveOrderConfig(url)
    }

    fun provideActiveOrderHub(
        coroutineScope: CoroutineScope,
        orderRepository: WalletActions,
        signalRActiveOrderConfig: ActiveOrderConfig
    ): ActiveOrdersClient {
        return ActiveOrdersClient(coroutineScope, orderRepository, signalRActiveOrderConfig)
    }

    fun provideSignalRConfig(appContext: Context): app.rewards.SignalRConfig {
        // A separate resource, store_hub_url, so the store hub and the active-order hub can point
        // at different endpoints.
        val url = appContext.getString(R.string.store_hub_url)
        return app.rewards.SignalRConfig(url)
    }

    fun provideStoreHub(
        coroutineScope: CoroutineScope,
        storeRepository: LocationDataSource,
        signalRConfig: app.rewards.SignalRConfig
    ): StoreStatusHub {
        return StoreStatusHub(coroutineScope, storeRepository, signalRConfig)
    }

    fun provideSessionRepository(): SessionRepository {
        return SmsSubscriptionAdapter()
    }


    fun provideTimingRepository( dataSource: StoreScheduleCache): BasketTimeApi {
        return BasketTimeService(dataSource)

    }



    fun provideAppContext(appContext: Context): Context {
        // Returns its argument unchanged, exposing the given context under this provider.
        return appContext
    }

    fun provideNetworkHelper(): OrderStatusSource {
        return OrderStatusSourceImpl()
    }

    fun provideSharedSettings(): BasketManager {
        // Delegates to the class's own getInstance instead of constructing, as do the next two
        // providers.
        return BasketManager.getInstance()
    }

    fun provideSharedDataStore(): UserSessionManager {
        return UserSessionManager.getInstance()
    }



    fun provideSharedCache(): CheckoutManager {
        return CheckoutManager.getInstance()
    }



}
