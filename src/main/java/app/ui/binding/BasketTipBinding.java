/*
 * Holds direct references to the views of the tip selector layout, whose root is a
 * CheckoutTipView. inflate builds the layout from R.layout.view_basket_tip and hands its root to
 * bind. bind looks up the four tip option rows, the option label and the custom tip input by id,
 * then passes them with the cast root to the private constructor. A binding comes back only when
 * all six views are found; otherwise bind throws naming the first one that was not.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.stock.R;

/**
 * View binding for layout/view_basket_tip.xml.
 */
public final class BasketTipBinding implements ViewBinding {
  @NonNull
  private final com.seltatix.apps.stock.views.order.checkout.CheckoutTipView rootView;

  @NonNull
  public final android.widget.RelativeLayout tipOptionLow;

  @NonNull
  public final android.widget.TextView tipOptionLabel;

  @NonNull
  public final android.widget.RelativeLayout tipOptionMedium;

  @NonNull
  public final android.widget.RelativeLayout tipOptionHigh;

  @NonNull
  public final android.widget.RelativeLayout tipOptionCustom;

  @NonNull
  public final com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText customTipInput;

  private BasketTipBinding(@NonNull com.seltatix.apps.stock.views.order.checkout.CheckoutTipView rootView, @NonNull android.widget.RelativeLayout tipOptionLow, @NonNull android.widget.TextView tipOptionLabel, @NonNull android.widget.RelativeLayout tipOptionMedium, @NonNull android.widget.RelativeLayout tipOptionHigh, @NonNull android.widget.RelativeLayout tipOptionCustom, @NonNull com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText customTipInput) {
    this.rootView = rootView;
    this.tipOptionLow = tipOptionLow;
    this.tipOptionLabel = tipOptionLabel;
    this.tipOptionMedium = tipOptionMedium;
    this.tipOptionHigh = tipOptionHigh;
    this.tipOptionCustom = tipOptionCustom;
    this.customTipInput = customTipInput;
  }

  @Override
  @NonNull
  public com.seltatix.apps.stock.views.order.checkout.CheckoutTipView getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is left
    // false here and done by addView below, so root is always the inflated view itself.
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.view_basket_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketTipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this block therefore leaves id at
    // the first view that was missing, and the lookups after it are skipped.
    missingId: {
      id = R.id.tipOptionLow;
      android.widget.RelativeLayout tipOptionLow = ViewBindings.findChildViewById(rootView, id);
      if (tipOptionLow == null) {
        break missingId;
      }
      id = R.id.tipOptionLabel;
      android.widget.TextView tipOptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tipOptionLabel == null) {
        break missingId;
      }
      id = R.id.tipOptionMedium;
      android.widget.RelativeLayout tipOptionMedium = ViewBindings.findChildViewById(rootView, id);
      if (tipOptionMedium == null) {
        break missingId;
      }
      id = R.id.tipOptionHigh;
      android.widget.RelativeLayout tipOptionHigh = ViewBindings.findChildViewById(rootView, id);
      if (tipOptionHigh == null) {
        break missingId;
      }
      id = R.id.tipOptionCustom;
      android.widget.RelativeLayout tipOptionCustom = ViewBindings.findChildViewById(rootView, id);
      if (tipOptionCustom == null) {
        break missingId;
      }
      id = R.id.customTipInput;
      com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText customTipInput = ViewBindings.findChildViewById(rootView, id);
      if (customTipInput == null) {
        break missingId;
      }
      // The root must itself be a CheckoutTipView; any other view type fails this cast with a
      // ClassCastException.
      return new BasketTipBinding((com.seltatix.apps.stock.views.order.checkout.CheckoutTipView) rootView, tipOptionLow, tipOptionLabel, tipOptionMedium, tipOptionHigh, tipOptionCustom, customTipInput);
    }
    // The local variable shares the label's name without clashing, because labels have their own
    // namespace. Example: if the first three views are found and tipOptionHigh is not, the message
    // carries the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
