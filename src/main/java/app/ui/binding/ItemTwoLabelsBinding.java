/*
 * Binds a layout whose root is a LinearLayoutCompat holding two text labels. inflate builds the
 * tree from LayoutIds2.itemTwoLabels and calls bind. bind casts the root, looks up the two labels
 * in order and throws a NullPointerException naming the first ID it does not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.di.LayoutIds2;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class ItemTwoLabelsBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as the root view; bind assigns it by casting rootView rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  private ItemTwoLabelsBinding(@NonNull final LinearLayoutCompat rootView,
      @NonNull final LinearLayoutCompat content, @NonNull final AppCompatTextView firstLabel,
      @NonNull final AppCompatTextView secondLabel) {
    this.rootView = rootView;
    this.content = content;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoLabelsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated without attaching so the layout root, not parent, is returned for bind.
    final View root = inflater.inflate(LayoutIds2.itemTwoLabels, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoLabelsBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException
      // rather than the missing-view exception.
      final LinearLayoutCompat content = (LinearLayoutCompat) rootView;

      id = ResourceIds.firstLabel;
      final AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ResourceIds.secondLabel;
      final AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      return new ItemTwoLabelsBinding((LinearLayoutCompat) rootView, content, firstLabel,
          secondLabel);
    }
    // Example: if firstLabel is found but secondLabel is not, id holds ResourceIds.secondLabel and
    // the message names that resource.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
