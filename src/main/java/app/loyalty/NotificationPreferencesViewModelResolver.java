package app.loyalty;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class NotificationPreferencesViewModelResolver  implements Provider<String> {

  public static String getViewModel() {
    // The result of checkNotNullFromProvides must be a String, or the cast throws ClassCastException.
    return (String) Preconditions.checkNotNullFromProvides(NotificationPreferencesViewModelBinding.getViewModelClassName());
  }
}
