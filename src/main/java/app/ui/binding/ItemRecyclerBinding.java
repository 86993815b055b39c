/*
 * Binds a layout with an image, a titled panel, a RecyclerView, a footer and a divider under a
 * ConstraintLayout root. inflate builds the tree from LayoutIds2.itemRecycler and calls bind. bind
 * looks up six children by ID in order and throws a NullPointerException for the first one it does
 * not find. The container field is never looked up: it is the root view itself, so container and
 * getRoot refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.di.LayoutIds2;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class ItemRecyclerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView, so changing its properties changes the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final View divider;

  private ItemRecyclerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView image, @NonNull final ConstraintLayout container,
      @NonNull final AppCompatTextView title, @NonNull final ConstraintLayout panel,
      @NonNull final RecyclerView list, @NonNull final ConstraintLayout footer,
      @NonNull final View divider) {
    this.rootView = rootView;
    this.image = image;
    this.container = container;
    this.title = title;
    this.panel = panel;
    this.list = list;
    this.footer = footer;
    this.divider = divider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so the root is returned rather than parent; parent only supplies
    // layout parameters here.
    final View root = inflater.inflate(LayoutIds2.itemRecycler, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = ResourceIds.image;
      final ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      // No lookup happens here: the root is cast and used directly. This step cannot send control
      // to the exception, but it throws ClassCastException if the root is not a ConstraintLayout.
      final ConstraintLayout container = (ConstraintLayout) rootView;

      // The title field is bound to ResourceIds.panelTitle.
      id = ResourceIds.panelTitle;
      final AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.panel;
      final ConstraintLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = ResourceIds.list;
      final RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds.footer;
      final ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ItemRecyclerBinding((ConstraintLayout) rootView, image, container, title, panel,
          list, footer, divider);
    }
    // Example: if list is absent, image, title and panel were found, id is ResourceIds.list, and
    // the message names that resource while footer and divider stay unchecked.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
