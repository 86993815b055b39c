/*
 * Builds a BasketTimeApi from the given StoreScheduleCache through the app module's
 * provideTimingRepository provider and rejects a null result before returning it.
 */
package app.di;

import app.rewards.BasketTimeApi;
import app.store.StoreScheduleCache;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class StorageEntryPoints implements Factory {
    public static BasketTimeApi getStorageEntryPoint(StoreScheduleCache appDao) {
        return ((BasketTimeApi) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTimingRepository(appDao)));
    }
}
