/*
 * Binds a card item layout whose root is a CardView holding a title, an action button and an icon.
 * inflate creates the view and passes the root to bind. bind looks up the three children in that
 * order and either returns the binding or throws a NullPointerException naming the first ID it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import app.di.LayoutIds2;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class ItemButtonCardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ImageView iconImage;

  private ItemButtonCardBinding(@NonNull final CardView rootView,
      @NonNull final TextView titleText, @NonNull final AppCompatButton actionButton,
      @NonNull final ImageView iconImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonCardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot stays false so the call returns the CardView root rather than parent. Parent,
    // if given, only supplies layout parameters, and it must be non-null when attachToParent is
    // true.
    final View root = inflater.inflate(LayoutIds2.itemButtonCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonCardBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The titleText field is filled from the ResourceIds.cardMessage view, not from an ID of the
      // same name.
      id = ResourceIds.cardMessage;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.actionButton;
      final AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.iconImage;
      final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root is cast to CardView without a check, so a layout with another root type fails
      // here with ClassCastException.
      return new ItemButtonCardBinding((CardView) rootView, titleText, actionButton, iconImage);
    }
    // Example: if actionButton is absent, titleText was already found, id holds
    // ResourceIds.actionButton, and iconImage is never looked up.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
