package app.di;

import app.rewards.BasketTimeApi;
import app.store.StoreScheduleCache;
import resolver.ClassResolver;
import provider.ViewModelClassProvider;

public abstract class StorageEntryPoints implements ViewModelClassProvider {
    /**
     * appDao goes unchanged to provideTimingRepository; each call resolves and casts again.
     */
    public static BasketTimeApi getStorageEntryPoint(StoreScheduleCache appDao) {
        return ((BasketTimeApi) ClassResolver.resolve(AppModule.INSTANCE.provideTimingRepository(appDao)));
    }
}
