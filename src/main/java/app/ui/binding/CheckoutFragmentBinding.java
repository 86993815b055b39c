/*
 * Declares the typed view fields of the checkout layout as an abstract ViewDataBinding, whose
 * concrete subclass comes from the data binding library. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with LayoutIds2.checkoutFragment, which inflates the layout and
 * returns the binding registered for that id. The subclass then supplies the views it has located
 * to the protected constructor. Four fields are TextRowBinding objects rather than views, so those
 * rows arrive with their label already bound. Unlike the view-binding classes in this package,
 * this class has no bind method and makes no per-id null checks of its own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds2;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText;
import com.seltatix.apps.stock.views.order.checkout.CheckoutTipView;
import com.seltatix.apps.stock.views.order.checkout.CreditCardView;
import com.seltatix.nomnomuisdk.views.DrabeLioImageView;
import com.seltatix.nomnomuisdk.views.DrabeLioRelativeLayout;

public abstract class CheckoutFragmentBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final RelativeLayout header;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final LinearLayout contentLayout;

  public final RoundedImageView avatar;

  public final TextView label;

  public final AppCompatTextView subtitle;

  public final AppCompatTextView amountText;

  public final AppCompatTextView totalText;

  public final AppCompatTextView taxText;

  public final View divider;

  public final AppCompatTextView nameText;

  public final AppCompatTextView emailText;

  public final DrabeLioRelativeLayout paymentLayout;

  public final CreditCardView cardView;

  public final MaterialEditText phoneField;

  public final DrabeLioImageView iconView;

  public final ImageView closeIcon;

  /**
   * firstItem, secondItem, thirdItem and fourthItem are nested bindings, not views; a row's text
   * view is reached through its label field.
   */
  public final TextRowBinding firstItem;

  public final TextRowBinding secondItem;

  public final ImageView arrowIcon;

  public final DrabeLioRelativeLayout footerLayout;

  public final AppCompatButton submitButton;

  public final AppCompatTextView cancelText;

  public final AppCompatTextView helpText;

  /**
   * A ConstraintLayout Barrier is a helper that positions views against a group of other views; it
   * is held here like any other child.
   */
  public final Barrier barrier;

  public final View topDivider;

  public final View bottomDivider;

  public final AppCompatTextView noticeText;

  public final ScrollView scrollView;

  public final TextRowBinding thirdItem;

  public final TextRowBinding fourthItem;

  public final CheckoutTipView tipView;

  public final AppCompatTextView summaryText;

  public final AppCompatTextView discountText;

  public final AppCompatTextView deliveryText;

  public final AppCompatTextView serviceText;

  public final ConstraintLayout rootLayout;

  public final Toolbar toolbar;

  public final RelativeLayout bottomBar;

  /**
   * Protected, so only a subclass can build the binding. _bindingComponent, _root and
   * _localFieldCount go straight to ViewDataBinding, and every other argument is stored as given
   * without null checks.
   */
  protected CheckoutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, RelativeLayout header, ImageView leftIcon, ImageView rightIcon,
      LinearLayout contentLayout, RoundedImageView avatar, TextView label,
      AppCompatTextView subtitle, AppCompatTextView amountText, AppCompatTextView totalText,
      AppCompatTextView taxText, View divider, AppCompatTextView nameText,
      AppCompatTextView emailText, DrabeLioRelativeLayout paymentLayout, CreditCardView cardView,
      MaterialEditText phoneField, DrabeLioImageView iconView, ImageView closeIcon,
      TextRowBinding firstItem, TextRowBinding secondItem, ImageView arrowIcon,
      DrabeLioRelativeLayout footerLayout, AppCompatButton submitButton,
      AppCompatTextView cancelText, AppCompatTextView helpText, Barrier barrier, View topDivider,
      View bottomDivider, AppCompatTextView noticeText, ScrollView scrollView,
      TextRowBinding thirdItem, TextRowBinding fourthItem, CheckoutTipView tipView,
      AppCompatTextView summaryText, AppCompatTextView discountText,
      AppCompatTextView deliveryText, AppCompatTextView serviceText,
      ConstraintLayout rootLayout, Toolbar toolbar, RelativeLayout bottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.header = header;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.contentLayout = contentLayout;
    this.avatar = avatar;
    this.label = label;
    this.subtitle = subtitle;
    this.amountText = amountText;
    this.totalText = totalText;
    this.taxText = taxText;
    this.divider = divider;
    this.nameText = nameText;
    this.emailText = emailText;
    this.paymentLayout = paymentLayout;
    this.cardView = cardView;
    this.phoneField = phoneField;
    this.iconView = iconView;
    this.closeIcon = closeIcon;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.arrowIcon = arrowIcon;
    this.footerLayout = footerLayout;
    this.submitButton = submitButton;
    this.cancelText = cancelText;
    this.helpText = helpText;
    this.barrier = barrier;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.noticeText = noticeText;
    this.scrollView = scrollView;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.tipView = tipView;
    this.summaryText = summaryText;
    this.discountText = discountText;
    this.deliveryText = deliveryText;
    this.serviceText = serviceText;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.bottomBar = bottomBar;
  }

  /**
   * Convenience overload that delegates to the four-argument form with a null component, so it
   * yields the same binding as calling that form with null.
   */
  public static CheckoutFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Hands attachToRoot to inflateInternal unchanged, so the data binding library does any
   * attaching, instead of the addView step used by the view-binding classes in this package.
   */
  public static CheckoutFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if inflateInternal returns a binding of another type for
    // LayoutIds2.checkoutFragment.
    return (CheckoutFragmentBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds2.checkoutFragment, root, attachToRoot, component);
  }
}
