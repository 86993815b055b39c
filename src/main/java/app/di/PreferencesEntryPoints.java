/*
 * Returns the RewardCatalog produced by the app module's provideSessionState provider and rejects
 * a null result through Dagger's provides check.
 */
package app.di;

import app.rewards.RewardCatalog;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class PreferencesEntryPoints implements Factory {
    public static RewardCatalog getPreferencesEntryPoint() {
        return ((RewardCatalog) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSessionState()));
    }
}
