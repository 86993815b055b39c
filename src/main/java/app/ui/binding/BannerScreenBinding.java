/*
 * Declares the abstract data binding type for the banner screen, with seventeen final view fields.
 * The protected constructor, callable only from subclasses, forwards its first three arguments to
 * ViewDataBinding and stores the rest as given. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with the layout LayoutIds2.bannerScreen, so the data binding
 * library does the inflating, finds the views and builds the concrete binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds2;

public abstract class BannerScreenBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The view arguments are stored without null checks, even though the fields carry NonNull marks.
   * The caller must pass real views.
   */
  protected BannerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Barrier barrier, View divider, AppCompatImageView iconImage,
      LinearLayout contentLayout, AppCompatTextView titleText, AppCompatButton primaryButton,
      AppCompatButton secondaryButton, AppCompatTextView subtitleText, AppCompatTextView bodyText,
      ImageView logoImage, AppCompatTextView captionText, AppCompatTextView footerText,
      ConstraintLayout containerLayout, Toolbar toolbar, RelativeLayout bannerLayout,
      AppCompatButton closeButton) {
    // Java requires the superclass call before any field is assigned, so this line must come
    // first.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.barrier = barrier;
    this.divider = divider;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.logoImage = logoImage;
    this.captionText = captionText;
    this.footerText = footerText;
    this.containerLayout = containerLayout;
    this.toolbar = toolbar;
    this.bannerLayout = bannerLayout;
    this.closeButton = closeButton;
  }

  @NonNull
  public static BannerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is looked up, but no component is passed on.
    DataBindingUtil.getDefaultComponent();
    // Passes a null component, so this overload behaves as if the caller had supplied none.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static BannerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Parent and attach flag go to the library unchanged. Unlike the view binding classes
    // alongside it, this type leaves attaching to the library and does not call addView itself.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds2.bannerScreen, parent,
        attachToParent, component);
  }
}
