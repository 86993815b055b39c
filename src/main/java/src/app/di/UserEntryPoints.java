package app.di;

import app.rewards.LocationDataSource;
import app.store.StoreCache;
import app.store.StoreScheduleCache;
import resolver.ClassResolver;
import provider.ViewModelClassProvider;

public abstract class UserEntryPoints implements ViewModelClassProvider {
    /**
     * Both DAOs go to provideScheduleRepository in the order given. The result is cast to
     * LocationDataSource on each call.
     */
    public static LocationDataSource getUserEntryPoint(StoreScheduleCache appDao, StoreCache storeDao) {
        return ((LocationDataSource) ClassResolver.resolve(AppModule.INSTANCE.provideScheduleRepository(appDao, storeDao)));
    }
}
