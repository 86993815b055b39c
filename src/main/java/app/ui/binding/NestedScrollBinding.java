/*
 * Binds a scrolling layout whose root NestedScrollView holds a FrameLayout page container and a
 * RecyclerView. inflate hands the inflated root to bind. bind casts the root, then looks up the
 * two children by id and throws a NullPointerException with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.di.LayoutIds2;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class NestedScrollBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final FrameLayout pageContainer;

  @NonNull
  public final RecyclerView rv;

  private NestedScrollBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nestedScrollview, @NonNull FrameLayout pageContainer,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.nestedScrollview = nestedScrollview;
    this.pageContainer = pageContainer;
    this.rv = rv;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.nestedScroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedScrollBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root itself is the nestedScrollview field, so getRoot and nestedScrollview return the
      // same object. This cast runs before id is assigned, so a wrong root type throws
      // ClassCastException instead of reaching the missing-id message.
      NestedScrollView nestedScrollview = (NestedScrollView) rootView;

      id = ResourceIds.pageContainer;
      FrameLayout pageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      id = ResourceIds.rv;
      // Because pageContainer is checked first, a missing pageContainer stops the block before rv
      // is looked up, so the message never reports both.
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new NestedScrollBinding((NestedScrollView) rootView, nestedScrollview, pageContainer,
          rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
