package app.di;

import android.content.Context;
import resolver.ClassResolver;
import provider.ViewModelClassProvider;

public abstract class ContextProvider implements ViewModelClassProvider {
    /**
     * Argument goes to provideAppContext; the result is cast, not checked.
     */
    public static Context getContext(Context context) {
        return (Context) ClassResolver.resolve(AppModule.INSTANCE.provideAppContext(context));
    }
}
