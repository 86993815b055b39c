package app.di;

import app.rewards.BasketTimeApi;
import app.rewards.LocationDataSource;
import app.rewards.WalletActions;
import resolver.ClassResolver;
import provider.ViewModelClassProvider;

public abstract class NetworkEntryPoints implements ViewModelClassProvider {
    /**
     * Both arguments go to provideOrderRepository in the order received. A result that is not a
     * WalletActions throws ClassCastException.
     */
    public static WalletActions getNetworkEntryPoint(BasketTimeApi timingRepository, LocationDataSource scheduleRepository) {
        return ((WalletActions) ClassResolver.resolve(AppModule.INSTANCE.provideOrderRepository(timingRepository, scheduleRepository)));
    }
}
