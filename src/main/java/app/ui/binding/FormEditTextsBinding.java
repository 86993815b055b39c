/*
 * Holds typed references to every view of a form layout, so callers reach its inputs, icons,
 * buttons and birthday row without doing their own lookups. A caller either inflates the layout
 * through one of the two inflate overloads or passes an already inflated root to bind. Both paths
 * end in bind, which resolves each child by ID and hands the results to the private constructor.
 * Every field is final and set once, so the binding reflects the view tree as it was when bind
 * ran. A missing child stops construction with an exception naming the absent ID, and no partly
 * filled binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText;

import app.di.LayoutIds2;
import app.di.ResourceIds;

/**
 * Instances come only from bind, because the constructor is private, so every field annotated as
 * non-null really holds a view.
 */
public final class FormEditTextsBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as contentLayout, because bind
   * uses the root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialEditText cityInput;

  /**
   * Not looked up by ID. bind assigns the root itself here, so changing contentLayout changes
   * getRoot() as well.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * The only plain EditText among the inputs. If the layout's view at this ID is not an EditText,
   * the generic lookup result fails its cast inside bind.
   */
  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final MaterialEditText emailInput;

  @NonNull
  public final MaterialEditText nameInput;

  @NonNull
  public final MaterialEditText notesInput;

  @NonNull
  public final MaterialEditText passwordInput;

  @NonNull
  public final MaterialEditText phoneInput;

  @NonNull
  public final ImageView iconAction;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final AppCompatTextView labelView;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final MaterialEditText zipInput;

  @NonNull
  public final MaterialEditText firstNameInput;

  @NonNull
  public final MaterialEditText lastNameInput;

  @NonNull
  public final MaterialEditText emailAddressInput;

  @NonNull
  public final MaterialEditText confirmEmailInput;

  @NonNull
  public final MaterialEditText birthdayInput;

  @NonNull
  public final RelativeLayout birthdayContainer;

  @NonNull
  public final ImageView birthdayLockIcon;

  @NonNull
  public final AppCompatButton changePasswordButton;

  @NonNull
  public final AppCompatButton deleteAccountButton;

  /**
   * The parameters come in a different order from bind's lookups and are matched by position. A
   * new view must therefore go in the same place in this list, in the field list and in the call
   * inside bind.
   */
  private FormEditTextsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialEditText cityInput, @NonNull RelativeLayout contentLayout,
      @NonNull EditText codeEdit, @NonNull MaterialEditText emailInput,
      @NonNull MaterialEditText nameInput, @NonNull MaterialEditText notesInput,
      @NonNull MaterialEditText passwordInput, @NonNull MaterialEditText phoneInput,
      @NonNull ImageView iconAction, @NonNull ImageView iconLeft, @NonNull ImageView iconRight,
      @NonNull LinearLayout buttonsLayout, @NonNull AppCompatTextView labelView,
      @NonNull AppCompatButton submitButton, @NonNull View divider,
      @NonNull AppCompatTextView titleText, @NonNull MaterialEditText zipInput,
      @NonNull MaterialEditText firstNameInput,
      @NonNull MaterialEditText lastNameInput,
      @NonNull MaterialEditText emailAddressInput,
      @NonNull MaterialEditText confirmEmailInput,
      @NonNull MaterialEditText birthdayInput,
      @NonNull RelativeLayout birthdayContainer,
      @NonNull ImageView birthdayLockIcon,
      @NonNull AppCompatButton changePasswordButton,
      @NonNull AppCompatButton deleteAccountButton) {
    this.rootView = rootView;
    this.cityInput = cityInput;
    this.contentLayout = contentLayout;
    this.codeEdit = codeEdit;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
    this.notesInput = notesInput;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
    this.iconAction = iconAction;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.buttonsLayout = buttonsLayout;
    this.labelView = labelView;
    this.submitButton = submitButton;
    this.divider = divider;
    this.titleText = titleText;
    this.zipInput = zipInput;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.emailAddressInput = emailAddressInput;
    this.confirmEmailInput = confirmEmailInput;
    this.birthdayInput = birthdayInput;
    this.birthdayContainer = birthdayContainer;
    this.birthdayLockIcon = birthdayLockIcon;
    this.changePasswordButton = changePasswordButton;
    this.deleteAccountButton = deleteAccountButton;
  }

  /**
   * Returns the view that bind received. For an inflated binding this is the freshly inflated
   * layout root, never the parent passed to inflate.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FormEditTextsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly for addView.
   */
  @NonNull
  public static FormEditTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from returning the parent, so the returned view is always
    // the layout's own root, which is what bind casts. A non-null parent still supplies the root's
    // layout params.
    final View root = inflater.inflate(LayoutIds2.formEditTexts, parent, false);
    // Attaching by hand after inflation places the view as attaching during inflation would, and
    // the root reference stays available for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order and stops at the first one missing. For example, if
   * nameInput is found but divider is not, id holds the divider ID when the block is left, and the
   * exception names that divider resource.
   */
  @NonNull
  public static FormEditTextsBinding bind(@NonNull View rootView) {
    // Always holds the last ID tried, which is the one reported when a lookup returns null.
    int id;
    // Every failed lookup breaks out of this labelled block straight to the error path after it.
    // Only the return inside the block skips that path.
    missingId: {
      id = ResourceIds.nameInput;
      MaterialEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.iconLeft;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = ResourceIds.labelView;
      AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = ResourceIds.emailInput;
      MaterialEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.iconRight;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = ResourceIds.passwordInput;
      MaterialEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = ResourceIds.iconAction;
      ImageView iconAction = ViewBindings.findChildViewById(rootView, id);
      if (iconAction == null) {
        break missingId;
      }

      id = ResourceIds.phoneInput;
      MaterialEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = ResourceIds.codeEdit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = ResourceIds.cityInput;
      MaterialEditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      // The root itself serves as contentLayout. A root that is not a RelativeLayout fails here
      // with a ClassCastException instead of the missing-ID exception.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = ResourceIds.zipInput;
      MaterialEditText zipInput = ViewBindings.findChildViewById(rootView, id);
      if (zipInput == null) {
        break missingId;
      }

      id = ResourceIds.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = ResourceIds.submitButton;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.notesInput;
      MaterialEditText notesInput = ViewBindings.findChildViewById(rootView, id);
      if (notesInput == null) {
        break missingId;
      }

      id = ResourceIds.firstNameInput;
      MaterialEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = ResourceIds.lastNameInput;
      MaterialEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = ResourceIds.emailAddressInput;
      MaterialEditText emailAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressInput == null) {
        break missingId;
      }

      id = ResourceIds.confirmEmailInput;
      MaterialEditText confirmEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailInput == null) {
        break missingId;
      }

      id = ResourceIds.birthdayInput;
      MaterialEditText birthdayInput = ViewBindings.findChildViewById(rootView, id);
      if (birthdayInput == null) {
        break missingId;
      }

      id = ResourceIds.birthdayContainer;
      RelativeLayout birthdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (birthdayContainer == null) {
        break missingId;
      }

      id = ResourceIds.birthdayLockIcon;
      ImageView birthdayLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLockIcon == null) {
        break missingId;
      }

      id = ResourceIds.changePasswordButton;
      AppCompatButton changePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordButton == null) {
        break missingId;
      }

      id = ResourceIds.deleteAccountButton;
      AppCompatButton deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all arguments are non-null. The root is cast
      // again for the private rootView field.
      return new FormEditTextsBinding((RelativeLayout) rootView, cityInput, contentLayout, codeEdit, emailInput, nameInput, notesInput, passwordInput, phoneInput, iconAction, iconLeft, iconRight, buttonsLayout, labelView, submitButton, divider, titleText, zipInput, firstNameInput, lastNameInput, emailAddressInput, confirmEmailInput, birthdayInput, birthdayContainer, birthdayLockIcon, changePasswordButton, deleteAccountButton);
    }
    // Turns the numeric ID into its full resource name, so the message identifies the layout entry
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException that carries the resource name. It points at
    // the missing layout view at once instead of at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
