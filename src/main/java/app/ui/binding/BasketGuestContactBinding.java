/*
 * Gives typed access to the guest contact form layout: a LinearLayout root, four MaterialEditText
 * inputs and two TextViews, emailError and termsText. The static bind is the one place the views
 * are found, and both inflate overloads pass through it. Because the constructor is private, a
 * binding exists only once all six children have been found.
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
 * View binding for layout/view_basket_guest_contact.xml.
 */
public final class BasketGuestContactBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText firstNameInput;

  @NonNull
  public final com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText lastNameInput;

  @NonNull
  public final com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText emailInput;

  @NonNull
  public final android.widget.TextView emailError;

  @NonNull
  public final com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText phoneInput;

  @NonNull
  public final android.widget.TextView termsText;

  /**
   * Stores the views as given; no lookups or checks happen here, because bind has already done
   * them.
   */
  private BasketGuestContactBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText firstNameInput, @NonNull com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText lastNameInput, @NonNull com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText emailInput, @NonNull android.widget.TextView emailError, @NonNull com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText phoneInput, @NonNull android.widget.TextView termsText) {
    this.rootView = rootView;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.emailInput = emailInput;
    this.emailError = emailError;
    this.phoneInput = phoneInput;
    this.termsText = termsText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketGuestContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketGuestContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps attaching apart from inflating,
    // so bind gets the inflated root itself in both cases; a null parent with attachToParent true
    // fails on addView.
    View root = inflater.inflate(R.layout.view_basket_guest_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketGuestContactBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order, and a null from any of them jumps past the return with id
    // set to that view: if phoneInput is absent, the message names phoneInput and termsText is
    // never checked.
    missingId: {
      id = R.id.firstNameInput;
      com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }
      id = R.id.lastNameInput;
      com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }
      id = R.id.emailInput;
      com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }
      // emailError and termsText are plain TextViews, unlike the input fields around them, so
      // their lookups are typed as TextView.
      id = R.id.emailError;
      android.widget.TextView emailError = ViewBindings.findChildViewById(rootView, id);
      if (emailError == null) {
        break missingId;
      }
      id = R.id.phoneInput;
      com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }
      id = R.id.termsText;
      android.widget.TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }
      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view error.
      return new BasketGuestContactBinding((android.widget.LinearLayout) rootView, firstNameInput, lastNameInput, emailInput, emailError, phoneInput, termsText);
    }
    // Only a break reaches this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
