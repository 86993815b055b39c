/*
 * Returns the StoreScheduleCache from AppModule.INSTANCE.provideScheduleDataSource, throwing
 * instead of ever returning null.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.store.StoreScheduleCache;

public abstract class CartProvider implements Factory {
   public static StoreScheduleCache getCart() {
      return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideScheduleDataSource());
   }
}
