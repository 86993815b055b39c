/*
 * Wraps a RelativeLayout-rooted screen whose children include an AppBarLayout with a Toolbar and a
 * title, a NestedScrollView, a LinearLayoutCompat, two RecyclerViews, three header text views, a
 * custom image view, a nested RelativeLayout and a button. The one-argument inflate forwards to
 * the three-argument form with no parent, which inflates the layout and passes its root to bind.
 * bind resolves thirteen child views by id in a fixed sequence and throws on the first missing
 * one, so a returned instance has every field non-null. The binding holds only final view
 * references and no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.seltatix.nomnomuisdk.views.DrabeLioImageView;

import app.di.LayoutIds;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a layout with a toolbar, two RecyclerView lists and a filter bar.
 */
public final class ToolbarScreenBinding {
    /**
     * Private and exposed through getRoot; it is the view passed to bind, cast to RelativeLayout.
     */
    private final RelativeLayout rootView;
    public final AppCompatButton actionButton;
    public final RelativeLayout contentLayout;
    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;
    public final LinearLayoutCompat filterBar;
    public final NestedScrollView scrollView;
    public final AppCompatTextView headerTitle;
    public final AppCompatTextView headerSubtitle;
    public final AppCompatTextView headerCaption;
    /**
     * Typed to the custom image view class, so the layout must declare that exact class, or a
     * subclass of it, for this id or the cast in bind fails.
     */
    public final DrabeLioImageView logoView;
    public final AppBarLayout appBar;
    public final AppCompatTextView toolbarTitle;
    /**
     * Unlike rootView, this and the other view fields are public and are read directly by callers.
     */
    public final Toolbar toolbar;

    /**
     * Private constructor - use bind() or inflate() to create instances
     */
    private ToolbarScreenBinding(
            RelativeLayout rootView,
            AppCompatButton actionButton,
            RelativeLayout contentLayout,
            RecyclerView primaryList,
            RecyclerView secondaryList,
            LinearLayoutCompat filterBar,
            NestedScrollView scrollView,
            AppCompatTextView headerTitle,
            AppCompatTextView headerSubtitle,
            AppCompatTextView headerCaption,
            DrabeLioImageView logoView,
            AppBarLayout appBar,
            AppCompatTextView toolbarTitle,
            Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.filterBar = filterBar;
        this.scrollView = scrollView;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.headerCaption = headerCaption;
        this.logoView = logoView;
        this.appBar = appBar;
        this.toolbarTitle = toolbarTitle;
        this.toolbar = toolbar;
    }

    /**
     * Inflates the layout and binds views
     * @param inflater LayoutInflater
     * @return ToolbarScreenBinding instance
     */
    @NonNull
    public static ToolbarScreenBinding inflate(@NonNull final LayoutInflater inflater) {
        // A null parent with attachToParent false means the root's own layout attributes get no
        // parent to resolve against at inflate time.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and optionally attaches to parent
     * @param inflater LayoutInflater
     * @param parent Parent ViewGroup (can be null when not attaching)
     * @param attachToParent Whether to attach to parent immediately
     * @return ToolbarScreenBinding instance
     */
    @NonNull
    public static ToolbarScreenBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Always inflates without attaching, so the returned View is the layout root rather than
        // parent.
        final View rootView = inflater.inflate(LayoutIds.res22, parent, false);
        // When true, parent must be non-null because addView is called on it; the view is added
        // before bind checks its children.
        if (attachToParent) {
            parent.addView(rootView);
        }
        // If bind throws after the root was added to parent, the root stays attached.
        return bind(rootView);
    }

    /**
     * Binds the layout's views; throws if a required view is missing
     * @param rootView Root view from inflated layout
     * @return ToolbarScreenBinding instance
     */
    @NonNull
    public static ToolbarScreenBinding bind(@NonNull final View rootView) {
        // Declared outside the labeled block so the error path after it can read the id whose
        // lookup failed.
        int id;
        // Every lookup that returns null breaks to the one shared error path below instead of
        // returning.
        missingId: {
            // Lookups run in the same order as the constructor parameters; findChildViewById
            // searches the root's descendants, not the root itself.
            id = ResourceIds.resourceIdLowl;
            final AppCompatButton actionButtonLocal = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButtonLocal == null) break missingId;
            id = ResourceIds.resourceIdCapZ2;
            final RelativeLayout contentLayoutLocal = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayoutLocal == null) break missingId;
            id = ResourceIds.resourceIdLowh3;
            final RecyclerView primaryListLocal = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (primaryListLocal == null) break missingId;
            id = ResourceIds.resourceIdCapB6;
            final RecyclerView secondaryListLocal = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryListLocal == null) break missingId;
            id = ResourceIds.resourceIdCapP6;
            final LinearLayoutCompat filterBarLocal = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (filterBarLocal == null) break missingId;
            id = ResourceIds.resourceIdCapW6;
            final NestedScrollView scrollViewLocal = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollViewLocal == null) break missingId;
            id = ResourceIds.resourceIdCapC9;
            final AppCompatTextView headerTitleLocal = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (headerTitleLocal == null) break missingId;
            id = ResourceIds.resourceIdCapE9;
            final AppCompatTextView headerSubtitleLocal = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (headerSubtitleLocal == null) break missingId;
            id = ResourceIds.resourceIdCapF9;
            final AppCompatTextView headerCaptionLocal = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (headerCaptionLocal == null) break missingId;
            id = ResourceIds.resourceIdCapG9;
            // The cast targets the custom class; a plain ImageView at this id throws
            // ClassCastException instead of the missing-view error.
            final DrabeLioImageView logoViewLocal = (DrabeLioImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoViewLocal == null) break missingId;
            id = ResourceIds.resourceIdCapJ9;
            final AppBarLayout appBarLocal = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLocal == null) break missingId;
            id = ResourceIds.resourceIdCapN9;
            final AppCompatTextView toolbarTitleLocal = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitleLocal == null) break missingId;
            id = ResourceIds.resourceIdLowee;
            final Toolbar toolbarLocal = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbarLocal == null) break missingId;
            // Reached only when all thirteen lookups succeed; the unchecked cast of the root to
            // RelativeLayout throws if the layout's root has another type.
            return new ToolbarScreenBinding(
                    (RelativeLayout) rootView,
                    actionButtonLocal,
                    contentLayoutLocal,
                    primaryListLocal,
                    secondaryListLocal,
                    filterBarLocal,
                    scrollViewLocal,
                    headerTitleLocal,
                    headerSubtitleLocal,
                    headerCaptionLocal,
                    logoViewLocal,
                    appBarLocal,
                    toolbarTitleLocal,
                    toolbarLocal
            );
        }
        // Example: if only the toolbar lookup returns null, id still equals
        // ResourceIds.resourceIdLowee, the message names that resource, and the twelve views
        // already found are discarded.
        final String resourceName = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers catching other exception types will not see a
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the root view
     * @return Root RelativeLayout
     */
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that bind received, attached to a parent only if inflate
        // was asked to attach it.
        return rootView;
    }
}
