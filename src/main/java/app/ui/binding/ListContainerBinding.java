/*
 * Binds the list container layout, which holds a ListView, an icon, a header text, a nested
 * RelativeLayout and an included search bar. bind checks each direct lookup, then passes the
 * included view to SearchBarBinding.bind. The result carries a nested binding for the include
 * alongside its own fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds2;
import app.di.ResourceIds;

/**
 * View binding for the list container layout with an included search bar.
 */
public final class ListContainerBinding {
    private final RelativeLayout root;

    public final RelativeLayout listLayout;
    public final ImageView iconView;
    public final ListView itemListView;
    public final androidx.appcompat.widget.AppCompatTextView headerText;
    /**
     * A separate binding object: the search bar's views are reached through includedRow's fields,
     * not as fields of this class.
     */
    public final SearchBarBinding includedRow;

    private ListContainerBinding(RelativeLayout root, RelativeLayout listLayout, ImageView iconView,
                                 ListView itemListView, androidx.appcompat.widget.AppCompatTextView headerText,
                                 SearchBarBinding includedRow) {
        this.root = root;
        this.listLayout = listLayout;
        this.iconView = iconView;
        this.itemListView = itemListView;
        this.headerText = headerText;
        this.includedRow = includedRow;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static ListContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds2.listContainer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListContainerBinding bind(View view) {
        int id = ResourceIds.listLayout;
        RelativeLayout listLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (listLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.listIconView;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.itemListView;
        ListView itemListView = (ListView) ViewBindings.findChildViewById(view, id);
        if (itemListView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.listHeaderText;
        androidx.appcompat.widget.AppCompatTextView headerText = (androidx.appcompat.widget.AppCompatTextView)
                ViewBindings.findChildViewById(view, id);
        if (headerText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.searchBar;
        // Not cast here; the included view is passed on as a plain View, and SearchBarBinding.bind
        // deals with its type.
        View includedView = ViewBindings.findChildViewById(view, id);
        if (includedView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // Runs only after the include's ID is found, so a missing include is reported by the
        // NullPointerException above. Exceptions from the nested bind are not caught here and
        // leave this method as they are.
        SearchBarBinding includedRow = SearchBarBinding.bind(includedView);

        // The root is cast to RelativeLayout last, after the nested binding has been built.
        return new ListContainerBinding((RelativeLayout) view, listLayout, iconView, itemListView,
                headerText, includedRow);
    }
}
