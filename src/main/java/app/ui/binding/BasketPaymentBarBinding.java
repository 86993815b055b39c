/*
 * Gives typed access to the payment bar layout: a LinearLayout root holding one required button,
 * changePaymentButton. inflate passes the inflated root to bind, which finds the button or throws.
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
 * View binding for layout/view_basket_payment_bar.xml.
 */
public final class BasketPaymentBarBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.Button changePaymentButton;

  private BasketPaymentBarBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.Button changePaymentButton) {
    this.rootView = rootView;
    this.changePaymentButton = changePaymentButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketPaymentBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketPaymentBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the root is added to parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_basket_payment_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketPaymentBarBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labelled block has one exit: a missing changePaymentButton breaks
    // to the error, which names it through getResourceName.
    missingId: {
      id = R.id.changePaymentButton;
      android.widget.Button changePaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (changePaymentButton == null) {
        break missingId;
      }
      // The root must be a LinearLayout for this cast to succeed.
      return new BasketPaymentBarBinding((android.widget.LinearLayout) rootView, changePaymentButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
