package app.di;

import app.util3.RemoteConfigReader;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import json.JsonMapper;

public abstract class DatabaseEntryPoints implements Factory {
    /**
     * The given mapper goes to provideJsonParser; the result is cast to RemoteConfigReader.
     */
    public static RemoteConfigReader getDatabaseEntryPoint(JsonMapper gson) {
        return ((RemoteConfigReader) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideJsonParser(gson)));
    }
}
