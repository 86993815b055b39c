package app.di;

import app.rewards.LocationDataSource;
import app.rewards.SignalRConfig;
import app.rewards.StoreStatusHub;
import resolver.ClassResolver;
import coroutines.CoroutineScope;
import provider.ViewModelClassProvider;

public abstract class SyncEntryPoints implements ViewModelClassProvider {
    /**
     * Scope, schedule repository and hub go to provideStoreHub in this order. A non-StoreStatusHub
     * result throws ClassCastException.
     */
    public static StoreStatusHub getSyncEntryPoint(CoroutineScope scope, LocationDataSource scheduleRepository, SignalRConfig orderHub) {
        return ((StoreStatusHub) ClassResolver.resolve(AppModule.INSTANCE.provideStoreHub(scope, scheduleRepository, orderHub)));
    }
}
