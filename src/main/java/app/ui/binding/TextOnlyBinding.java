/*
 * Binds a layout with a ConstraintLayout root to its single text view. inflate builds the view
 * from the layout resource and passes it to bind, which needs no labeled block because there is
 * only one lookup: a missing view throws at once with its ID's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds2;
import app.di.ResourceIds;

/**
 * Binding class with a single text view.
 */
public final class TextOnlyBinding {
    /**
     * The constraint layout root view that houses the binding element.
     */
    private final ConstraintLayout rootView;

    /**
     * The text view of the layout.
     */
    public final TextView textView;

    private TextOnlyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // attachToRoot is false; when attachToParent is true the root is added afterwards through
        // addView, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds2.textOnly, parent, false);
        if(attachToParent)
            parent.addView(root);

        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TextOnlyBinding bind(@NonNull View root) {
        int id = ResourceIds.id;
        final TextView textView = (TextView) ViewBindings.findChildViewById(root, id);
        if (textView == null)
        {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast after the text view is found, so a missing text view is reported before
        // a wrong root type.
        return new TextOnlyBinding((ConstraintLayout) root, textView);
    }
}
