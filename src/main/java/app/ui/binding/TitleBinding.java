/*
 * Binds a ConstraintLayout root to the single text view found under ResourceIds.id and exposes it
 * as titleText. inflate creates the view from its layout resource and always goes through bind,
 * which throws with the ID's resource name when the text view is absent.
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
 * Binding class for the custom title view.
 */
public final class TitleBinding {
    /**
     * The constraint layout root view that houses the binding element.
     */
    private final ConstraintLayout rootView;

    /**
     * The text view that displays the title inside the binding.
     */
    public final TextView titleText;

    private TitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @NonNull
    public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // With attachToRoot false, a given parent only supplies layout parameters; addView
        // attaches the root afterwards and needs parent to be non-null when attachToParent is
        // true.
        View root = inflater.inflate(LayoutIds2.title, parent, false);
        if(attachToParent)
            parent.addView(root);

        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TitleBinding bind(@NonNull View root) {
        int id = ResourceIds.id;
        final TextView textView = (TextView) ViewBindings.findChildViewById(root, id);

        if (textView == null)
        {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast to ConstraintLayout follows the lookup, so a missing text view is reported
        // first.
        return new TitleBinding((ConstraintLayout) root, textView);
    }
}
