/*
 * Holds typed references to the views of one checkout form layout, so callers reach each child
 * without their own lookups. An instance comes from inflate, which inflates
 * LayoutIds2.checkoutSignUpForm and passes its root to bind, or from bind alone for a view that
 * already exists. bind finds each required child by its ResourceIds entry and wraps the priceBar
 * child in a SingleViewBinding. It calls the private constructor only after every lookup has
 * succeeded, and throws as soon as one child is missing. Every field is final and set once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.stock.views.generic.custommaterialedittext.MaterialEditText;
import app.di.LayoutIds2;
import app.di.ResourceIds;

/**
 * Instances exist only through bind, so every field refers to a view that was present when binding
 * ran, and none is null.
 */
public final class CheckoutFormBinding {
  /**
   * The root is kept private and exposed through getRoot. bind casts the view it is given to
   * ConstraintLayout, so a root of any other type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat formContainer;

  @NonNull
  public final AppCompatCheckBox termsCheckBox;

  @NonNull
  public final MaterialEditText emailField;

  @NonNull
  public final LinearLayoutCompat phoneContainer;

  @NonNull
  public final LinearLayoutCompat addressContainer;

  @NonNull
  public final AppCompatImageView cardIcon;

  @NonNull
  public final AppCompatImageView cardBrandIcon;

  @NonNull
  public final AppCompatTextView nameLabel;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView cityLabel;

  @NonNull
  public final LinearLayoutCompat cityContainer;

  @NonNull
  public final TextView zipText;

  /**
   * Holds a nested binding, not the raw view: bind passes the view found under
   * ResourceIds.priceBar to SingleViewBinding.bind and stores what that returns.
   */
  @NonNull
  public final SingleViewBinding priceBar;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final MaterialEditText couponField;

  @NonNull
  public final RelativeLayout couponLayout;

  @NonNull
  public final AppCompatImageView couponIcon;

  @NonNull
  public final AppCompatImageView couponClearIcon;

  @NonNull
  public final AppCompatTextView couponLabel;

  @NonNull
  public final AppCompatImageView shippingIcon;

  @NonNull
  public final AppCompatImageView billingIcon;

  @NonNull
  public final AppCompatTextView billingLabel;

  @NonNull
  public final AppCompatImageView saveIcon;

  @NonNull
  public final AppCompatImageView editIcon;

  @NonNull
  public final AppCompatTextView deleteLabel;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final AppCompatTextView promoLabel;

  @NonNull
  public final AppCompatTextView noteLabel;

  @NonNull
  public final AppCompatCheckBox giftCheckBox;

  @NonNull
  public final LinearLayoutCompat giftContainer;

  @NonNull
  public final LinearLayoutCompat giftOptionsContainer;

  @NonNull
  public final TextView giftMessageText;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final Guideline submitGuideline;

  @NonNull
  public final AppCompatTextView submitLabel;

  @NonNull
  public final LinearLayoutCompat submitContainer;

