/*
 * Binds a reward card layout whose root is a CardView, giving typed access to ten child views.
 * inflate uses LayoutIds2.walletRewardCard and hands the root to bind. bind looks each child up by
 * ID in a fixed order and stops at the first one it cannot find. On success all ten references go
 * to the private constructor; otherwise a NullPointerException names the absent resource, so a
 * binding is only ever built complete.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.di.LayoutIds2;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatButton;

public final class ItemCardBinding2 {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView caption;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatButton redeemButton;

  private ItemCardBinding2(@NonNull final CardView rootView, @NonNull final View divider,
      @NonNull final AppCompatImageView icon, @NonNull final LinearLayout infoLayout,
      @NonNull final AppCompatTextView titleText, @NonNull final AppCompatImageView badge,
      @NonNull final TextView subtitle, @NonNull final ImageView thumbnail,
      @NonNull final TextView caption, @NonNull final AppCompatTextView valueText,
      @NonNull final AppCompatButton redeemButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.badge = badge;
    this.subtitle = subtitle;
    this.thumbnail = thumbnail;
    this.caption = caption;
    this.valueText = valueText;
    this.redeemButton = redeemButton;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching so the CardView root is returned. Attaching, when requested, goes
    // through parent.addView, which needs a non-null parent.
    final View root = inflater.inflate(LayoutIds2.walletRewardCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding2 bind(@NonNull final View rootView) {
    // Reassigned before each lookup so the exception message names whichever ID failed.
    int id;
    missingId: {
      // Lookups run in this order. If cardDivider and badge were both absent, the block exits at
      // cardDivider and badge is never looked up, so only cardDivider is reported.
      id = ResourceIds.cardDivider;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.cardIcon;
      final AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.infoLayout;
      final LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // Field names and resource names differ in several places, for example titleText from
      // cardTitle, icon from cardIcon and redeemButton from walletRedeemButton, so trace a view
      // back to the layout by its ResourceIds name.
      id = ResourceIds.cardTitle;
      final AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.badge;
      final AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ResourceIds.subtitle;
      final TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.thumbnail;
      final ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ResourceIds.caption;
      final TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = ResourceIds.valueText;
      final AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.walletRedeemButton;
      final AppCompatButton redeemButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemButton == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Several parameters share a
      // type, such as the two AppCompatImageView and the TextView ones, so a swap would still
      // compile.
      return new ItemCardBinding2((CardView) rootView, divider, icon, infoLayout, titleText, badge,
          subtitle, thumbnail, caption, valueText, redeemButton);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
