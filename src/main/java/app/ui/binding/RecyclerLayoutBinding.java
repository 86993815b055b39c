/*
 * Binds a layout with a RelativeLayout root that holds a RecyclerView, an icon, a header layout, a
 * list container, a footer and three text views. inflate builds LayoutIds.recyclerLayout without
 * attaching it, adds it to the parent when asked, and passes the new view to bind. bind resolves
 * eight ResourceIds entries in field order and constructs the binding only when every one is
 * present. Otherwise it throws with the resource name of the first absent id, so callers never see
 * a binding with a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class RecyclerLayoutBinding {
    /**
     * Private top view, exposed through getRoot; bind casts the given view to RelativeLayout, so
     * another root type fails with ClassCastException.
     */
    private final RelativeLayout root;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView titleText;

    public final LinearLayout headerLayout;

    public final RelativeLayout listContainer;

    public final RecyclerView recyclerView;

    public final AppCompatTextView emptyText;

    public final AppCompatTextView countText;

    public final RelativeLayout footer;

    /**
     * Private, so construction always goes through bind's checks; the arguments are stored as
     * given.
     */
    private RecyclerLayoutBinding(RelativeLayout root, AppCompatImageView iconImage,
            AppCompatTextView titleText, LinearLayout headerLayout, RelativeLayout listContainer,
            RecyclerView recyclerView, AppCompatTextView emptyText, AppCompatTextView countText,
            RelativeLayout footer) {
        this.root = root;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.countText = countText;
        this.footer = footer;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attachToRoot false because the inflater would otherwise return the parent, not
     * the new layout, and bind needs the new layout. Attaching is done afterwards with addView,
     * which requires a non-null parent.
     */
    public static RecyclerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.recyclerLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first missing id in field order, so when both recyclerView and footer are
     * absent, the message names the recyclerView id. Each result is cast to its field type, so a
     * view of the wrong class under a listed id throws ClassCastException rather than the
     * missing-view exception.
     */
    public static RecyclerLayoutBinding bind(View rootView) {
        // Leaves the block at the first required view that is missing; id then names it.
        int id;
        missingId: {
            id = ResourceIds.recyclerIconImage;
            AppCompatImageView iconImage = ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.recyclerTitleText;
            AppCompatTextView titleText = ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.recyclerHeaderLayout;
            LinearLayout headerLayout = ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (headerLayout == null) {
                break missingId;
            }

            id = ResourceIds.recyclerListContainer;
            RelativeLayout listContainer = ((RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (listContainer == null) {
                break missingId;
            }

            id = ResourceIds.recyclerView;
            RecyclerView recyclerView = ((RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (recyclerView == null) {
                break missingId;
            }

            id = ResourceIds.recyclerEmptyText;
            AppCompatTextView emptyText = ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (emptyText == null) {
                break missingId;
            }

            id = ResourceIds.recyclerCountText;
            AppCompatTextView countText = ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (countText == null) {
                break missingId;
            }

            id = ResourceIds.recyclerFooter;
            RelativeLayout footer = ((RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
            if (footer == null) {
                break missingId;
            }

            // rootView is cast to RelativeLayout only after all eight lookups succeed.
            return new RecyclerLayoutBinding((RelativeLayout) rootView, iconImage, titleText,
                    headerLayout, listContainer, recyclerView, emptyText, countText, footer);
        }
        // Turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
