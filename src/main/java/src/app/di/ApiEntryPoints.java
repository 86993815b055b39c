package app.di;

import android.content.Context;
import app.rewards.SignalRConfig;
import resolver.ClassResolver;
import provider.ViewModelClassProvider;

public abstract class ApiEntryPoints implements ViewModelClassProvider {
    /**
     * Context goes to provideSignalRConfig; the result is cast to SignalRConfig.
     */
    public static SignalRConfig getApiEntryPoint(Context context) {
        return ((SignalRConfig) ClassResolver.resolve(AppModule.INSTANCE.provideSignalRConfig(context)));
    }
}
