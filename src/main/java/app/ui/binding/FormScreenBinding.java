/*
 * Binds the views of a form screen layout by looking up each required child by ID, and wraps two
 * included sub-layouts in their own binding classes. inflate creates the view tree and hands its
 * root to bind. bind checks ten IDs one after another and either builds the binding or throws a
 * NullPointerException naming the first ID it did not find. The resulting object only holds
 * references and has no state of its own beyond the root returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.LayoutIds2;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class FormScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding of the header include, not a View: bind finds the include's root by ID and passes it
   * to CreditCardItemBinding.bind.
   */
  @NonNull
  public final CreditCardItemBinding headerInclude;

  @NonNull
  public final SwitchCompat switchToggle;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final RelativeLayout formLayout;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final ToolbarHeaderBinding footerInclude;

  private FormScreenBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final CreditCardItemBinding headerInclude, @NonNull final SwitchCompat switchToggle,
      @NonNull final AppCompatTextView labelText, @NonNull final AppCompatTextView valueText,
      @NonNull final RelativeLayout formLayout, @NonNull final EditText inputField,
      @NonNull final AppCompatButton primaryButton,
      @NonNull final AppCompatButton secondaryButton, @NonNull final AppCompatTextView hintText,
      @NonNull final ToolbarHeaderBinding footerInclude) {
    this.rootView = rootView;
    this.headerInclude = headerInclude;
    this.switchToggle = switchToggle;
    this.labelText = labelText;
    this.valueText = valueText;
    this.formLayout = formLayout;
    this.inputField = inputField;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.hintText = hintText;
    this.footerInclude = footerInclude;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull final LayoutInflater inflater) {
    // Shorthand with no parent and no attachment, so the returned root gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested, because inflate would otherwise
    // return the parent instead of the layout root and bind would search the wrong view. The
    // parent, if given, still supplies the root's layout parameters.
    final View root = inflater.inflate(LayoutIds2.formScreen, parent, false);
    if (attachToParent) {
      // Attachment is done by hand here, so parent must be non-null whenever attachToParent is
      // true, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScreenBinding bind(@NonNull final View rootView) {
    // Updated before every lookup so that, when the block is left early, it holds the ID of the
    // view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the exception below. Only a run in
    // which all ten lookups succeed reaches the return inside it.
    missingId: {
      id = ResourceIds.headerInclude;
      final View viewheaderInclude = ViewBindings.findChildViewById(rootView, id);
      if (viewheaderInclude == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before the later lookups run. Its own bind
      // therefore runs even if a view further down turns out to be absent.
      final CreditCardItemBinding headerInclude = CreditCardItemBinding.bind(viewheaderInclude);

      id = ResourceIds.switchToggle;
      final SwitchCompat switchToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchToggle == null) {
        break missingId;
      }

      id = ResourceIds.labelText;
      final AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The field is named valueText but the lookup uses ResourceIds.formValue, so renaming one
      // side does not rename the other.
      id = ResourceIds.formValue;
      final AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.formLayout;
      final RelativeLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = ResourceIds.inputField;
      final EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ResourceIds.primaryButton;
      final AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.secondaryButton;
      final AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.hintText;
      final AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.footerInclude;
      final View viewfooterInclude = ViewBindings.findChildViewById(rootView, id);
      if (viewfooterInclude == null) {
        break missingId;
      }
      final ToolbarHeaderBinding footerInclude = ToolbarHeaderBinding.bind(viewfooterInclude);

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new FormScreenBinding((ConstraintLayout) rootView, headerInclude, switchToggle,
          labelText, valueText, formLayout, inputField, primaryButton, secondaryButton, hintText,
          footerInclude);
    }
    // Example: if only secondaryButton is absent, id still holds ResourceIds.secondaryButton and
    // the message names that resource; hintText and footerInclude are never checked.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
