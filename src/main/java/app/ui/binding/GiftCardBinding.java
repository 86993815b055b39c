/*
 * Binds the children of an already-built gift card view to typed fields. Only bind creates
 * instances, and no inflate method exists here, so callers pass in a view they already have. bind
 * looks up each of the thirteen children by its ResourceIds entry and throws an exception naming
 * the first one that is absent. Otherwise it builds an instance whose root is rootView cast to
 * GiftCardView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatix.apps.stock.views.giftcards.GiftCardView;
import com.seltatix.nomnomuisdk.views.DrabeLioRelativeLayout;
import app.di.ResourceIds;

public final class GiftCardBinding {
  /**
   * Root of the card, typed as GiftCardView. bind casts whatever view it receives, so a root of
   * another class throws ClassCastException, and only after all children have been found.
   */
  @NonNull
  private final GiftCardView rootView;

  /**
   * Filled from the view whose ID is ResourceIds.button, not from an ID matching the field's name.
   */
  @NonNull
  public final AppCompatButton changePaymentButton;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView expiry;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView code;

  @NonNull
  public final DrabeLioRelativeLayout cardLayout;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView balance;

  @NonNull
  public final ImageView badge;

  /**
   * Only bind calls this, with every argument already checked for null. The parameter order must
   * match the argument order in bind: several parameters share TextView or ImageView types, so a
   * swap would compile and put views in the wrong fields.
   */
  private GiftCardBinding(@NonNull GiftCardView rootView, @NonNull AppCompatButton changePaymentButton,
      @NonNull RelativeLayout container, @NonNull TextView title,
      @NonNull RoundedImageView image, @NonNull TextView subtitle, @NonNull TextView price,
      @NonNull TextView expiry, @NonNull ImageView icon, @NonNull TextView code,
      @NonNull DrabeLioRelativeLayout cardLayout, @NonNull LinearLayout footer,
      @NonNull TextView balance, @NonNull ImageView badge) {
    this.rootView = rootView;
    this.changePaymentButton = changePaymentButton;
    this.container = container;
    this.title = title;
    this.image = image;
    this.subtitle = subtitle;
    this.price = price;
    this.expiry = expiry;
    this.icon = icon;
    this.code = code;
    this.cardLayout = cardLayout;
    this.footer = footer;
    this.balance = balance;
    this.badge = badge;
  }

  @NonNull
  public GiftCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // A break jumps past the return to the code that builds the error, with id still set to the
    // lookup that failed. Lookups run in field order, so if both price and badge are absent, only
    // price is reported.
    missingId: {
      id = ResourceIds.button;
      // findChildViewById searches the children of rootView and returns null when nothing carries
      // the ID. That null is the only case that leads to the break.
      AppCompatButton changePaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (changePaymentButton == null) {
        break missingId;
      }

      id = ResourceIds.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = ResourceIds.expiry;
      TextView expiry = ViewBindings.findChildViewById(rootView, id);
      if (expiry == null) {
        break missingId;
      }

      id = ResourceIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = ResourceIds.cardLayout;
      // Looked up with the declared DrabeLioRelativeLayout type. A view of another class under
      // this ID fails with ClassCastException, not with the missing-view message.
      DrabeLioRelativeLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = ResourceIds.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ResourceIds.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = ResourceIds.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      return new GiftCardBinding((GiftCardView) rootView, changePaymentButton, container, title, image, subtitle,
          price, expiry, icon, code, cardLayout, footer, balance, badge);
    }
    // getResourceName turns the numeric id of the failing lookup into its resource name for the
    // message. It throws Resources.NotFoundException if no resource matches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
