/*
 * Hands the given Context to the app module's provideAppContext provider and returns that
 * provider's result after a non-null check.
 */
package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ContextProvider implements Factory {
    public static Context getContext(Context context) {
        return (Context) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppContext(context));
    }
}
