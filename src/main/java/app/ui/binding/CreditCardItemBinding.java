/*
 * Binds a credit card item whose root is a CreditCardView. bind looks up eight children by ID,
 * then takes the root itself as cardView, then looks up one more child, and stores all of them
 * beside the root. Lookups run in that order, and the first one that returns null ends the method
 * with a NullPointerException naming its ID. There is no inflate method here, so callers pass in a
 * root they have already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.di.ResourceIds;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatix.apps.stock.views.order.checkout.CreditCardView;
import com.seltatix.nomnomuisdk.views.DrabeLioImageView;
import com.seltatix.nomnomuisdk.views.DrabeLioRelativeLayout;

import androidx.viewbinding.ViewBindings;

public final class CreditCardItemBinding {
  @NonNull
  private final CreditCardView rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView brandImage;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final RoundedImageView cardPhoto;

  @NonNull
  public final AppCompatTextView numberText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView expiryText;

  @NonNull
  public final DrabeLioRelativeLayout overlayLayout;

  @NonNull
  public final CreditCardView cardView;

  @NonNull
  public final DrabeLioImageView deleteImage;

  private CreditCardItemBinding(@NonNull CreditCardView rootView, @NonNull ImageView logoImage,
      @NonNull ImageView brandImage, @NonNull LinearLayout cardContainer,
      @NonNull RoundedImageView cardPhoto, @NonNull AppCompatTextView numberText,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView expiryText,
      @NonNull DrabeLioRelativeLayout overlayLayout, @NonNull CreditCardView cardView,
      @NonNull DrabeLioImageView deleteImage) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.brandImage = brandImage;
    this.cardContainer = cardContainer;
    this.cardPhoto = cardPhoto;
    this.numberText = numberText;
    this.nameText = nameText;
    this.expiryText = expiryText;
    this.overlayLayout = overlayLayout;
    this.cardView = cardView;
    this.deleteImage = deleteImage;
  }

  @NonNull
  public CreditCardView getRoot() {
    return rootView;
  }

  /**
   * Each findChildViewById result is cast to the declared type of its local variable. A layout
   * entry of another class therefore fails with ClassCastException, not with the missing-view
   * message.
   */
  @NonNull
  public static CreditCardItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from any of the nine lookups jumps past the return to the throw below. Only a
    // complete run constructs the binding.
    missingId: {
      id = ResourceIds.creditCardLogoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ResourceIds.creditCardBrandImage;
      ImageView brandImage = ViewBindings.findChildViewById(rootView, id);
      if (brandImage == null) {
        break missingId;
      }

      id = ResourceIds.creditCardContainer;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = ResourceIds.creditCardPhoto;
      // The photo must be a RoundedImageView, not just any ImageView, or the generic lookup's cast
      // fails.
      RoundedImageView cardPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cardPhoto == null) {
        break missingId;
      }

      id = ResourceIds.creditCardNumberText;
      AppCompatTextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = ResourceIds.creditCardNameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.creditCardExpiryText;
      AppCompatTextView expiryText = ViewBindings.findChildViewById(rootView, id);
      if (expiryText == null) {
        break missingId;
      }

      id = ResourceIds.creditCardOverlayLayout;
      DrabeLioRelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      // This field comes from the root, not from a lookup, so cardView and getRoot are the same
      // object. Because this cast sits between lookups, a root of the wrong type fails only after
      // the first eight views have been found.
      CreditCardView cardView = (CreditCardView) rootView;

      id = ResourceIds.creditCardDeleteImage;
      // This is the only lookup after the root cast. Removing it from the layout produces the
      // missing-view exception with the delete image's ID.
      DrabeLioImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      return new CreditCardItemBinding((CreditCardView) rootView, logoImage, brandImage,
          cardContainer, cardPhoto, numberText, nameText, expiryText, overlayLayout, cardView,
          deleteImage);
    }
    // Reached only through a break. At that point id holds the ID of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
