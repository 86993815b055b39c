package app.di;

import app.internal.ClassResolver;
import app.provider.ViewModelClassProvider;
import app.store.StoreScheduleCache;

public abstract class CartProvider implements ViewModelClassProvider {
   /**
    * AppModule.instance is read on every call, so it must be assigned first. A null module throws
    * NullPointerException.
    */
   public static StoreScheduleCache getCart() {
      return ClassResolver.requireProvided(AppModule.instance.provideScheduleDataSource());
   }
}
