/*
 * Binds a layout with a ConstraintLayout root to its recycler view and text view. inflate creates
 * the view from the layout resource, optionally adds it to the parent, and hands it to bind, which
 * looks up the recycler first and the text view second and throws naming whichever is missing
 * first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds2;
import app.di.ResourceIds;

/**
 * Binding class with a recycler view and a text view.
 */
public final class RecyclerTextBinding {
    /**
     * The constraint layout root view that houses the binding element.
     */
    private final ConstraintLayout rootView;

    /**
     * The recycler view for displaying a list of items.
     */
    public final RecyclerView recyclerView;

    /**
     * The text view of the layout.
     */
    public final TextView textView;

    private RecyclerTextBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @NonNull
    public static RecyclerTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // attachToRoot is false so a non-null parent only supplies layout parameters; addView
        // attaches afterwards and needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds2.recyclerText, parent, false);
        if(attachToParent)
            parent.addView(root);

        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RecyclerTextBinding bind(@NonNull View root) {
        int id;
        // id is set on its own line before each lookup, so after a break it holds the ID of the
        // view that was not found; with the recycler present and no text view, the message names
        // ResourceIds.listText.
        missingId: {

            // The Recycler View
            id = ResourceIds.listRecycler;
            final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (recyclerView == null)
            {
                break missingId;
            }

            // Text View
            id = ResourceIds.listText;
            final TextView textView = (TextView) ViewBindings.findChildViewById(root, id);
            if(textView == null)
            {
                break missingId;
            }


            // The cast to ConstraintLayout comes after both lookups, so a missing child is
            // reported before a wrong root type.
            return new RecyclerTextBinding((ConstraintLayout) root, recyclerView, textView);
        }

        String missingName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
