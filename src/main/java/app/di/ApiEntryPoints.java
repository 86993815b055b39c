/*
 * Passes the given Context to the app module's provideSignalRConfig provider and returns the
 * SignalRConfig it builds, rejecting a null result.
 */
package app.di;

import android.content.Context;
import app.rewards.SignalRConfig;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ApiEntryPoints implements Factory {
    public static SignalRConfig getApiEntryPoint(Context context) {
        return ((SignalRConfig) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSignalRConfig(context)));
    }
}
