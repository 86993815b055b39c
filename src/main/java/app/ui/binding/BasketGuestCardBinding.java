/*
 * Gives typed access to the guest card form layout: a LinearLayout root and four MaterialEditText
 * inputs. bind finds all four before it builds the object, so a returned binding has every field
 * set, and inflate only adds inflating and optional attaching in front of bind.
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
 * View binding for layout/view_basket_guest_card.xml.
 */
public final class BasketGuestCardBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText cardNumberInput;

  @NonNull
  public final com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText expiryInput;

  @NonNull
  public final com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText cvvInput;

  @NonNull
  public final com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText zipInput;

  private BasketGuestCardBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText cardNumberInput, @NonNull com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText expiryInput, @NonNull com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText cvvInput, @NonNull com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText zipInput) {
    this.rootView = rootView;
    this.cardNumberInput = cardNumberInput;
    this.expiryInput = expiryInput;
    this.cvvInput = cvvInput;
    this.zipInput = zipInput;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketGuestCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not attached; the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketGuestCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and the add happens on the next lines, so bind always
    // runs on the inflated root whether or not it is attached; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_basket_guest_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketGuestCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null: if expiryInput is missing, id is left
    // at R.id.expiryInput and cvvInput and zipInput are never searched.
    missingId: {
      id = R.id.cardNumberInput;
      com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText cardNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInput == null) {
        break missingId;
      }
      id = R.id.expiryInput;
      com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText expiryInput = ViewBindings.findChildViewById(rootView, id);
      if (expiryInput == null) {
        break missingId;
      }
      id = R.id.cvvInput;
      com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText cvvInput = ViewBindings.findChildViewById(rootView, id);
      if (cvvInput == null) {
        break missingId;
      }
      id = R.id.zipInput;
      com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText zipInput = ViewBindings.findChildViewById(rootView, id);
      if (zipInput == null) {
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayout.
      return new BasketGuestCardBinding((android.widget.LinearLayout) rootView, cardNumberInput, expiryInput, cvvInput, zipInput);
    }
    // Reached only by a break, with id naming the missing view; the error is a
    // NullPointerException carrying that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
