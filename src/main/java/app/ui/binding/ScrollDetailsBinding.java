/*
 * Declares the data-binding base for a scrolling details layout: three icons, a title, a subtitle
 * and thirteen value labels under a ScrollView, all stored as final public fields by the protected
 * constructor. inflate hands inflateWith the default component. inflateWith then asks
 * ViewDataBinding.inflateInternal for the binding of LayoutIds2.scrollDetails and casts it to this
 * type. SettingsBinding2 extends this class and decides which view lands in which field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds2;

public abstract class ScrollDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconPrimary;

  @NonNull
  public final ImageView iconSecondary;

  @NonNull
  public final ImageView iconTertiary;

  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueLabel1;

  @NonNull
  public final TextView valueLabel2;

  @NonNull
  public final TextView valueLabel3;

  @NonNull
  public final TextView valueLabel4;

  @NonNull
  public final TextView valueLabel5;

  @NonNull
  public final TextView valueLabel6;

  @NonNull
  public final TextView valueLabel7;

  @NonNull
  public final TextView valueLabel8;

  @NonNull
  public final TextView valueLabel9;

  @NonNull
  public final TextView valueLabel10;

  @NonNull
  public final TextView valueLabel11;

  @NonNull
  public final TextView valueLabel12;

  @NonNull
  public final TextView valueLabel13;

  /**
   * Arguments are stored in the order given. Because all thirteen labels share the TextView type,
   * a subclass that passes views in a different order binds them to the wrong fields with no
   * error.
   */
  protected ScrollDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconPrimary, ImageView iconSecondary, ImageView iconTertiary, ScrollView scrollRoot,
      TextView titleText, TextView subtitleText, TextView valueLabel1, TextView valueLabel2,
      TextView valueLabel3, TextView valueLabel4, TextView valueLabel5, TextView valueLabel6,
      TextView valueLabel7, TextView valueLabel8, TextView valueLabel9, TextView valueLabel10,
      TextView valueLabel11, TextView valueLabel12, TextView valueLabel13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconPrimary = iconPrimary;
    this.iconSecondary = iconSecondary;
    this.iconTertiary = iconTertiary;
    this.scrollRoot = scrollRoot;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueLabel1 = valueLabel1;
    this.valueLabel2 = valueLabel2;
    this.valueLabel3 = valueLabel3;
    this.valueLabel4 = valueLabel4;
    this.valueLabel5 = valueLabel5;
    this.valueLabel6 = valueLabel6;
    this.valueLabel7 = valueLabel7;
    this.valueLabel8 = valueLabel8;
    this.valueLabel9 = valueLabel9;
    this.valueLabel10 = valueLabel10;
    this.valueLabel11 = valueLabel11;
    this.valueLabel12 = valueLabel12;
    this.valueLabel13 = valueLabel13;
  }

  @NonNull
  public static ScrollDetailsBinding inflate(@NonNull LayoutInflater i) {
    // The default component is passed to inflateWith as the component.
    return inflateWith(i, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScrollDetailsBinding inflateWith(@NonNull LayoutInflater i,
      Object bindingComponent) {
    // The layout is inflated with no parent and left unattached, so callers place the returned
    // root themselves. The cast throws ClassCastException if the binding produced for this layout
    // is not a ScrollDetailsBinding.
    return ((ScrollDetailsBinding)ViewDataBinding.inflateInternal(i, LayoutIds2.scrollDetails, null, false, bindingComponent));
  }
}
