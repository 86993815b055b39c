/*
 * Binds a layout whose RelativeLayout root holds an included header and a ScrollView. bind finds
 * the header view, wraps it in a FormBinding3 for typed access to its children, and exposes the
 * root again as content. inflate always finishes in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import app.di.LayoutIds2;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class ScrollableContentBinding {
    private final RelativeLayout root;
    /**
     * Holds the nested binding built from the header view, not the header view itself.
     */
    public final FormBinding3 header;
    public final RelativeLayout content;
    public final ScrollView scroll;

    private ScrollableContentBinding(RelativeLayout root, FormBinding3 header, RelativeLayout content, ScrollView scroll) {
        this.root = root;
        this.header = header;
        this.content = content;
        this.scroll = scroll;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static ScrollableContentBinding bind(View rootView) {
        int resourceId = ResourceIds.header;
        View header = ViewBindings.findChildViewById(rootView, resourceId);
        if (header != null) {
            // Runs as soon as the header is found, before the scroll lookup, so anything
            // FormBinding3.bind throws propagates before scroll is checked.
            FormBinding3 headerBinding = FormBinding3.bind(header);
            // The same rootView as root, cast again, so content and root are one object.
            RelativeLayout content = (RelativeLayout) rootView;
            resourceId = ResourceIds.scroll;
            ScrollView scroll = (ScrollView) ViewBindings.findChildViewById(rootView, resourceId);
            if (scroll != null) {
                return new ScrollableContentBinding((RelativeLayout) rootView, headerBinding, content, scroll);
            }
        }
        // resourceId holds ResourceIds.header when the header is absent and ResourceIds.scroll
        // when only the scroll view is missing; the message names whichever one failed.
        String missingId = rootView.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ScrollableContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScrollableContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int resourceId = LayoutIds2.scrollable_content;
        View root = inflater.inflate(resourceId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
