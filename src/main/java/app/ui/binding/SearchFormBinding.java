/*
 * Gives typed access to the views of a form layout with text fields, two password inputs with
 * matching rule labels and show toggles, and action buttons. Callers inflate the layout through
 * either inflate overload, both ending in bind, or pass an existing root to bind directly. bind
 * looks up each required ID in order and either returns the immutable holder or throws at the
 * first ID it cannot find. The binding only exposes views; it attaches no listeners and links no
 * views together.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds2;
import app.di.ResourceIds;

import com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText;

public final class SearchFormBinding {
  /**
   * Private and typed as RelativeLayout because bind casts the given root to that type; reach it
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView headerText;

  /**
   * Declared as a plain EditText, unlike the MaterialEditText inputs. Any EditText subclass
   * satisfies this ID, while the other input IDs need the custom class or the lookup's cast fails.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView helperText;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final MaterialEditText nameInput;

  @NonNull
  public final RelativeLayout rowLayout;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final MaterialEditText emailInput;

  @NonNull
  public final RelativeLayout panelLayout;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatButton saveButton;

  /**
   * The new and confirm password inputs each have their own rule labels and toggle button. Each
   * view is bound only from its own ID, with nothing shared between the two groups.
   */
  @NonNull
  public final MaterialEditText newPasswordInput;

  @NonNull
  public final MaterialEditText confirmPasswordInput;

  @NonNull
  public final AppCompatTextView newLengthRule;

  @NonNull
  public final AppCompatTextView newDigitRule;

  @NonNull
  public final AppCompatTextView newLowercaseRule;

  @NonNull
  public final AppCompatTextView confirmLengthRule;

  @NonNull
  public final AppCompatTextView confirmDigitRule;

  @NonNull
  public final AppCompatTextView confirmLetterRule;

  @NonNull
  public final ImageButton newToggleButton;

  @NonNull
  public final ImageButton confirmToggleButton;

  /**
   * Private, so only bind creates instances. Many parameters share AppCompatTextView or
   * MaterialEditText, so argument order in bind must match this list exactly or fields silently
   * point at the wrong views.
   */
  private SearchFormBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView headerText, @NonNull EditText searchInput,
      @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView helperText,
      @NonNull AppCompatTextView errorText, @NonNull MaterialEditText nameInput,
      @NonNull RelativeLayout rowLayout, @NonNull ImageButton clearButton,
      @NonNull MaterialEditText emailInput, @NonNull RelativeLayout panelLayout,
      @NonNull ImageButton menuButton, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatButton saveButton,
      @NonNull MaterialEditText newPasswordInput,
      @NonNull MaterialEditText confirmPasswordInput,
      @NonNull AppCompatTextView newLengthRule,
      @NonNull AppCompatTextView newDigitRule,
      @NonNull AppCompatTextView newLowercaseRule,
      @NonNull AppCompatTextView confirmLengthRule,
      @NonNull AppCompatTextView confirmDigitRule,
      @NonNull AppCompatTextView confirmLetterRule,
      @NonNull ImageButton newToggleButton,
      @NonNull ImageButton confirmToggleButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerText = headerText;
    this.searchInput = searchInput;
    this.hintText = hintText;
    this.helperText = helperText;
    this.errorText = errorText;
    this.nameInput = nameInput;
    this.rowLayout = rowLayout;
    this.clearButton = clearButton;
    this.emailInput = emailInput;
    this.panelLayout = panelLayout;
    this.menuButton = menuButton;
    this.scrollView = scrollView;
    this.saveButton = saveButton;
    this.newPasswordInput = newPasswordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.newLengthRule = newLengthRule;
    this.newDigitRule = newDigitRule;
    this.newLowercaseRule = newLowercaseRule;
    this.confirmLengthRule = confirmLengthRule;
    this.confirmDigitRule = confirmDigitRule;
    this.confirmLetterRule = confirmLetterRule;
    this.newToggleButton = newToggleButton;
    this.confirmToggleButton = confirmToggleButton;
  }

  /**
   * Returns the same root that bind received, already cast.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so XML layout parameters on the root are not resolved and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Attaching is a separate step, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(LayoutIds2.searchForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attach happens before bind, so a missing view leaves the root already inside parent when the
    // exception propagates.
    return bind(root);
  }

  @NonNull
  public static SearchFormBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the ID that failed.
    int id;
    // Every failed lookup breaks to the single throw after this block, which keeps the error path
    // in one place.
    missingId: {
      // Order matters only for reporting: when several views are absent, the first in this
      // sequence is named. A view of the wrong class under a right ID fails with
      // ClassCastException at the assignment instead.
      id = ResourceIds.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.headerText;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ResourceIds.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ResourceIds.hintText;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.helperText;
      AppCompatTextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = ResourceIds.errorText;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = ResourceIds.nameInput;
      MaterialEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ResourceIds.rowLayout;
      RelativeLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = ResourceIds.clearButton;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = ResourceIds.emailInput;
      MaterialEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ResourceIds.panelLayout;
      RelativeLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = ResourceIds.menuButton;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      // ResourceIds.scrollView is also looked up by OrderBasketBinding. Each lookup is scoped to
      // the root passed in, so the shared ID does not clash across layouts.
      id = ResourceIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // ResourceIds.saveButton is the same ID ButtonBarBinding binds. The search goes through all
      // descendants, so if a nested include also carries this ID, the first match in traversal
      // order is returned.
      id = ResourceIds.saveButton;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = ResourceIds.newPasswordInput;
      MaterialEditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = ResourceIds.confirmPasswordInput;
      MaterialEditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = ResourceIds.newLengthRule;
      AppCompatTextView newLengthRule = ViewBindings.findChildViewById(rootView, id);
      if (newLengthRule == null) {
        break missingId;
      }

      id = ResourceIds.newDigitRule;
      AppCompatTextView newDigitRule = ViewBindings.findChildViewById(rootView, id);
      if (newDigitRule == null) {
        break missingId;
      }

      id = ResourceIds.newLowercaseRule;
      AppCompatTextView newLowercaseRule = ViewBindings.findChildViewById(rootView, id);
      if (newLowercaseRule == null) {
        break missingId;
      }

      id = ResourceIds.confirmLengthRule;
      AppCompatTextView confirmLengthRule = ViewBindings.findChildViewById(rootView, id);
      if (confirmLengthRule == null) {
        break missingId;
      }

      id = ResourceIds.confirmDigitRule;
      AppCompatTextView confirmDigitRule = ViewBindings.findChildViewById(rootView, id);
      if (confirmDigitRule == null) {
        break missingId;
      }

      id = ResourceIds.confirmLetterRule;
      AppCompatTextView confirmLetterRule = ViewBindings.findChildViewById(rootView, id);
      if (confirmLetterRule == null) {
        break missingId;
      }

      id = ResourceIds.newToggleButton;
      ImageButton newToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (newToggleButton == null) {
        break missingId;
      }

      id = ResourceIds.confirmToggleButton;
      ImageButton confirmToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmToggleButton == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The root cast comes last, so a non-RelativeLayout
      // root throws ClassCastException only once every child was found.
      return new SearchFormBinding((RelativeLayout) rootView, titleText, subtitleText, headerText,
          searchInput, hintText, helperText, errorText, nameInput, rowLayout, clearButton,
          emailInput, panelLayout, menuButton, scrollView, saveButton, newPasswordInput, confirmPasswordInput, newLengthRule, newDigitRule, newLowercaseRule, confirmLengthRule, confirmDigitRule, confirmLetterRule, newToggleButton, confirmToggleButton);
    }
    // Resolves the failing ID to its full resource name. An ID with no name raises
    // Resources.NotFoundException here instead of the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    // Worked case: a layout missing newDigitRule and confirmToggleButton breaks at newDigitRule,
    // so only that name follows the "Missing required view with ID: " prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
