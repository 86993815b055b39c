/*
 * Gives typed access to the card row layout: a CreditCardView root and six child views, looked up
 * once so callers read fields instead of searching by id. Both inflate overloads inflate the
 * layout and hand the root to bind, which checks every required id in a fixed order and throws on
 * the first one it cannot find.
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
 * View binding for layout/view_basket_card_row.xml.
 */
public final class BasketCardRowBinding implements ViewBinding {
  @NonNull
  private final com.seltatix.apps.stock.views.order.checkout.CreditCardView rootView;

  @NonNull
  public final android.widget.ImageView cardIcon;

  @NonNull
  public final android.widget.TextView cardName;

  @NonNull
  public final android.widget.TextView cardNumber;

  @NonNull
  public final android.widget.TextView cardStatus;

  @NonNull
  public final android.widget.ImageView cardCheck;

  @NonNull
  public final android.widget.ImageView cardAction;

  private BasketCardRowBinding(@NonNull com.seltatix.apps.stock.views.order.checkout.CreditCardView rootView, @NonNull android.widget.ImageView cardIcon, @NonNull android.widget.TextView cardName, @NonNull android.widget.TextView cardNumber, @NonNull android.widget.TextView cardStatus, @NonNull android.widget.ImageView cardCheck, @NonNull android.widget.ImageView cardAction) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.cardStatus = cardStatus;
    this.cardCheck = cardCheck;
    this.cardAction = cardAction;
  }

  @Override
  @NonNull
  public com.seltatix.apps.stock.views.order.checkout.CreditCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketCardRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketCardRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added on the next line instead;
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_basket_card_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketCardRowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the error below, and id still holds
    // the id last tried: with the first three views present and cardStatus absent, the message
    // names cardStatus.
    missingId: {
      id = R.id.cardIcon;
      android.widget.ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }
      id = R.id.cardName;
      android.widget.TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }
      id = R.id.cardNumber;
      android.widget.TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }
      id = R.id.cardStatus;
      android.widget.TextView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }
      id = R.id.cardCheck;
      android.widget.ImageView cardCheck = ViewBindings.findChildViewById(rootView, id);
      if (cardCheck == null) {
        break missingId;
      }
      id = R.id.cardAction;
      android.widget.ImageView cardAction = ViewBindings.findChildViewById(rootView, id);
      if (cardAction == null) {
        break missingId;
      }
      // The root is cast to CreditCardView, so a layout whose root is another view type fails here
      // with ClassCastException.
      return new BasketCardRowBinding((com.seltatix.apps.stock.views.order.checkout.CreditCardView) rootView, cardIcon, cardName, cardNumber, cardStatus, cardCheck, cardAction);
    }
    // The int id is turned into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
