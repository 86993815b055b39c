/*
 * Returns the SessionRepository from AppModule.INSTANCE.provideSessionRepository, throwing if that
 * provider gives null instead of returning it.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.rewards.SessionRepository;

public abstract class SessionProvider implements Factory {
   public static SessionRepository getSession() {
      return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSessionRepository());
   }
}
