/*
 * Passes the given Context to the app module's provideActiveOrderConfig provider and returns the
 * resulting ActiveOrderConfig, rejecting it if it is null.
 */
package app.di;

import android.content.Context;
import app.rewards.ActiveOrderConfig;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ContextEntryPoints implements Factory {
    public static ActiveOrderConfig getContextEntryPoint(Context context) {
        return ((ActiveOrderConfig) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideActiveOrderConfig(context)));
    }
}
