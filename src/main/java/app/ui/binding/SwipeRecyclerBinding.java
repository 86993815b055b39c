package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.di.LayoutIds;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a layout with a RecyclerView in a SwipeRefreshLayout, an action button and an empty state.
 */
public final class SwipeRecyclerBinding {
    /**
     * emptyState holds the nested layout's own binding. The other fields are views found by id
     * under the root.
     */
    private final RelativeLayout rootView;
    public final RecyclerView listView;
    public final AppCompatButton actionButton;
    public final SingleViewBinding emptyState;
    public final SwipeRefreshLayout swipeLayout;

    /**
     * Private constructor - use bind() or inflate() to create instances
     */
    private SwipeRecyclerBinding(
            RelativeLayout rootView,
            RecyclerView listView,
            AppCompatButton actionButton,
            SingleViewBinding emptyState,
            SwipeRefreshLayout swipeLayout
    ) {
        this.rootView = rootView;
        this.listView = listView;
        this.actionButton = actionButton;
        this.emptyState = emptyState;
        this.swipeLayout = swipeLayout;
    }

    /**
     * Inflates the layout and binds views
     * @param inflater LayoutInflater
     * @return SwipeRecyclerBinding instance
     */
    @NonNull
    public static SwipeRecyclerBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and optionally attaches to parent
     * @param inflater LayoutInflater
     * @param parent Parent ViewGroup (can be null when not attaching)
     * @param attachToParent Whether to attach to parent immediately
     * @return SwipeRecyclerBinding instance
     */
    @NonNull
    public static SwipeRecyclerBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // The parent only supplies layout params for the root. Attaching happens through addView
        // only when attachToParent is true.
        final View rootView = inflater.inflate(LayoutIds.res19, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Binds the layout's views; throws if a required view is missing
     * @param rootView Root view from inflated layout
     * @return SwipeRecyclerBinding instance
     */
    @NonNull
    public static SwipeRecyclerBinding bind(@NonNull final View rootView) {
        // Holds the id of the lookup in progress, so the exception below names the first missing
        // view. The check order decides which id is reported.
        int id;
        missingId: {
            id = ResourceIds.resourceIdCapKa;
            final RecyclerView listViewLocal = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listViewLocal == null) break missingId;
            id = ResourceIds.resourceIdLowzb;
            final AppCompatButton actionButtonLocal = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButtonLocal == null) break missingId;
            
            // Bind empty state
            id = ResourceIds.resourceIdLowfc;
            View emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) break missingId;
            // The nested binding is built before the swipe layout is looked up. If it throws, the
            // swipe layout id is never checked.
            final SingleViewBinding emptyStateLocal = SingleViewBinding.bind(emptyStateView);
            
            id = ResourceIds.resourceIdCapYc;
            final SwipeRefreshLayout swipeLayoutLocal = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeLayoutLocal == null) break missingId;
            
            // If the root is not a RelativeLayout, this cast throws ClassCastException after all
            // lookups pass.
            return new SwipeRecyclerBinding(
                    (RelativeLayout) rootView,
                    listViewLocal,
                    actionButtonLocal,
                    emptyStateLocal,
                    swipeLayoutLocal
            );
        }
        // Reached only through a break. An id with no resource name makes getResourceName throw
        // instead.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the root view
     * @return Root RelativeLayout
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
