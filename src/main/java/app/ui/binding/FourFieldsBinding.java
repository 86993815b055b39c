/*
 * Binds a LinearLayout holding four MaterialEditText inputs to typed fields. bind looks up
 * firstField through fourthField in that order and maps them by position to cardNumberInput,
 * expiryInput, cvvInput and zipInput. If any is absent it throws, naming that id's resource. No
 * inflate method is provided, so the caller supplies the inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.di.ResourceIds;

import com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText;

public final class FourFieldsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText cardNumberInput;

  @NonNull
  public final MaterialEditText expiryInput;

  @NonNull
  public final MaterialEditText cvvInput;

  @NonNull
  public final MaterialEditText zipInput;

  private FourFieldsBinding(@NonNull final LinearLayout rootView,
      @NonNull final MaterialEditText cardNumberInput, @NonNull final MaterialEditText expiryInput,
      @NonNull final MaterialEditText cvvInput,
      @NonNull final MaterialEditText zipInput) {
    this.rootView = rootView;
    this.cardNumberInput = cardNumberInput;
    this.expiryInput = expiryInput;
    this.cvvInput = cvvInput;
    this.zipInput = zipInput;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FourFieldsBinding bind(@NonNull final View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    // The fields are checked in order. For example, if expiryInput and zipInput are both
    // absent, only expiryInput's id is named.
    missingId: {
      id = ResourceIds.firstField;
      // All four lookups use the same type. A layout that swaps two of these ids still binds
      // without error, only with the inputs exchanged, so the mapping rests solely on the ids.
      final MaterialEditText cardNumberInput = (MaterialEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInput == null) {
        break missingId;
      }

      id = ResourceIds.secondField;
      final MaterialEditText expiryInput = (MaterialEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (expiryInput == null) {
        break missingId;
      }

      id = ResourceIds.thirdField;
      final MaterialEditText cvvInput = (MaterialEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cvvInput == null) {
        break missingId;
      }

      id = ResourceIds.fourthField;
      final MaterialEditText zipInput = (MaterialEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (zipInput == null) {
        break missingId;
      }

      // The root must be a LinearLayout or a subclass of it. Anything else throws
      // ClassCastException here.
      return new FourFieldsBinding((LinearLayout) rootView, cardNumberInput, expiryInput, cvvInput,
          zipInput);
    }
    // If id has no resource entry, getResourceName throws Resources.NotFoundException instead of
    // building this message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
