/*
 * Builds an ActiveOrdersClient from a coroutine scope, a WalletActions and an ActiveOrderConfig,
 * passed in that order to the app module's provideActiveOrderHub provider, and rejects a null
 * result.
 */
package app.di;

import app.rewards.ActiveOrderConfig;
import app.rewards.ActiveOrdersClient;
import app.rewards.WalletActions;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;

public abstract class RepositoryEntryPoints implements Factory {
    public static ActiveOrdersClient getRepositoryEntryPoint(CoroutineScope scope, WalletActions repository, ActiveOrderConfig trackerClient) {
        return ((ActiveOrdersClient) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideActiveOrderHub(scope, repository, trackerClient)));
    }
}
