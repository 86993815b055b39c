/*
 * Holds typed references to a label, a value text, two icons and a constraint layout for a
 * data-bound layout, and inflates that layout through the data binding library. Concrete
 * subclasses supply the views to the constructor, and both inflate methods return whatever binding
 * the library builds for LayoutIds2.base_view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds2;

public abstract class BaseViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView label;
  @NonNull
  public final ImageView leftIcon;
  @NonNull
  public final ImageView rightIcon;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final AppCompatTextView value;

  /**
   * Subclasses pass the views they found; localFieldCount is the number of observable fields the
   * subclass tracks.
   */
  protected BaseViewBinding(Object component, View root, int localFieldCount,
      AppCompatTextView label, ImageView leftIcon, ImageView rightIcon, ConstraintLayout rootLayout,
      AppCompatTextView value) {
    super(component, root, localFieldCount);
    this.label = label;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.rootLayout = rootLayout;
    this.value = value;
  }

  @NonNull
  public static BaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static BaseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
      ) {
    // There is no parent and no attach, so the caller must add the binding's root to a hierarchy
    // itself; the cast relies on the library producing a BaseViewBinding subclass for this layout.
    return (BaseViewBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds2.base_view, null, false, component);
  }
}
