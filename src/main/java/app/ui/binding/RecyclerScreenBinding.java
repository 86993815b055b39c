package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.di.LayoutIds;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a layout with a title, subtitle, RecyclerView list, action button and footer card.
 */
public final class RecyclerScreenBinding {
    /**
     * The root is the inflated layout itself. Every other field is a required descendant, so none
     * is null once bind returns.
     */
    private final RelativeLayout rootView;
    public final AppCompatTextView titleView;
    public final AppCompatButton actionButton;
    public final RecyclerView listView;
    public final AppCompatTextView subtitleView;
    public final GiftCardBinding footerBinding;

    /**
     * Private constructor - use bind() or inflate() to create instances
     */
    private RecyclerScreenBinding(
            RelativeLayout rootView,
            AppCompatTextView titleView,
            AppCompatButton actionButton,
            RecyclerView listView,
            AppCompatTextView subtitleView,
            GiftCardBinding footerBinding
    ) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.listView = listView;
        this.subtitleView = subtitleView;
        this.footerBinding = footerBinding;
    }

    /**
     * Inflates the layout and binds views
     * @param inflater LayoutInflater
     * @return RecyclerScreenBinding instance
     */
    @NonNull
    public static RecyclerScreenBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and optionally attaches to parent
     * @param inflater LayoutInflater
     * @param parent Parent ViewGroup (can be null when not attaching)
     * @param attachToParent Whether to attach to parent immediately
     * @return RecyclerScreenBinding instance
     */
    @NonNull
    public static RecyclerScreenBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // The parent only supplies layout params for the root here. Attaching is a separate
        // addView call, so inflating never attaches by itself.
        final View rootView = inflater.inflate(LayoutIds.res96, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Binds the layout's views; throws if a required view is missing
     * @param rootView Root view from inflated layout
     * @return RecyclerScreenBinding instance
     */
    @NonNull
    public static RecyclerScreenBinding bind(@NonNull final View rootView) {
        // Holds the id of the lookup in progress. Leaving the labeled block early therefore names
        // the first missing view. Lookups run in field order, so reordering them changes which id
        // a layout with several absent views reports.
        int id;
        missingId: {
            id = ResourceIds.resourceIdLows;
            final AppCompatTextView titleViewLocal = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleViewLocal == null) break missingId;
            id = ResourceIds.resourceIdCapZ0;
            final AppCompatButton actionButtonLocal = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButtonLocal == null) break missingId;
            id = ResourceIds.resourceIdLowh2;
            final RecyclerView listViewLocal = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listViewLocal == null) break missingId;
            id = ResourceIds.resourceIdLowz3;
            final AppCompatTextView subtitleViewLocal = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleViewLocal == null) break missingId;
            
            // Bind footer card
            id = ResourceIds.resourceIdCapU8;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) break missingId;
            // Only the footer's root view is checked here. Its children are resolved by the nested
            // binding.
            final GiftCardBinding footerBindingLocal = GiftCardBinding.bind(footerView);
            
            // If the root is not a RelativeLayout, this cast throws ClassCastException, and only
            // after every child lookup has succeeded.
            return new RecyclerScreenBinding(
                    (RelativeLayout) rootView,
                    titleViewLocal,
                    actionButtonLocal,
                    listViewLocal,
                    subtitleViewLocal,
                    footerBindingLocal
            );
        }
        // Reached only through a break. getResourceName throws Resources.NotFoundException if the
        // id is not a known resource.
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
