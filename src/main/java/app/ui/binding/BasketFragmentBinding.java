/*
 * Data-binding holder for the basket fragment layout, exposing each of its thirteen views as a
 * final field. A concrete subclass supplies the views through the protected constructor. Callers
 * obtain an instance through inflate, which inflates the layout resource with
 * ViewDataBinding.inflateInternal without a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.seltatix.apps.stock.views.order.basket.OrderHandoffView;

import app.di.LayoutIds2;

public abstract class BasketFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayoutCompat footer;

  @NonNull
  public final OrderHandoffView handoffView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * The constructor takes the views in a different order from the field declarations, so any
   * caller must pass them positionally in exactly this order.
   */
  protected BasketFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, FrameLayout container, AppCompatTextView titleText,
      AppCompatImageView icon, ConstraintLayout contentLayout, AppCompatTextView subtitleText,
      RelativeLayout headerLayout, OrderHandoffView handoffView, TabLayout tabs, ViewPager2 pager,
      View divider, LinearLayoutCompat footer, Toolbar toolbar) {
    // _localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.container = container;
    this.titleText = titleText;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.handoffView = handoffView;
    this.tabs = tabs;
    this.pager = pager;
    this.divider = divider;
    this.footer = footer;
    this.toolbar = toolbar;
  }

  /**
   * Delegates to the two-argument overload with a null component.
   */
  @NonNull
  public static BasketFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static BasketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root view belongs to no
    // parent, and the caller must add it to one. The cast holds only if the layout's binding class
    // is this type.
    return (BasketFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        LayoutIds2.basketFragment, null, false, component);
  }
}
