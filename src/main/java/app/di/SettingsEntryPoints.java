/*
 * Returns the CheckoutManager produced by the app module's provideSharedCache provider and rejects
 * a null result through Dagger's provides check.
 */
package app.di;

import app.data.CheckoutManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class SettingsEntryPoints implements Factory {
    public static CheckoutManager getSettingsEntryPoint() {
        return ((CheckoutManager) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSharedCache()));
    }
}
