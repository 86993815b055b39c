package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import kd.k0_2;

public abstract class ViewModelProvider implements Factory {
   public static k0_2 getViewModel() {
      // AppModule.instance is read on every call, so it must be assigned first. A null module
      // throws NullPointerException.
      return Preconditions.checkNotNullFromProvides(AppModule.instance.provideCoroutineScope());
   }
}
