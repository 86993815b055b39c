/*
 * Binds a RelativeLayout that holds a RecyclerView and an action button. Both inflate overloads
 * inflate the recycler list layout and pass the root to bind. bind fills the two fields or throws,
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.di.LayoutIds2;
import app.di.ResourceIds;

public final class RecyclerBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatButton actionButton;

  private RecyclerBinding(@NonNull final RelativeLayout rootView,
      @NonNull final RecyclerView recyclerView, @NonNull final AppCompatButton actionButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from. The root's
    // layout_ attributes are then dropped, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing the parent lets it shape the root's layout params, while attachToRoot false keeps
    // the return value as the inflated root that bind expects. addView attaches it only on
    // request.
    final View root = inflater.inflate(LayoutIds2.recyclerList, parent, false);
    if (attachToParent) {
            parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerBinding bind(@NonNull final View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // listRecyclerView is checked before listActionButton, so with both absent the exception
      // names listRecyclerView.
      id = ResourceIds.listRecyclerView;
      final RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.listActionButton;
      final AppCompatButton actionButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout. A root of another class throws ClassCastException
      // rather than the missing-view error.
      return new RecyclerBinding((RelativeLayout) rootView, recyclerView, actionButton);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
