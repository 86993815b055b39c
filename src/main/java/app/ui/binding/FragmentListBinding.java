/*
 * Declares the views of a list fragment layout as data binding fields and inflates that layout
 * through ViewDataBinding. inflate supplies the default binding component and delegates to
 * inflateInternal, which inflates LayoutIds2.fragmentList into the given parent and casts the
 * result. The constructor passes its first three arguments to the superclass and then only stores
 * the eleven views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.di.LayoutIds2;

/**
 * Abstract with a protected constructor, so instances come only from inflate or inflateInternal.
 */
public abstract class FragmentListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton addButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final NestedScrollView scrollView;

  protected FragmentListBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final AppCompatButton addButton, final TextView titleText,
      final TextView subtitleText, final LinearLayout headerLayout, final RecyclerView itemList,
      final ImageView emptyIcon, final LinearLayout footerLayout, final TextView countText,
      final TextView totalText, final RecyclerView secondList, final NestedScrollView scrollView) {
    // The superclass receives the component, root and local field count first; the view fields are
    // assigned after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.itemList = itemList;
    this.emptyIcon = emptyIcon;
    this.footerLayout = footerLayout;
    this.countText = countText;
    this.totalText = totalText;
    this.secondList = secondList;
    this.scrollView = scrollView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The default component is looked up and passed on, so inflation uses it.
    return inflateInternal(inflater, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentListBinding inflateInternal(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent,
      @Nullable final Object component) {
    // Parent and attachToParent are passed through, so when attachToParent is true the library
    // adds the root to parent. The cast fails with ClassCastException if the created binding is
    // not a FragmentListBinding.
    return (FragmentListBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds2.fragmentList,
        parent, attachToParent, component);
  }
}
