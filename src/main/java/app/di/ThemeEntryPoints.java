/*
 * Returns the BasketManager produced by the app module's provideSharedSettings provider and
 * rejects a null result through Dagger's provides check.
 */
package app.di;

import app.data.BasketManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ThemeEntryPoints implements Factory {
    public static BasketManager getThemeEntryPoint() {
        return ((BasketManager) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSharedSettings()));
    }
}
