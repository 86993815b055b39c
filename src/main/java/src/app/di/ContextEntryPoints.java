package app.di;

import android.content.Context;
import app.rewards.ActiveOrderConfig;
import resolver.ClassResolver;
import provider.ViewModelClassProvider;

public abstract class ContextEntryPoints implements ViewModelClassProvider {
    /**
     * Context is passed as given. The result is cast to ActiveOrderConfig, and any other type
     * throws ClassCastException.
     */
    public static ActiveOrderConfig getContextEntryPoint(Context context) {
        return ((ActiveOrderConfig) ClassResolver.resolve(AppModule.INSTANCE.provideActiveOrderConfig(context)));
    }
}
