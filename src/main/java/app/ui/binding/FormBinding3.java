/*
 * Binds a form layout rooted in a LinearLayoutCompat to typed fields for its check boxes, text
 * inputs, icons, labels, rows and buttons. bind performs 37 child lookups in a fixed order. Before
 * each search it stores that view's id, so the first absent view can be named in the exception.
 * Only when every lookup succeeds are the views passed, by position, to the private constructor.
 * There is no inflate method, so callers supply an already inflated view, and the final fields
 * mean the binding never re-reads the tree once built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.di.ResourceIds;

import com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText;

public final class FormBinding3 {
  @NonNull
  private final LinearLayoutCompat rootLayout;

  /**
   * The public fields are declared in the order the constructor takes them, which is also the
   * order bind searches for them. Keeping all three in step makes a missing or misplaced entry
   * easy to spot.
   */
  @NonNull
  public final AppCompatCheckBox rememberCheckBox;

  @NonNull
  public final MaterialEditText emailField;

  @NonNull
  public final LinearLayoutCompat emailRow;

  @NonNull
  public final AppCompatImageView emailIcon;

  @NonNull
  public final AppCompatImageView emailClearIcon;

  @NonNull
  public final AppCompatTextView emailLabel;

  @NonNull
  public final AppCompatImageView passwordIcon;

  @NonNull
  public final AppCompatImageView passwordToggleIcon;

  @NonNull
  public final AppCompatTextView passwordLabel;

  @NonNull
  public final LinearLayoutCompat passwordRow;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final MaterialEditText passwordField;

  @NonNull
  public final AppCompatTextView confirmLabel;

  @NonNull
  public final MaterialEditText confirmField;

  @NonNull
  public final LinearLayoutCompat confirmRow;

  @NonNull
  public final MaterialEditText phoneField;

  @NonNull
  public final MaterialEditText codeField;

  @NonNull
  public final AppCompatImageView codeIcon;

  @NonNull
  public final AppCompatImageView codeClearIcon;

  @NonNull
  public final AppCompatTextView codeLabel;

  @NonNull
  public final AppCompatImageView nameIcon;

  @NonNull
  public final AppCompatImageView nameClearIcon;

  @NonNull
  public final AppCompatTextView nameLabel;

  @NonNull
  public final AppCompatImageView addressIcon;

  @NonNull
  public final AppCompatImageView addressClearIcon;

  @NonNull
  public final AppCompatTextView addressLabel;

  @NonNull
  public final ImageButton helpButton;

  @NonNull
  public final AppCompatTextView noticeLabel;

  @NonNull
  public final AppCompatTextView termsLabel;

  @NonNull
  public final MaterialEditText notesField;

  @NonNull
  public final LinearLayoutCompat notesRow;

  @NonNull
  public final AppCompatCheckBox acceptCheckBox;

  @NonNull
  public final LinearLayoutCompat acceptRow;

  @NonNull
  public final AppCompatTextView errorLabel;

  @NonNull
  public final LinearLayoutCompat errorRow;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final LinearLayoutCompat statusRow;

  /**
   * Parameters are positional and many share a type. For example, emailIcon, emailClearIcon,
   * passwordIcon and the other AppCompatImageView parameters are interchangeable to the compiler,
   * so swapping two arguments in bind compiles but attaches the wrong view to a field.
   */
  private FormBinding3(@NonNull final LinearLayoutCompat rootLayout,
      @NonNull final AppCompatCheckBox rememberCheckBox, @NonNull final MaterialEditText emailField,
      @NonNull final LinearLayoutCompat emailRow, @NonNull final AppCompatImageView emailIcon,
      @NonNull final AppCompatImageView emailClearIcon,
      @NonNull final AppCompatTextView emailLabel,
      @NonNull final AppCompatImageView passwordIcon,
      @NonNull final AppCompatImageView passwordToggleIcon,
      @NonNull final AppCompatTextView passwordLabel,
      @NonNull final LinearLayoutCompat passwordRow, @NonNull final AppCompatButton submitButton,
      @NonNull final MaterialEditText passwordField,
      @NonNull final AppCompatTextView confirmLabel,
      @NonNull final MaterialEditText confirmField,
      @NonNull final LinearLayoutCompat confirmRow,
      @NonNull final MaterialEditText phoneField,
      @NonNull final MaterialEditText codeField,
      @NonNull final AppCompatImageView codeIcon,
      @NonNull final AppCompatImageView codeClearIcon,
      @NonNull final AppCompatTextView codeLabel,
      @NonNull final AppCompatImageView nameIcon,
      @NonNull final AppCompatImageView nameClearIcon,
      @NonNull final AppCompatTextView nameLabel,
      @NonNull final AppCompatImageView addressIcon,
      @NonNull final AppCompatImageView addressClearIcon,
      @NonNull final AppCompatTextView addressLabel,
      @NonNull final ImageButton helpButton, @NonNull final AppCompatTextView noticeLabel,
      @NonNull final AppCompatTextView termsLabel,
      @NonNull final MaterialEditText notesField,
      @NonNull final LinearLayoutCompat notesRow,
      @NonNull final AppCompatCheckBox acceptCheckBox,
      @NonNull final LinearLayoutCompat acceptRow,
      @NonNull final AppCompatTextView errorLabel, @NonNull final LinearLayoutCompat errorRow,
      @NonNull final TextView statusLabel, @NonNull final LinearLayoutCompat statusRow) {
    this.rootLayout = rootLayout;
    this.rememberCheckBox = rememberCheckBox;
    this.emailField = emailField;
    this.emailRow = emailRow;
    this.emailIcon = emailIcon;
    this.emailClearIcon = emailClearIcon;
    this.emailLabel = emailLabel;
    this.passwordIcon = passwordIcon;
    this.passwordToggleIcon = passwordToggleIcon;
    this.passwordLabel = passwordLabel;
    this.passwordRow = passwordRow;
    this.submitButton = submitButton;
    this.passwordField = passwordField;
    this.confirmLabel = confirmLabel;
    this.confirmField = confirmField;
    this.confirmRow = confirmRow;
    this.phoneField = phoneField;
    this.codeField = codeField;
    this.codeIcon = codeIcon;
    this.codeClearIcon = codeClearIcon;
    this.codeLabel = codeLabel;
    this.nameIcon = nameIcon;
    this.nameClearIcon = nameClearIcon;
    this.nameLabel = nameLabel;
    this.addressIcon = addressIcon;
    this.addressClearIcon = addressClearIcon;
    this.addressLabel = addressLabel;
    this.helpButton = helpButton;
    this.noticeLabel = noticeLabel;
    this.termsLabel = termsLabel;
    this.notesField = notesField;
    this.notesRow = notesRow;
    this.acceptCheckBox = acceptCheckBox;
    this.acceptRow = acceptRow;
    this.errorLabel = errorLabel;
    this.errorRow = errorRow;
    this.statusLabel = statusLabel;
    this.statusRow = statusRow;
  }

  @NonNull
  public static FormBinding3 bind(@NonNull final View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // rememberCheckBox is searched first, so if it is absent the exception names it no matter
      // which other views are also missing.
      id = ResourceIds.rememberCheckBox;
      // Casting null succeeds in Java, so an absent view reaches the null check below instead of
      // failing here. A view that exists under this id but has another class throws
      // ClassCastException, not the missing-view error.
      final AppCompatCheckBox rememberCheckBox = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rememberCheckBox == null) {
        break missingId;
      }

      // The email group is found one view at a time: field, row, icon, clear icon, label. For
      // example, if emailField is present but emailRow is absent, the emailField reference is
      // discarded and emailRow's id is reported.
      id = ResourceIds.emailField;
      final MaterialEditText emailField = (MaterialEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = ResourceIds.emailRow;
      final LinearLayoutCompat emailRow = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailRow == null) {
        break missingId;
      }

      id = ResourceIds.emailIcon;
      final AppCompatImageView emailIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = ResourceIds.emailClearIcon;
      final AppCompatImageView emailClearIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailClearIcon == null) {
        break missingId;
      }

      id = ResourceIds.emailLabel;
      final AppCompatTextView emailLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      // The password group starts with its icon and toggle icon. Both are cast to
      // AppCompatImageView, so they hold different views only if the layout gives them different
      // ids.
      id = ResourceIds.passwordIcon;
      final AppCompatImageView passwordIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordIcon == null) {
        break missingId;
      }

      id = ResourceIds.passwordToggleIcon;
      final AppCompatImageView passwordToggleIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordToggleIcon == null) {
        break missingId;
      }

      id = ResourceIds.passwordLabel;
      final AppCompatTextView passwordLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordLabel == null) {
        break missingId;
      }

      // passwordRow comes before passwordField in the search order, unlike the email group, where
      // the field comes before its row.
      id = ResourceIds.passwordRow;
      final LinearLayoutCompat passwordRow = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordRow == null) {
        break missingId;
      }

      // submitButton is searched between passwordRow and passwordField. A layout lacking both
      // submitButton and passwordField therefore reports submitButton.
      id = ResourceIds.submitButton;
      final AppCompatButton submitButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.passwordField;
      final MaterialEditText passwordField = (MaterialEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      // The confirm group is searched as label, field, row. If only confirmRow is absent, the two
      // views found before it are dropped and confirmRow is named.
      id = ResourceIds.confirmLabel;
      final AppCompatTextView confirmLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmLabel == null) {
        break missingId;
      }

      id = ResourceIds.confirmField;
      final MaterialEditText confirmField = (MaterialEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmField == null) {
        break missingId;
      }

      id = ResourceIds.confirmRow;
      final LinearLayoutCompat confirmRow = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmRow == null) {
        break missingId;
      }

      // phoneField is looked up alone, with no row, icon or label checked beside it. Its absence
      // alone stops the bind.
      id = ResourceIds.phoneField;
      final MaterialEditText phoneField = (MaterialEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      // In the code group the field comes first, then its icon, clear icon and label. There is no
      // row lookup for this group.
      id = ResourceIds.codeField;
      final MaterialEditText codeField = (MaterialEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (codeField == null) {
        break missingId;
      }

      id = ResourceIds.codeIcon;
      final AppCompatImageView codeIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (codeIcon == null) {
        break missingId;
      }

      id = ResourceIds.codeClearIcon;
      final AppCompatImageView codeClearIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (codeClearIcon == null) {
        break missingId;
      }

      id = ResourceIds.codeLabel;
      final AppCompatTextView codeLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (codeLabel == null) {
        break missingId;
      }

      // The name group has only an icon, a clear icon and a label among these lookups. None of
      // them is a MaterialEditText.
      id = ResourceIds.nameIcon;
      final AppCompatImageView nameIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameIcon == null) {
        break missingId;
      }

      id = ResourceIds.nameClearIcon;
      final AppCompatImageView nameClearIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameClearIcon == null) {
        break missingId;
      }

      id = ResourceIds.nameLabel;
      final AppCompatTextView nameLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      // The address group follows the same icon, clear icon, label order as the name group. If
      // addressClearIcon is missing, addressIcon has already been found but is not kept.
      id = ResourceIds.addressIcon;
      final AppCompatImageView addressIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = ResourceIds.addressClearIcon;
      final AppCompatImageView addressClearIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addressClearIcon == null) {
        break missingId;
      }

      id = ResourceIds.addressLabel;
      final AppCompatTextView addressLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      // helpButton is cast to the framework ImageButton, so any ImageButton subclass under this id
      // passes the check.
      id = ResourceIds.helpButton;
      final ImageButton helpButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      // noticeLabel and termsLabel are both AppCompatTextView, so swapping their ids in the layout
      // would bind without error, only with the two labels exchanged.
      id = ResourceIds.noticeLabel;
      final AppCompatTextView noticeLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noticeLabel == null) {
        break missingId;
      }

      id = ResourceIds.termsLabel;
      final AppCompatTextView termsLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (termsLabel == null) {
        break missingId;
      }

      // notesField is searched before notesRow. With both absent, notesField is the one named.
      id = ResourceIds.notesField;
      final MaterialEditText notesField = (MaterialEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (notesField == null) {
        break missingId;
      }

      id = ResourceIds.notesRow;
      final LinearLayoutCompat notesRow = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (notesRow == null) {
        break missingId;
      }

      // acceptCheckBox is the second AppCompatCheckBox after rememberCheckBox. The two are told
      // apart only by their ids.
      id = ResourceIds.acceptCheckBox;
      final AppCompatCheckBox acceptCheckBox = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (acceptCheckBox == null) {
        break missingId;
      }

      id = ResourceIds.acceptRow;
      final LinearLayoutCompat acceptRow = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (acceptRow == null) {
        break missingId;
      }

      // errorLabel and errorRow are checked in that order. Reaching this point means the first 33
      // lookups all succeeded.
      id = ResourceIds.errorLabel;
      final AppCompatTextView errorLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = ResourceIds.errorRow;
      final LinearLayoutCompat errorRow = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorRow == null) {
        break missingId;
      }

      id = ResourceIds.statusLabel;
      // statusLabel uses a plain TextView cast, the widest text type in this class. An
      // AppCompatTextView or any other TextView subclass with this id is accepted.
      final TextView statusLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      // statusRow is the last lookup. Only when it is found does control reach the return below.
      id = ResourceIds.statusRow;
      final LinearLayoutCompat statusRow = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statusRow == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or the cast throws ClassCastException. The
      // arguments must follow the constructor's parameter order exactly, as the compiler cannot
      // catch swaps between same-typed views.
      return new FormBinding3((LinearLayoutCompat) rootView, rememberCheckBox, emailField,
          emailRow, emailIcon, emailClearIcon, emailLabel, passwordIcon, passwordToggleIcon,
          passwordLabel, passwordRow, submitButton, passwordField, confirmLabel, confirmField,
          confirmRow, phoneField, codeField, codeIcon, codeClearIcon, codeLabel, nameIcon,
          nameClearIcon, nameLabel, addressIcon, addressClearIcon, addressLabel, helpButton,
          noticeLabel, termsLabel, notesField, notesRow, acceptCheckBox, acceptRow, errorLabel,
          errorRow, statusLabel, statusRow
          );
    }
    // The message names exactly one view, for example "Missing required view with ID: " followed
    // by errorRow's resource name when that is the first one absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
