/*
 * Binds a RelativeLayout that holds two AppCompatTextViews found by ID. inflate creates the
 * layout, optionally adds it to a parent, and binds it in one call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds2;
import app.di.ResourceIds;

/**
 * View binding for a two-row text layout.
 */
public final class TwoTextBinding {
    private final RelativeLayout root;

    public final androidx.appcompat.widget.AppCompatTextView primaryText;
    public final androidx.appcompat.widget.AppCompatTextView secondaryText;

    private TwoTextBinding(RelativeLayout root, androidx.appcompat.widget.AppCompatTextView primaryText,
                           androidx.appcompat.widget.AppCompatTextView secondaryText) {
        this.root = root;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * parent only supplies layout params during inflation. When attachToParent is true it must be
     * non-null, because addView then runs on it.
     */
    public static TwoTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds2.twoText, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The primary text is checked first, so if both texts are missing the exception names the
     * primary ID. The root is cast to RelativeLayout only after both are found, and a different
     * root class then fails with ClassCastException.
     */
    public static TwoTextBinding bind(View view) {
        int id = ResourceIds.primaryText;
        androidx.appcompat.widget.AppCompatTextView primary =
                (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (primary == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.secondaryText;
        androidx.appcompat.widget.AppCompatTextView secondary =
                (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (secondary == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        return new TwoTextBinding((RelativeLayout) view, primary, secondary);
    }
}
