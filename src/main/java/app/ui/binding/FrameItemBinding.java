/*
 * Wraps a FrameLayout-rooted layout with seven child views: four text views, an image view and two
 * buttons. inflate builds the view tree and hands its root to bind. bind looks up each child by id
 * in a fixed order and throws on the first one missing, so a returned instance has every field
 * non-null. The object keeps only final references to the views found at bind time and holds no
 * other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import app.di.LayoutIds;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a FrameLayout with several TextViews, an ImageView and two buttons.
 */
public final class FrameItemBinding {
    /**
     * Private and exposed through getRoot; it is the view passed to bind, cast to FrameLayout.
     */
    private final FrameLayout rootView;
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final AppCompatButton primaryButton;
    public final TextView detailView;
    public final AppCompatButton secondaryButton;
    public final TextView footerView;

    /**
     * Private constructor - use bind() or inflate() to create instances
     */
    private FrameItemBinding(
            FrameLayout rootView,
            TextView titleView,
            ImageView iconView,
            TextView subtitleView,
            AppCompatButton primaryButton,
            TextView detailView,
            AppCompatButton secondaryButton,
            TextView footerView
    ) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.primaryButton = primaryButton;
        this.detailView = detailView;
        this.secondaryButton = secondaryButton;
        this.footerView = footerView;
    }

    /**
     * Inflates the layout and optionally attaches to parent
     * @param inflater LayoutInflater
     * @param parent Parent ViewGroup (can be null when not attaching)
     * @param attachToParent Whether to attach to parent immediately
     * @return FrameItemBinding instance
     */
    @NonNull
    public static FrameItemBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Inflating with attachToParent false returns the layout root itself rather than the
        // parent, while passing parent still lets the root's layout attributes be resolved against
        // it.
        final View rootView = inflater.inflate(LayoutIds.res112, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Both inflate paths end in bind, so the missing-view check runs the same way for inflated
        // and pre-existing trees.
        return bind(rootView);
    }

    /**
     * Binds the layout's views; throws if a required view is missing
     * @param rootView Root view from inflated layout
     * @return FrameItemBinding instance
     */
    @NonNull
    public static FrameItemBinding bind(@NonNull final View rootView) {
        int id;
        // The labeled block gives every failed lookup one shared exit; id always holds the id of
        // the lookup that was in progress.
        missingId: {
            id = ResourceIds.resourceIdCapF0;
            // findChildViewById searches the root's descendants, not the root view itself.
            final TextView titleViewLocal = (TextView) ViewBindings.findChildViewById(rootView, id);
            // Stops at the first missing view, so later ids are never checked and the error names
            // only this one.
            if (titleViewLocal == null) break missingId;
            id = ResourceIds.resourceIdCapI1;
            final ImageView iconViewLocal = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconViewLocal == null) break missingId;
            id = ResourceIds.resourceIdCapS4;
            final TextView subtitleViewLocal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleViewLocal == null) break missingId;
            id = ResourceIds.resourceIdLowy9;
            final AppCompatButton primaryButtonLocal = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (primaryButtonLocal == null) break missingId;
            id = ResourceIds.resourceIdLowea;
            final TextView detailViewLocal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailViewLocal == null) break missingId;
            id = ResourceIds.resourceIdCapXb;
            final AppCompatButton secondaryButtonLocal = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButtonLocal == null) break missingId;
            id = ResourceIds.resourceIdCapQc;
            final TextView footerViewLocal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerViewLocal == null) break missingId;
            // The root is cast to FrameLayout without a check; a layout with another root type
            // throws ClassCastException here instead of the missing-view error.
            return new FrameItemBinding(
                    (FrameLayout) rootView,
                    titleViewLocal,
                    iconViewLocal,
                    subtitleViewLocal,
                    primaryButtonLocal,
                    detailViewLocal,
                    secondaryButtonLocal,
                    footerViewLocal
            );
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the exception message.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the root view
     * @return Root FrameLayout
     */
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same FrameLayout that bind received.
        return rootView;
    }
}
