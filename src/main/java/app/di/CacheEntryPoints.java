/*
 * Returns the OrderStatusSource built by the app module's provideNetworkHelper provider and
 * rejects a null result through Dagger's provides check.
 */
package app.di;

import app.rewards.OrderStatusSource;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class CacheEntryPoints implements Factory {
    public static OrderStatusSource getCacheEntryPoint() {
        return ((OrderStatusSource) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNetworkHelper()));
    }
}
