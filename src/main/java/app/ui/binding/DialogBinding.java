/*
 * Holds typed references to the six child views of a dialog layout rooted in a ConstraintLayout.
 * Both inflate overloads end in bind. bind looks up body, header, the two images and the two
 * buttons in that order and throws a NullPointerException naming the first id that is absent. The
 * root is cast and the instance built only when all six are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.LayoutIds2;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class DialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView header;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatButton leftButton;

  @NonNull
  public final AppCompatButton rightButton;

  private DialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull TextView header, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatImageView imageView2, @NonNull AppCompatButton leftButton,
      @NonNull AppCompatButton rightButton) {
    this.rootView = rootView;
    this.body = body;
    this.header = header;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for use with no parent: the layout is inflated detached and not added anywhere, so
   * placing getRoot is left to the caller.
   */
  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached, so the returned view is the layout root. addView then attaches it
    // only on request, which requires parent to be non-null.
    View root = inflater.inflate(LayoutIds2.dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = ResourceIds.body;
      TextView body = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = ResourceIds.header;
      TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ResourceIds.imageView;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.imageView2;
      AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ResourceIds.leftButton;
      AppCompatButton leftButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = ResourceIds.rightButton;
      AppCompatButton rightButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout shows up as
      // ClassCastException only after every child lookup has succeeded.
      return new DialogBinding((ConstraintLayout) rootView, body, header, imageView, imageView2,
          leftButton, rightButton);
    }
    // id still holds the failed lookup. If only rightButton is missing, the five earlier checks
    // pass and the message names the rightButton resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
