/*
 * Holds typed references to the views of the main activity layout and creates them through the
 * data binding library. The constructor passes its first three arguments straight to
 * ViewDataBinding and then stores the twenty-four views it receives, so every field is final and
 * set once. inflate leads to inflateInternal, which asks ViewDataBinding to inflate the layout
 * named by LayoutIds2.activityMain with no parent and no attachment, then casts what comes back to
 * this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.seltatix.apps.stock.views.order.OrderStatusMultipleView;
import com.seltatix.apps.stock.views.order.OrderStatusView;

import app.di.LayoutIds2;

/**
 * Abstract with a protected constructor, so callers get instances only through inflate or
 * inflateInternal. The casts there expect the binding created for this layout to be of this type.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View divider;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final AppCompatTextView cartLabel;

  @NonNull
  public final ConstraintLayout cartPanel;

  @NonNull
  public final OrderStatusMultipleView orderStatusMultiple;

  @NonNull
  public final OrderStatusView orderStatus;

  @NonNull
  public final ConstraintLayout emptyPanel;

  @NonNull
  public final AppCompatTextView emptyTitle;

  @NonNull
  public final AppCompatTextView emptyMessage;

  @NonNull
  public final AppCompatTextView emptyAction;

  @NonNull
  public final ConstraintLayout progressPanel;

  @NonNull
  public final ConstraintLayout contentPanel;

  @NonNull
  public final ConstraintLayout footerPanel;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final ConstraintLayout bannerPanel;

  /**
   * Held as a binding object rather than a View, unlike every other field here.
   */
  @NonNull
  public final TabbedPagerBinding toolbar;

  protected ActivityMainBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final ConstraintLayout mainContainer, final ImageView icon,
      final View divider, final BottomNavigationView bottomNav, final ImageView badgeIcon,
      final AppCompatTextView titleText, final AppCompatTextView subtitleText,
      final ImageButton menuButton, final AppCompatTextView cartLabel,
      final ConstraintLayout cartPanel, final OrderStatusMultipleView orderStatusMultiple,
      final OrderStatusView orderStatus, final ConstraintLayout emptyPanel,
      final AppCompatTextView emptyTitle, final AppCompatTextView emptyMessage,
      final AppCompatTextView emptyAction, final ConstraintLayout progressPanel,
      final ConstraintLayout contentPanel, final ConstraintLayout footerPanel,
      final AppCompatTextView priceText, final AppCompatTextView totalText,
      final LottieAnimationView loadingAnimation, final ConstraintLayout bannerPanel,
      final TabbedPagerBinding toolbar) {
    // The component, root view and local field count go to ViewDataBinding unchanged; the view
    // fields are assigned only after that call returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
    this.icon = icon;
    this.divider = divider;
    this.bottomNav = bottomNav;
    this.badgeIcon = badgeIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.menuButton = menuButton;
    this.cartLabel = cartLabel;
    this.cartPanel = cartPanel;
    this.orderStatusMultiple = orderStatusMultiple;
    this.orderStatus = orderStatus;
    this.emptyPanel = emptyPanel;
    this.emptyTitle = emptyTitle;
    this.emptyMessage = emptyMessage;
    this.emptyAction = emptyAction;
    this.progressPanel = progressPanel;
    this.contentPanel = contentPanel;
    this.footerPanel = footerPanel;
    this.priceText = priceText;
    this.totalText = totalText;
    this.loadingAnimation = loadingAnimation;
    this.bannerPanel = bannerPanel;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater) {
    // The result is not used; the binding is inflated without a component.
    DataBindingUtil.getDefaultComponent();
    // There is no overload that takes a parent, so this path never attaches the root to a
    // ViewGroup.
    return inflateInternal(inflater, null);
  }

  @NonNull
  public static ActivityMainBinding inflateInternal(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Parent is null and attachToParent is false, so the returned root is detached and the caller
    // must place it. The cast throws ClassCastException if the binding created for the layout is
    // not an ActivityMainBinding.
    return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds2.activityMain,
        null, false, component);
  }
}
