/*
 * Binds a list item layout rooted in a ConstraintLayout that holds a checkbox icon and a name
 * text. inflate always takes a parent, inflates detached and adds to the parent only when
 * attachToParent is set. bind then looks up both children and throws a NullPointerException naming
 * whichever id is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.LayoutIds2;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class ItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkboxIcon;

  @NonNull
  public final TextView itemNameText;

  private ItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkboxIcon,
      @NonNull TextView itemNameText) {
    this.rootView = rootView;
    this.checkboxIcon = checkboxIcon;
    this.itemNameText = itemNameText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent without attaching lets it supply layout params to the detached root. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(LayoutIds2.item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = ResourceIds.checkboxIcon;
      ImageView checkboxIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkboxIcon == null) {
        break missingId;
      }

      id = ResourceIds.itemNameText;
      TextView itemNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemNameText == null) {
        break missingId;
      }

      // checkboxIcon is checked first, so if both views are missing the error names checkboxIcon.
      return new ItemBinding((ConstraintLayout) rootView, checkboxIcon, itemNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
