package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.di.ResourceIds;

import com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText;

/**
 * Binding for a LinearLayout holding four MaterialEditText fields. There is no inflate method, so
 * the caller supplies an already inflated root.
 */
public final class FourFieldsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText firstField;

  @NonNull
  public final MaterialEditText secondField;

  @NonNull
  public final MaterialEditText thirdField;

  @NonNull
  public final MaterialEditText fourthField;

  private FourFieldsBinding(@NonNull final LinearLayout rootView,
      @NonNull final MaterialEditText firstField, @NonNull final MaterialEditText secondField,
      @NonNull final MaterialEditText thirdField,
      @NonNull final MaterialEditText fourthField) {
    this.rootView = rootView;
    this.firstField = firstField;
    this.secondField = secondField;
    this.thirdField = thirdField;
    this.fourthField = fourthField;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FourFieldsBinding bind(@NonNull final View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    // The fields are checked in order. For example, if secondField and fourthField are both
    // absent, only secondField's id is named.
    missingId: {
      id = ResourceIds.firstField;
      final MaterialEditText firstField = (MaterialEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstField == null) {
        break missingId;
      }

      id = ResourceIds.secondField;
      final MaterialEditText secondField = (MaterialEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondField == null) {
        break missingId;
      }

      id = ResourceIds.thirdField;
      final MaterialEditText thirdField = (MaterialEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thirdField == null) {
        break missingId;
      }

      id = ResourceIds.fourthField;
      final MaterialEditText fourthField = (MaterialEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fourthField == null) {
        break missingId;
      }

      // All four arguments share one type, so their order alone decides which view each field
      // holds. The root must be a LinearLayout or the cast throws.
      return new FourFieldsBinding((LinearLayout) rootView, firstField, secondField, thirdField,
          fourthField);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
