/*
 * Declares the data-binding base for the card detail layout, holding ten views as final public
 * fields that a concrete subclass fills through the protected constructor. Callers obtain an
 * instance through inflate or inflateWith. Both ask ViewDataBinding.inflateInternal for the
 * binding created for LayoutIds2.cardDetail and cast it to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds2;

public abstract class CardDetailBinding extends ViewDataBinding {
  @NonNull
  public final View headerDivider;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final AppCompatImageView avatarIcon;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ImageView iconPrimary;

  @NonNull
  public final ImageView iconSecondary;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView detailText;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding, which sizes its observed-field
   * tracking from it. Each view argument is stored as given, with no null or type check.
   */
  protected CardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerDivider, CardView cardView, View footerDivider, AppCompatImageView avatarIcon,
      LinearLayout actionRow, AppCompatTextView titleText, ImageView iconPrimary,
      ImageView iconSecondary, ConstraintLayout contentLayout, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerDivider = headerDivider;
    this.cardView = cardView;
    this.footerDivider = footerDivider;
    this.avatarIcon = avatarIcon;
    this.actionRow = actionRow;
    this.titleText = titleText;
    this.iconPrimary = iconPrimary;
    this.iconSecondary = iconSecondary;
    this.contentLayout = contentLayout;
    this.detailText = detailText;
  }

  @NonNull
  public static CardDetailBinding inflate(@NonNull LayoutInflater i, ViewGroup parent,
      boolean attachToParent) {
    // inflateWith receives null as the component, whatever getDefaultComponent returns.
    DataBindingUtil.getDefaultComponent();
    return inflateWith(i, parent, attachToParent, null);
  }

  @NonNull
  public static CardDetailBinding inflateWith(@NonNull LayoutInflater i, ViewGroup parent,
      boolean attachToParent, Object bindingComponent) {
    // When attachToParent is true, the library adds the inflated layout to parent. The cast throws
    // ClassCastException if the binding produced for LayoutIds2.cardDetail is not a
    // CardDetailBinding.
    return ((CardDetailBinding)ViewDataBinding.inflateInternal(i, LayoutIds2.cardDetail, parent, attachToParent, bindingComponent));
  }
}
