package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.di.ResourceIds;

import com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText;

import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the address form's views under a LinearLayout root. All six children are
 * required.
 */
public final class AddressFormBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText firstInput;

  @NonNull
  public final MaterialEditText secondInput;

  @NonNull
  public final MaterialEditText thirdInput;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final MaterialEditText fourthInput;

  @NonNull
  public final LinearLayoutCompat buttonContainer;

  private AddressFormBinding(@NonNull LinearLayout rootView, @NonNull MaterialEditText firstInput,
      @NonNull MaterialEditText secondInput, @NonNull MaterialEditText thirdInput,
      @NonNull AppCompatTextView label, @NonNull MaterialEditText fourthInput,
      @NonNull LinearLayoutCompat buttonContainer) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.label = label;
    this.fourthInput = fourthInput;
    this.buttonContainer = buttonContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The first absent child ends the search and is the one reported, so the lookup order decides
   * which id appears in the exception.
   */
  @NonNull
  public static AddressFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.addressFormFirstInput;
      MaterialEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ResourceIds.addressFormSecondInput;
      MaterialEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ResourceIds.addressFormThirdInput;
      MaterialEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = ResourceIds.addressFormLabel;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ResourceIds.addressFormFourthInput;
      MaterialEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = ResourceIds.addressFormButtonContainer;
      LinearLayoutCompat buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing child is reported before a root of the
      // wrong type could raise ClassCastException.
      return new AddressFormBinding((LinearLayout) rootView, firstInput, secondInput, thirdInput,
          label, fourthInput, buttonContainer);
    }
    // id is definitely assigned here, because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
