/*
 * Binds the card header layout to six required child views under a CardView root. inflate creates
 * the layout and passes its root to bind. bind looks up each child by id in a fixed order and
 * builds the binding only once all six are found. If any lookup returns null, bind stops at that
 * view and throws with its resource name, so a layout that lacks one of these ids fails on the
 * first bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds2;
import app.di.ResourceIds;

public final class CardHeaderBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final ImageView iconBadge;

  @NonNull
  public final AppCompatTextView priceText;

  private CardHeaderBinding(@NonNull CardView rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageView iconStart,
      @NonNull AppCompatImageView iconEnd, @NonNull ImageView iconBadge,
      @NonNull AppCompatTextView priceText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.iconBadge = iconBadge;
    this.priceText = priceText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root, which bind needs for its
    // CardView cast; the view is added to parent afterwards only when asked.
    View root = inflater.inflate(LayoutIds2.cardHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a break leaves the block it still holds the id
    // that was not found. For example, with the title present but no subtitle, the block breaks
    // with id equal to cardHeaderSubtitle, and the message names that resource.
    missingId: {
      id = ResourceIds.cardHeaderTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.cardHeaderSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.cardHeaderStartIcon;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = ResourceIds.cardHeaderEndIcon;
      AppCompatImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = ResourceIds.cardHeaderBadge;
      ImageView iconBadge = ViewBindings.findChildViewById(rootView, id);
      if (iconBadge == null) {
        break missingId;
      }

      id = ResourceIds.priceText;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-CardView root throws ClassCastException here
      // even after every child was found.
      return new CardHeaderBinding((CardView) rootView, titleText, subtitleText, iconStart, iconEnd, iconBadge, priceText);
    }
    // Reached only through a break, so exactly one id is reported: the first missing one in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
