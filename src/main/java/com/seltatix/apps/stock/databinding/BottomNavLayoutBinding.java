/*
 * Binding of the bottom navigation layout that exposes its home, rewards and order buttons as
 * final fields, filled once by the constructor and then read by whoever holds the binding.
 */
package com.seltatix.apps.stock.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout/bottom_nav_layout: the three buttons of PeetsBottomNavBar.
 */
public abstract class BottomNavLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button homeButton;

  @NonNull
  public final Button rewardsButton;

  @NonNull
  public final Button orderButton;

  /**
   * The first three arguments go to ViewDataBinding unchanged; the buttons are stored as given and
   * never replaced.
   */
  protected BottomNavLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button homeButton, Button rewardsButton, Button orderButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeButton = homeButton;
    this.rewardsButton = rewardsButton;
    this.orderButton = orderButton;
  }
}
