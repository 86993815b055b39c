package app.di;

import resolver.ClassResolver;
import provider.ViewModelClassProvider;
import json.JsonMapper;

public abstract class AnalyticsEntryPoints implements ViewModelClassProvider {
    public static JsonMapper getAnalyticsEntryPoint() {
        // Resolved on every call; a non-JsonMapper result fails the cast.
        return ((JsonMapper) ClassResolver.resolve(AppModule.INSTANCE.provideGson()));
    }
}
