/*
 * Builds a LocationDataSource from a StoreScheduleCache and a StoreCache, passed in that order to
 * the app module's provideScheduleRepository provider, and rejects a null result.
 */
package app.di;

import app.rewards.LocationDataSource;
import app.store.StoreCache;
import app.store.StoreScheduleCache;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class UserEntryPoints implements Factory {
    public static LocationDataSource getUserEntryPoint(StoreScheduleCache appDao, StoreCache storeDao) {
        return ((LocationDataSource) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideScheduleRepository(appDao, storeDao)));
    }
}
