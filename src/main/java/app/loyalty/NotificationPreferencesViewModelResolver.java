package app.loyalty;

import cb.d_2;

import lc.a_2;

public abstract class NotificationPreferencesViewModelResolver  implements a_2 {

  public static String getViewModel() {
    // The result of d_2.d must be a String, or the cast throws ClassCastException.
    return (String) d_2.d(NotificationPreferencesViewModelBinding.getViewModelClassName());
  }
}
