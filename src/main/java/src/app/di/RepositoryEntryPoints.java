package app.di;

import app.rewards.ActiveOrderConfig;
import app.rewards.ActiveOrdersClient;
import app.rewards.WalletActions;
import resolver.ClassResolver;
import coroutines.CoroutineScope;
import provider.ViewModelClassProvider;

public abstract class RepositoryEntryPoints implements ViewModelClassProvider {
    /**
     * Scope, repository and tracker client go to provideActiveOrderHub in this order. Nothing is
     * stored here, so each call resolves the hub again.
     */
    public static ActiveOrdersClient getRepositoryEntryPoint(CoroutineScope scope, WalletActions repository, ActiveOrderConfig trackerClient) {
        return ((ActiveOrdersClient) ClassResolver.resolve(AppModule.INSTANCE.provideActiveOrderHub(scope, repository, trackerClient)));
    }
}
