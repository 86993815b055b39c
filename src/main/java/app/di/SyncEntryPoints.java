/*
 * Builds a StoreStatusHub from a coroutine scope, a LocationDataSource and a SignalRConfig, passed
 * in that order to the app module's provideStoreHub provider, and rejects a null result.
 */
package app.di;

import app.rewards.LocationDataSource;
import app.rewards.SignalRConfig;
import app.rewards.StoreStatusHub;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;

public abstract class SyncEntryPoints implements Factory {
    public static StoreStatusHub getSyncEntryPoint(CoroutineScope scope, LocationDataSource scheduleRepository, SignalRConfig orderHub) {
        return ((StoreStatusHub) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideStoreHub(scope, scheduleRepository, orderHub)));
    }
}
