/*
 * Binds a LinearLayoutCompat root and its text label. inflate creates the view from the layout
 * resource, optionally attaches it, and passes it to bind, which exposes the root through both
 * getRoot and container and requires only the label child, throwing with that ID's resource name
 * if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds2;
import app.di.ResourceIds;

/**
 * Binding class for a container layout holding a text label.
 */
public final class ToolbarContainerBinding {
    /**
     * The root view for the container that can hold child views.
     */
    private final LinearLayoutCompat rootView;

    /**
     * The root linear layout, also exposed as a bound view.
     */
    public final LinearLayoutCompat container;

    /**
     * The text view inside the container.
     */
    public final AppCompatTextView label;

    private ToolbarContainerBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat container, @NonNull AppCompatTextView label)
    {
        this.rootView = rootView;
        this.container = container;
        this.label = label;
    }

    @NonNull
    public LinearLayoutCompat getRoot()
    {
        return this.rootView;
    }

    @NonNull
    public static ToolbarContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // attachToRoot stays false so the parent, if any, only supplies layout parameters; addView
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds2.toolbarContainer, parent, false);
        if(attachToParent)
            parent.addView(root);

        return bind(root);
    }

    @NonNull
    public static ToolbarContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root is cast before the label lookup, so a root of another type throws
            // ClassCastException even when the label exists.
            final LinearLayoutCompat _root = (LinearLayoutCompat) rootView;
            final AppCompatTextView _text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id = ResourceIds.toolbarLabel);
            if(_text == null)
            {
                break missingId;
            }

            // The same object fills both rootView and container.
            return new ToolbarContainerBinding(_root, _root, _text);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