  /**
   * Only bind calls this, with views it has already checked for null. Adding a view means adding a
   * field, a parameter here, a lookup in bind and an argument in bind's call, all in matching
   * positions. Many parameters share a type, such as phoneContainer and addressContainer, so a
   * swapped pair would still compile and bind the wrong views.
   */
  private CheckoutFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat formContainer, @NonNull AppCompatCheckBox termsCheckBox,
      @NonNull MaterialEditText emailField, @NonNull LinearLayoutCompat phoneContainer,
      @NonNull LinearLayoutCompat addressContainer, @NonNull AppCompatImageView cardIcon,
      @NonNull AppCompatImageView cardBrandIcon, @NonNull AppCompatTextView nameLabel,
      @NonNull TextView nameText, @NonNull Guideline guideline, @NonNull AppCompatTextView cityLabel,
      @NonNull LinearLayoutCompat cityContainer, @NonNull TextView zipText,
      @NonNull SingleViewBinding priceBar, @NonNull TextView stateText,
      @NonNull MaterialEditText couponField, @NonNull RelativeLayout couponLayout,
      @NonNull AppCompatImageView couponIcon, @NonNull AppCompatImageView couponClearIcon,
      @NonNull AppCompatTextView couponLabel, @NonNull AppCompatImageView shippingIcon,
      @NonNull AppCompatImageView billingIcon, @NonNull AppCompatTextView billingLabel,
      @NonNull AppCompatImageView saveIcon, @NonNull AppCompatImageView editIcon,
      @NonNull AppCompatTextView deleteLabel, @NonNull ImageButton deleteButton,
      @NonNull AppCompatTextView promoLabel, @NonNull AppCompatTextView noteLabel,
      @NonNull AppCompatCheckBox giftCheckBox, @NonNull LinearLayoutCompat giftContainer,
      @NonNull LinearLayoutCompat giftOptionsContainer, @NonNull TextView giftMessageText,
      @NonNull AppCompatButton submitButton, @NonNull Guideline submitGuideline,
      @NonNull AppCompatTextView submitLabel, @NonNull LinearLayoutCompat submitContainer) {
    this.rootView = rootView;
    this.formContainer = formContainer;
    this.termsCheckBox = termsCheckBox;
    this.emailField = emailField;
    this.phoneContainer = phoneContainer;
    this.addressContainer = addressContainer;
    this.cardIcon = cardIcon;
    this.cardBrandIcon = cardBrandIcon;
    this.nameLabel = nameLabel;
    this.nameText = nameText;
    this.guideline = guideline;
    this.cityLabel = cityLabel;
    this.cityContainer = cityContainer;
    this.zipText = zipText;
    this.priceBar = priceBar;
    this.stateText = stateText;
    this.couponField = couponField;
    this.couponLayout = couponLayout;
    this.couponIcon = couponIcon;
    this.couponClearIcon = couponClearIcon;
    this.couponLabel = couponLabel;
    this.shippingIcon = shippingIcon;
    this.billingIcon = billingIcon;
    this.billingLabel = billingLabel;
    this.saveIcon = saveIcon;
    this.editIcon = editIcon;
    this.deleteLabel = deleteLabel;
    this.deleteButton = deleteButton;
    this.promoLabel = promoLabel;
    this.noteLabel = noteLabel;
    this.giftCheckBox = giftCheckBox;
    this.giftContainer = giftContainer;
    this.giftOptionsContainer = giftOptionsContainer;
    this.giftMessageText = giftMessageText;
    this.submitButton = submitButton;
    this.submitGuideline = submitGuideline;
    this.submitLabel = submitLabel;
    this.submitContainer = submitContainer;
  }

  /**
   * Returns the root that was passed to bind, already cast to ConstraintLayout; it does no
   * inflation or lookup of its own.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the checkout form and binds it. If attachToParent is true, parent must not be null,
   * because parent.addView is called on it.
   */
  @NonNull
  public static CheckoutFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater.inflate would return parent
    // instead of the new root, and bind would search the wrong view. Passing parent still lets the
    // inflater build layout params for the root.
    View root = inflater.inflate(LayoutIds2.checkoutSignUpForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a child is missing, the exception comes after
    // the root is already inside parent.
    return bind(root);
  }

  /**
   * Returns a binding or throws; it never returns null. Lookups run in field order and stop at the
   * first absent child.
   */
  @NonNull
  public static CheckoutFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labeled block ends either in the return at its bottom or in a break. The code after the
    // block therefore runs only when a lookup returned null, and id still holds the ID of that
    // lookup. For example, if both termsCheckBox and couponField are absent, the break happens at
    // termsCheckBox and only that ID is reported.
    missingId: {
      id = ResourceIds.formContainer;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when no view has the ID. The result is cast to the declared type, so a view
      // of another class under this ID throws ClassCastException rather than the missing-view
      // error.
      LinearLayoutCompat formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = ResourceIds.termsCheckBox;
      AppCompatCheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = ResourceIds.emailField;
      MaterialEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = ResourceIds.phoneContainer;
      LinearLayoutCompat phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = ResourceIds.addressContainer;
      LinearLayoutCompat addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = ResourceIds.cardIcon;
      AppCompatImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = ResourceIds.cardBrandIcon;
      AppCompatImageView cardBrandIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardBrandIcon == null) {
        break missingId;
      }

      id = ResourceIds.nameLabel;
      AppCompatTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = ResourceIds.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ResourceIds.cityLabel;
      AppCompatTextView cityLabel = ViewBindings.findChildViewById(rootView, id);
      if (cityLabel == null) {
        break missingId;
      }

      id = ResourceIds.cityContainer;
      LinearLayoutCompat cityContainer = ViewBindings.findChildViewById(rootView, id);
      if (cityContainer == null) {
        break missingId;
      }

      id = ResourceIds.zipText;
      TextView zipText = ViewBindings.findChildViewById(rootView, id);
      if (zipText == null) {
        break missingId;
      }

      id = ResourceIds.priceBar;
      // Fetched as a plain View, because the field stores the nested binding built from it on the
      // next line.
      View priceBar = ViewBindings.findChildViewById(rootView, id);
      if (priceBar == null) {
        break missingId;
      }
      // SingleViewBinding.bind runs on this child before the remaining lookups, so anything it
      // throws surfaces before later children are checked.
      SingleViewBinding binding_priceBar = SingleViewBinding.bind(priceBar);

      id = ResourceIds.stateText;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = ResourceIds.couponField;
      MaterialEditText couponField = ViewBindings.findChildViewById(rootView, id);
      if (couponField == null) {
        break missingId;
      }

      id = ResourceIds.couponLayout;
      RelativeLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = ResourceIds.couponIcon;
      AppCompatImageView couponIcon = ViewBindings.findChildViewById(rootView, id);
      if (couponIcon == null) {
        break missingId;
      }

      id = ResourceIds.couponClearIcon;
      AppCompatImageView couponClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (couponClearIcon == null) {
        break missingId;
      }

      id = ResourceIds.couponLabel;
      AppCompatTextView couponLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponLabel == null) {
        break missingId;
      }

      id = ResourceIds.shippingIcon;
      AppCompatImageView shippingIcon = ViewBindings.findChildViewById(rootView, id);
      if (shippingIcon == null) {
        break missingId;
      }

      id = ResourceIds.billingIcon;
      AppCompatImageView billingIcon = ViewBindings.findChildViewById(rootView, id);
      if (billingIcon == null) {
        break missingId;
      }

      id = ResourceIds.billingLabel;
      AppCompatTextView billingLabel = ViewBindings.findChildViewById(rootView, id);
      if (billingLabel == null) {
        break missingId;
      }

      id = ResourceIds.saveIcon;
      AppCompatImageView saveIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveIcon == null) {
        break missingId;
      }

      id = ResourceIds.editIcon;
      AppCompatImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = ResourceIds.deleteLabel;
      AppCompatTextView deleteLabel = ViewBindings.findChildViewById(rootView, id);
      if (deleteLabel == null) {
        break missingId;
      }

      id = ResourceIds.deleteButton;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = ResourceIds.promoLabel;
      AppCompatTextView promoLabel = ViewBindings.findChildViewById(rootView, id);
      if (promoLabel == null) {
        break missingId;
      }

      id = ResourceIds.noteLabel;
      AppCompatTextView noteLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      id = ResourceIds.giftCheckBox;
      AppCompatCheckBox giftCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (giftCheckBox == null) {
        break missingId;
      }

      id = ResourceIds.giftContainer;
      LinearLayoutCompat giftContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftContainer == null) {
        break missingId;
      }

      id = ResourceIds.giftOptionsContainer;
      LinearLayoutCompat giftOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftOptionsContainer == null) {
        break missingId;
      }

      id = ResourceIds.giftMessageText;
      TextView giftMessageText = ViewBindings.findChildViewById(rootView, id);
      if (giftMessageText == null) {
        break missingId;
      }

      id = ResourceIds.submitButton;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.submitGuideline;
      Guideline submitGuideline = ViewBindings.findChildViewById(rootView, id);
      if (submitGuideline == null) {
        break missingId;
      }

      id = ResourceIds.submitLabel;
      AppCompatTextView submitLabel = ViewBindings.findChildViewById(rootView, id);
      if (submitLabel == null) {
        break missingId;
      }

      id = ResourceIds.submitContainer;
      LinearLayoutCompat submitContainer = ViewBindings.findChildViewById(rootView, id);
      if (submitContainer == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast of rootView to ConstraintLayout
      // happens here, after all children were found.
      return new CheckoutFormBinding((ConstraintLayout) rootView, formContainer, termsCheckBox,
          emailField, phoneContainer, addressContainer, cardIcon, cardBrandIcon, nameLabel,
          nameText, guideline, cityLabel, cityContainer, zipText, binding_priceBar, stateText,
          couponField, couponLayout, couponIcon, couponClearIcon, couponLabel, shippingIcon,
          billingIcon, billingLabel, saveIcon, editIcon, deleteLabel, deleteButton, promoLabel,
          noteLabel, giftCheckBox, giftContainer, giftOptionsContainer, giftMessageText, submitButton,
          submitGuideline, submitLabel, submitContainer);
    }
    // Resources.getResourceName turns the numeric id into its full package:type/entry name, so the
    // message names the missing view readably. It throws Resources.NotFoundException if id matches
    // no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The name is appended to the message, so the caller learns which required child the layout
    // lacks instead of getting a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
