/*
 * Builds WalletActions from a BasketTimeApi and a LocationDataSource, passed in that order to the
 * app module's provideOrderRepository provider, and rejects a null result.
 */
package app.di;

import app.rewards.BasketTimeApi;
import app.rewards.LocationDataSource;
import app.rewards.WalletActions;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class NetworkEntryPoints implements Factory {
    public static WalletActions getNetworkEntryPoint(BasketTimeApi timingRepository, LocationDataSource scheduleRepository) {
        return ((WalletActions) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOrderRepository(timingRepository, scheduleRepository)));
    }
}
