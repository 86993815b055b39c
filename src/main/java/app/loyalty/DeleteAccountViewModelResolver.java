package app.loyalty;

import cb.d_2;

import lc.a_2;

public abstract class DeleteAccountViewModelResolver  implements a_2 {

  /**
   * The result of d_2.d must be a String, or the cast throws ClassCastException.
   */
  public static String getViewModel() {
    return (String) d_2.d(DeleteAccountViewModelBinding.getViewModelClassName());
  }
}
