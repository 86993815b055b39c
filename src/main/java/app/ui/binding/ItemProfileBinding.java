/*
 * Binds a profile item layout rooted in a ConstraintLayout: a close button, an avatar image with a
 * badge, and two text views. inflate creates the tree from LayoutIds2.itemProfile and calls bind.
 * bind checks the five children in order and either returns a binding holding all of them or
 * throws a NullPointerException naming the first ID not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.di.LayoutIds2;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class ItemProfileBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final AppCompatImageView avatarBadge;

  /**
   * The lookup in bind is generic, so the view with ResourceIds.avatarImage must really be a
   * ShapeableImageView, or the assignment throws ClassCastException; the same holds for every
   * typed lookup in bind.
   */
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView roleText;

  private ItemProfileBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatButton closeButton, @NonNull final AppCompatImageView avatarBadge,
      @NonNull final ShapeableImageView avatarImage, @NonNull final AppCompatTextView nameText,
      @NonNull final AppCompatTextView roleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.avatarBadge = avatarBadge;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.roleText = roleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Returns the root itself because attachToRoot is false. Adding it to parent happens below
    // only when attachToParent is true, and then parent must be non-null.
    final View root = inflater.inflate(LayoutIds2.itemProfile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBinding bind(@NonNull final View rootView) {
    // Holds the ID of the lookup in progress so the code after the labeled block can report it.
    int id;
    missingId: {
      id = ResourceIds.closeButton;
      final AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.avatarBadge;
      final AppCompatImageView avatarBadge = ViewBindings.findChildViewById(rootView, id);
      if (avatarBadge == null) {
        break missingId;
      }

      id = ResourceIds.avatarImage;
      final ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // nameText and roleText come from ResourceIds.profileName and ResourceIds.profileRole, not
      // from IDs matching the field names.
      id = ResourceIds.profileName;
      final AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.profileRole;
      final AppCompatTextView roleText = ViewBindings.findChildViewById(rootView, id);
      if (roleText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; the root cast requires the layout's root to
      // be a ConstraintLayout.
      return new ItemProfileBinding((ConstraintLayout) rootView, closeButton, avatarBadge,
          avatarImage, nameText, roleText);
    }
    // Example: with avatarImage absent, closeButton and avatarBadge were found, id is
    // ResourceIds.avatarImage, and the message names it.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
