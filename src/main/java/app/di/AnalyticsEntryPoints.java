/*
 * Exposes a static method that returns the app module's Gson instance and rejects a null result
 * through Dagger's provides check.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.google.gson.Gson;

public abstract class AnalyticsEntryPoints implements Factory {
    public static Gson getAnalyticsEntryPoint() {
        return ((Gson) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGson()));
    }
}
