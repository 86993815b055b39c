/*
 * Returns the CoroutineScope from AppModule.INSTANCE.provideCoroutineScope; a null from that
 * provider makes this throw instead.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineScope;

public abstract class ViewModelProvider implements Factory {
   public static CoroutineScope getViewModel() {
      return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCoroutineScope());
   }
}
