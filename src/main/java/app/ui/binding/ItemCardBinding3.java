/*
 * Declares the data-binding base for a card item with two texts, two icons and a ConstraintLayout,
 * stored as final public fields by the protected constructor. inflate and inflateWith ask
 * ViewDataBinding.inflateInternal for the binding of LayoutIds2.dialog_reward_redeemed, the layout
 * that ToolbarBinding also binds, and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds2;

public abstract class ItemCardBinding3 extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final AppCompatTextView subtitleText;

  protected ItemCardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, ImageView iconStart, ImageView iconEnd,
      ConstraintLayout cardRoot, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.cardRoot = cardRoot;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static ItemCardBinding3 inflate(@NonNull LayoutInflater i) {
    DataBindingUtil.getDefaultComponent();
    return inflateWith(i, null);
  }

  @NonNull
  public static ItemCardBinding3 inflateWith(@NonNull LayoutInflater i, Object bindingComponent) {
    // With a null parent and attach set to false, the root comes back detached and without layout
    // parameters from a parent, so the caller must add it wherever it belongs.
    return ((ItemCardBinding3)ViewDataBinding.inflateInternal(i, LayoutIds2.dialog_reward_redeemed, null, false, bindingComponent));
  }
}
