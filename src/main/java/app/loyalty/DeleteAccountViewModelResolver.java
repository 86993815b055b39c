package app.loyalty;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class DeleteAccountViewModelResolver  implements Provider<String> {

  /**
   * The result of checkNotNullFromProvides must be a String, or the cast throws ClassCastException.
   */
  public static String getViewModel() {
    return (String) Preconditions.checkNotNullFromProvides(DeleteAccountViewModelBinding.getViewModelClassName());
  }
}
