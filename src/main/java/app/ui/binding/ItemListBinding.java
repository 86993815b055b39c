/*
 * Binds a list screen whose ConstraintLayout root holds a resizable image, a title, a divider, a
 * RecyclerView, an empty-state block with an icon, a swipe-refresh layout and a toolbar. bind
 * checks eight child IDs in order and also wraps the root itself as the content field. inflate
 * always finishes in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.di.LayoutIds2;
import app.di.ResourceIds;
import com.seltatix.apps.stock.utils.ResizableImageView;
import androidx.viewbinding.ViewBindings;

public final class ItemListBinding {
    private final ConstraintLayout root;
    public final ResizableImageView image;
    /**
     * bind sets this from rootView, so it is the same object as root, but it is public where root
     * is not.
     */
    public final ConstraintLayout content;
    public final AppCompatTextView title;
    public final View divider;
    public final RecyclerView list;
    public final RelativeLayout emptyState;
    public final ImageView icon;
    public final SwipeRefreshLayout refresh;
    public final Toolbar toolbar;

    private ItemListBinding(ConstraintLayout root, ResizableImageView image, ConstraintLayout content, AppCompatTextView title, View divider, RecyclerView list, RelativeLayout emptyState, ImageView icon, SwipeRefreshLayout refresh, Toolbar toolbar) {
        this.root = root;
        this.image = image;
        this.content = content;
        this.title = title;
        this.divider = divider;
        this.list = list;
        this.emptyState = emptyState;
        this.icon = icon;
        this.refresh = refresh;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Lookups run in this order: image, title, divider, list, empty_state, icon, refresh, toolbar.
     * The first null ends the chain, and resourceId then names that view. For example, if list is
     * present but empty_state is missing, resourceId is ResourceIds.empty_state, and icon, refresh
     * and toolbar are never searched.
     */
    public static ItemListBinding bind(View rootView) {
        int resourceId = ResourceIds.image;
        ResizableImageView image = (ResizableImageView) ViewBindings.findChildViewById(rootView, resourceId);
        if (image != null) {
            // This cast comes right after the image lookup, so a root that is not a
            // ConstraintLayout throws ClassCastException here rather than the missing-view error.
            ConstraintLayout content = (ConstraintLayout) rootView;
            resourceId = ResourceIds.title;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, resourceId);
            if (title != null) {
                resourceId = ResourceIds.divider;
                // There is no cast, so a view of any class with this ID satisfies divider.
                View divider = ViewBindings.findChildViewById(rootView, resourceId);
                if (divider != null) {
                    resourceId = ResourceIds.list;
                    RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, resourceId);
                    if (list != null) {
                        resourceId = ResourceIds.empty_state;
                        RelativeLayout emptyState = (RelativeLayout) ViewBindings.findChildViewById(rootView, resourceId);
                        if (emptyState != null) {
                            resourceId = ResourceIds.icon;
                            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, resourceId);
                            if (icon != null) {
                                resourceId = ResourceIds.refresh;
                                SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, resourceId);
                                if (refresh != null) {
                                    resourceId = ResourceIds.toolbar;
                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, resourceId);
                                    if (toolbar != null) {
                                        // root and content receive the same rootView; the second
                                        // cast repeats the one made for content.
                                        return new ItemListBinding((ConstraintLayout) rootView, image, content, title, divider, list, emptyState, icon, refresh, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a nested check failed; the exception message carries the resource name
        // rather than the numeric ID.
        String missingId = rootView.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent only provides layout params during inflation. attachToParent adds the view
     * afterwards and then needs a non-null parent.
     */
    public static ItemListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int resourceId = LayoutIds2.item_list;
        View root = inflater.inflate(resourceId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
