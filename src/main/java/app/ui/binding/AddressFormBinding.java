/*
 * Wraps an address form that has already been inflated, as a LinearLayout root holding six
 * required child views. bind finds those children by resource ID, one at a time in a fixed order,
 * and stores them in final fields next to the root, which getRoot returns. The first lookup that
 * comes back null ends the method with a NullPointerException that names the missing view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.di.ResourceIds;

import com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText;

import androidx.viewbinding.ViewBindings;

public final class AddressFormBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText firstNameInput;

  @NonNull
  public final MaterialEditText lastNameInput;

  @NonNull
  public final MaterialEditText emailInput;

  @NonNull
  public final AppCompatTextView emailError;

  @NonNull
  public final MaterialEditText phoneInput;

  @NonNull
  public final AppCompatTextView termsText;

  private AddressFormBinding(@NonNull LinearLayout rootView, @NonNull MaterialEditText firstNameInput,
      @NonNull MaterialEditText lastNameInput, @NonNull MaterialEditText emailInput,
      @NonNull AppCompatTextView emailError, @NonNull MaterialEditText phoneInput,
      @NonNull AppCompatTextView termsText) {
    this.rootView = rootView;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.emailInput = emailInput;
    this.emailError = emailError;
    this.phoneInput = phoneInput;
    this.termsText = termsText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressFormBinding bind(@NonNull View rootView) {
    // Each step sets this to the ID it is about to search for. After a break it still names the
    // view that was not found.
    int id;
    // A failed lookup breaks out of this labeled block. Only a run in which all six views are
    // found reaches the return.
    missingId: {
      id = ResourceIds.addressFormFirstInput;
      MaterialEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = ResourceIds.addressFormSecondInput;
      MaterialEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = ResourceIds.addressFormThirdInput;
      MaterialEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ResourceIds.addressFormLabel;
      // This field is filled from the addressFormLabel ID. Likewise, termsText below is filled
      // from addressFormButtonContainer, so the field names do not match the IDs.
      AppCompatTextView emailError = ViewBindings.findChildViewById(rootView, id);
      if (emailError == null) {
        break missingId;
      }

      id = ResourceIds.addressFormFourthInput;
      MaterialEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = ResourceIds.addressFormButtonContainer;
      AppCompatTextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a LinearLayout
      // therefore fails here with ClassCastException, not with the missing-view message.
      return new AddressFormBinding((LinearLayout) rootView, firstNameInput, lastNameInput, emailInput,
          emailError, phoneInput, termsText);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows the
    // layout entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
