/*
 * Returns the StoreCache produced by the app module's provideStoreDataSource provider and rejects
 * a null result through Dagger's provides check.
 */
package app.di;

import app.store.StoreCache;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class AuthEntryPoints implements Factory {
    public static StoreCache getAuthEntryPoint() {
        return ((StoreCache) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideStoreDataSource()));
    }
}
