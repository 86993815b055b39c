/*
 * Binds a RelativeLayout root, which is itself exposed as contentLayout, an included toolbar
 * wrapped by FormBinding3, and a ScrollView. bind looks up the include first and binds it, then
 * casts the root and looks up the scroll view, throwing with the missing id if either lookup
 * fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.LayoutIds2;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class ScrollBinding {
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ScrollView scrollView;
    /**
     * A nested binding rather than a view, built by FormBinding3.bind on the included root.
     */
    @NonNull
    public final FormBinding3 includedToolbar;
    private final RelativeLayout rootView;

    private ScrollBinding(@NonNull RelativeLayout rootView, @NonNull FormBinding3 includedToolbar, @NonNull RelativeLayout contentLayout, @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.includedToolbar = includedToolbar;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.scroll_toolbar;
            View includedToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includedToolbar != null) {
                FormBinding3 binding_includedToolbar = FormBinding3.bind(includedToolbar);
                // contentLayout is the root itself, obtained by a cast instead of a lookup, so
                // rootView and contentLayout hold the same object. A root of another type throws
                // ClassCastException here, after the toolbar has already been bound.
                RelativeLayout contentLayout = (RelativeLayout) rootView;
                id = ResourceIds.scroll_view;
                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                if (scrollView != null) {
                    return new ScrollBinding(contentLayout, binding_includedToolbar, contentLayout, scrollView);
                }
            }
            // If the toolbar include is missing, id still names scroll_toolbar and the scroll view
            // is never searched; otherwise it names scroll_view.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        
    }
}
