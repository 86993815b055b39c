package app.di;

import app.data.CheckoutManager;
import resolver.ClassResolver;
import provider.ViewModelClassProvider;

public abstract class SettingsEntryPoints implements ViewModelClassProvider {
    /**
     * Asks the module each call; non-CheckoutManager results throw ClassCastException.
     */
    public static CheckoutManager getSettingsEntryPoint() {
        return ((CheckoutManager) ClassResolver.resolve(AppModule.INSTANCE.provideSharedCache()));
    }
}
