package app.di;

import app.internal.ClassResolver;
import app.provider.ViewModelClassProvider;
import kd.k0_2;

public abstract class ViewModelProvider implements ViewModelClassProvider {
   public static k0_2 getViewModel() {
      // AppModule.instance is read on every call, so it must be assigned first. A null module
      // throws NullPointerException.
      return ClassResolver.requireProvided(AppModule.instance.provideCoroutineScope());
   }
}
