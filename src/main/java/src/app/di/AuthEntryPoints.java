package app.di;

import app.store.StoreCache;
import resolver.ClassResolver;
import provider.ViewModelClassProvider;

public abstract class AuthEntryPoints implements ViewModelClassProvider {
    /**
     * Resolved on every call; a result of another type fails the cast.
     */
    public static StoreCache getAuthEntryPoint() {
        return ((StoreCache) ClassResolver.resolve(AppModule.INSTANCE.provideStoreDataSource()));
    }
}
