/*
 * Binds a list layout made of a container, a RecyclerView and a SwipeRefreshLayout to typed final
 * fields. inflate builds the layout and passes its root to bind. bind looks up the three children
 * in order and constructs the object only when all are present; otherwise it throws with the
 * missing view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.di.LayoutIds2;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class RefreshListBinding {
    private final RelativeLayout rootView;

    /**
     * listContainer is a child found by its own id, separate from the root RelativeLayout returned
     * by getRoot.
     */
    public final RelativeLayout listContainer;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    private RefreshListBinding(RelativeLayout rootView, RelativeLayout listContainer, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public static RefreshListBinding bind(View rootView) {
        int id;

        RelativeLayout listContainer;
        RecyclerView recyclerView;
        SwipeRefreshLayout swipeRefresh;

        // Looks up the container, the RecyclerView and the SwipeRefreshLayout in that order. The
        // first null ends the chain with id still set to that view's id.
        id = ResourceIds.refreshListContainer;
        listContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (listContainer != null) {
            id = ResourceIds.refreshListRecyclerView;
            recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = ResourceIds.refreshListSwipeRefresh;
                swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                if (swipeRefresh != null) {
                    return new RefreshListBinding((RelativeLayout) rootView, listContainer, recyclerView, swipeRefresh);
                }
            }
        }
        // Example: if the container and RecyclerView exist but refreshListSwipeRefresh does not,
        // the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static RefreshListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RefreshListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater receives false and uses parent only for layout params. addView attaches
        // afterward and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds2.refreshList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
