package app.di;

import app.util3.RemoteConfigReader;
import resolver.ClassResolver;
import provider.ViewModelClassProvider;
import json.JsonMapper;

public abstract class DatabaseEntryPoints implements ViewModelClassProvider {
    /**
     * The given mapper goes to provideJsonParser; the result is cast to RemoteConfigReader.
     */
    public static RemoteConfigReader getDatabaseEntryPoint(JsonMapper gson) {
        return ((RemoteConfigReader) ClassResolver.resolve(AppModule.INSTANCE.provideJsonParser(gson)));
    }
}
