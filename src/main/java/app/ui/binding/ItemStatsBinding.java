/*
 * Binds a layout rooted in a LinearLayout that holds six text views and two inner LinearLayouts.
 * One inflate overload supplies no parent and no attachment and defers to the other. That overload
 * inflates LayoutIds2.itemStats and calls bind. bind looks up the eight children in a fixed order
 * and either returns a binding that references all of them or throws a NullPointerException naming
 * the first ID not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.LayoutIds2;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class ItemStatsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final LinearLayout leftColumn;

  @NonNull
  public final LinearLayout rightColumn;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView cardNumberText;

  private ItemStatsBinding(@NonNull final LinearLayout rootView, @NonNull final TextView nameText,
      @NonNull final TextView emailText, @NonNull final TextView phoneText,
      @NonNull final TextView addressText, @NonNull final LinearLayout leftColumn,
      @NonNull final LinearLayout rightColumn,
      @NonNull TextView amountText,
      @NonNull TextView cardNumberText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
    this.amountText = amountText;
    this.cardNumberText = cardNumberText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatsBinding inflate(@NonNull final LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from one, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind then
    // searches.
    final View root = inflater.inflate(LayoutIds2.itemStats, parent, false);
    if (attachToParent) {
      // parent must be non-null here. The null from the one-argument overload never reaches this
      // line because that overload passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatsBinding bind(@NonNull final View rootView) {
    // Tracks the ID being looked up; after an early break it is the ID reported in the exception.
    int id;
    missingId: {
      id = ResourceIds.nameText;
      final TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.emailText;
      final TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = ResourceIds.phoneText;
      final TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = ResourceIds.addressText;
      final TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = ResourceIds.leftColumn;
      final LinearLayout leftColumn = ViewBindings.findChildViewById(rootView, id);
      if (leftColumn == null) {
        break missingId;
      }

      id = ResourceIds.rightColumn;
      final LinearLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
      if (rightColumn == null) {
        break missingId;
      }

      // Unlike the earlier locals, amountText and cardNumberText are not declared final, but each
      // is still assigned once and passed straight to the constructor.
      id = ResourceIds.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ResourceIds.cardNumberText;
      TextView cardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. The eight views follow the constructor's
      // parameter order, and since many parameters share the TextView or LinearLayout type, a swap
      // would still compile.
      return new ItemStatsBinding((LinearLayout) rootView, nameText, emailText, phoneText,
          addressText, leftColumn, rightColumn, amountText, cardNumberText);
    }
    // Example: a layout lacking phoneText stops after nameText and emailText, leaves id at
    // ResourceIds.phoneText, and the message names that resource.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
