package app.di;

import app.rewards.OrderStatusSource;
import resolver.ClassResolver;
import provider.ViewModelClassProvider;

public abstract class CacheEntryPoints implements ViewModelClassProvider {
    /**
     * Resolved anew on each call; a wrongly typed result throws ClassCastException.
     */
    public static OrderStatusSource getCacheEntryPoint() {
        return ((OrderStatusSource) ClassResolver.resolve(AppModule.INSTANCE.provideNetworkHelper()));
    }
}
