package app.di;

import app.rewards.RewardCatalog;
import resolver.ClassResolver;
import provider.ViewModelClassProvider;

public abstract class PreferencesEntryPoints implements ViewModelClassProvider {
    public static RewardCatalog getPreferencesEntryPoint() {
        // Resolved anew each call; other types fail the cast to RewardCatalog.
        return ((RewardCatalog) ClassResolver.resolve(AppModule.INSTANCE.provideSessionState()));
    }
}
