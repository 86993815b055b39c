/*
 * Gives typed access to the views of the compact row layout. inflate loads the layout detached,
 * adds it to the parent only on request and passes the new root to bind. bind casts the root and
 * looks up the icon and title by id, throwing a NullPointerException that names the first id it
 * cannot find. The root is also exposed as linkContainer, so getRoot and linkContainer return the
 * same LinearLayoutCompat.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.di.LayoutIds2;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class CompactRowBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat linkContainer;

  @NonNull
  public final AppCompatImageView linkIcon;

  @NonNull
  public final AppCompatTextView linkTitle;

  private CompactRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat linkContainer, @NonNull AppCompatImageView linkIcon,
      @NonNull AppCompatTextView linkTitle) {
    this.rootView = rootView;
    this.linkContainer = linkContainer;
    this.linkIcon = linkIcon;
    this.linkTitle = linkTitle;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CompactRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the layout's own top view, which is what bind expects. The
    // parent still supplies layout params, and addView needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(LayoutIds2.compactRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompactRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root is cast rather than searched for, so a root of another type fails with
      // ClassCastException before any child lookup runs.
      LinearLayoutCompat linkContainer = (LinearLayoutCompat) rootView;

      id = ResourceIds.linkIcon;
      AppCompatImageView linkIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (linkIcon == null) {
        break missingId;
      }

      id = ResourceIds.linkTitle;
      AppCompatTextView linkTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (linkTitle == null) {
        break missingId;
      }

      return new CompactRowBinding((LinearLayoutCompat) rootView, linkContainer, linkIcon,
          linkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
