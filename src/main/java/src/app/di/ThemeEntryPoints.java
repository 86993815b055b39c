package app.di;

import app.data.BasketManager;
import resolver.ClassResolver;
import provider.ViewModelClassProvider;

public abstract class ThemeEntryPoints implements ViewModelClassProvider {
    /**
     * Nothing cached here; the cast to BasketManager fails on other types.
     */
    public static BasketManager getThemeEntryPoint() {
        return ((BasketManager) ClassResolver.resolve(AppModule.INSTANCE.provideSharedSettings()));
    }
}
