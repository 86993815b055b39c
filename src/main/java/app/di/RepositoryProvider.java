package app.di;

import app.data.UserSessionManager;
import app.internal.ClassResolver;
import app.provider.ViewModelClassProvider;

public abstract class RepositoryProvider implements ViewModelClassProvider {
   public static UserSessionManager getRepository() {
      // AppModule.instance is read on every call, so it must be assigned first. A null module
      // throws NullPointerException.
      return ClassResolver.requireProvided(AppModule.instance.provideSharedDataStore());
   }
}
