/*
 * Returns the UserSessionManager from AppModule.INSTANCE.provideSharedDataStore; a null result
 * makes Preconditions.checkNotNullFromProvides throw rather than return it.
 */
package app.di;

import app.data.UserSessionManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class RepositoryProvider implements Factory {
   public static UserSessionManager getRepository() {
      return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSharedDataStore());
   }
}
