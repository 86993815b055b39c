package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import json.JsonMapper;

public abstract class AnalyticsEntryPoints implements Factory {
    public static JsonMapper getAnalyticsEntryPoint() {
        // Resolved on every call; a non-JsonMapper result fails the cast.
        return ((JsonMapper) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGson()));
    }
}
