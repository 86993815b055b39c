/*
 * Builds a RemoteConfigReader from the supplied Gson through the app module's provideJsonParser
 * provider and rejects a null result before returning it.
 */
package app.di;

import app.util3.RemoteConfigReader;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.google.gson.Gson;

public abstract class DatabaseEntryPoints implements Factory {
    public static RemoteConfigReader getDatabaseEntryPoint(Gson gson) {
        return ((RemoteConfigReader) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideJsonParser(gson)));
    }
}
