/*
 * Binds a dialog layout with a RelativeLayout root and five required children: title, message, a
 * container frame, a confirm button and a scroll view. bind looks these up one after another in
 * that order and builds the binding only when all are found. inflate always routes through bind,
 * so an inflated binding never carries a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.di.LayoutIds2;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class DialogBinding2 {
    private final RelativeLayout root;
    public final AppCompatTextView title;
    public final AppCompatTextView message;
    public final FrameLayout container;
    public final AppCompatButton confirm;
    public final ScrollView scroll;

    private DialogBinding2(RelativeLayout root, AppCompatTextView title, AppCompatTextView message, FrameLayout container, AppCompatButton confirm, ScrollView scroll) {
        this.root = root;
        this.title = title;
        this.message = message;
        this.container = container;
        this.confirm = confirm;
        this.scroll = scroll;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * resourceId is reassigned before each lookup, so when a nested check fails it still holds the
     * ID that came back null. For example, if title and message are found but container is
     * missing, the exception names ResourceIds.container, and confirm and scroll are never
     * searched.
     */
    public static DialogBinding2 bind(View rootView) {
        int resourceId = ResourceIds.dialog_title;
        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, resourceId);
        if (title != null) {
            resourceId = ResourceIds.message;
            AppCompatTextView message = (AppCompatTextView) ViewBindings.findChildViewById(rootView, resourceId);
            if (message != null) {
                resourceId = ResourceIds.container;
                FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, resourceId);
                if (container != null) {
                    resourceId = ResourceIds.confirm;
                    AppCompatButton confirm = (AppCompatButton) ViewBindings.findChildViewById(rootView, resourceId);
                    if (confirm != null) {
                        resourceId = ResourceIds.dialog_scroll;
                        ScrollView scroll = (ScrollView) ViewBindings.findChildViewById(rootView, resourceId);
                        if (scroll != null) {
                            // The root is cast only here, after all five lookups succeed; a root
                            // that is not a RelativeLayout throws ClassCastException.
                            return new DialogBinding2((RelativeLayout) rootView, title, message, container, confirm, scroll);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so parent only supplies layout params. The explicit
     * addView then attaches the view when asked, and that requires a non-null parent.
     */
    public static DialogBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int resourceId = LayoutIds2.dialog;
        View root = inflater.inflate(resourceId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
