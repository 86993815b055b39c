package app.di;

import app.internal.ClassResolver;
import app.provider.ViewModelClassProvider;
import app.rewards.SessionRepository;

public abstract class SessionProvider implements ViewModelClassProvider {
   /**
    * AppModule.instance is read on every call, so it must be assigned first. A null module throws
    * NullPointerException.
    */
   public static SessionRepository getSession() {
      return ClassResolver.requireProvided(AppModule.instance.provideSessionRepository());
   }
}
