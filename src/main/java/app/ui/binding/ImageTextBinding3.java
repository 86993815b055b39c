/*
 * Binds a ConstraintLayout row that must contain an AppCompatImageView and a TextView under the
 * IDs it looks up. It also offers an inflate helper that can add the row to a parent before
 * binding it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds2;
import app.di.ResourceIds;

/**
 * View binding for an image + text row.
 */
public final class ImageTextBinding3 {
    private final ConstraintLayout root;

    public final AppCompatImageView iconView;
    public final TextView labelText;

    private ImageTextBinding3(ConstraintLayout root, AppCompatImageView iconView, TextView labelText) {
        this.root = root;
        this.iconView = iconView;
        this.labelText = labelText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * parent is passed to the inflater only for layout params, with attachToRoot false. addView
     * then attaches the row when attachToParent is true, and that needs a non-null parent.
     */
    public static ImageTextBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds2.imageText, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ImageTextBinding3 bind(View view) {
        int id = ResourceIds.rowIconView;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.rowLabelText;
        TextView label = (TextView) ViewBindings.findChildViewById(view, id);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The icon is checked before the label, so when both are missing the exception names the
        // icon ID. The ConstraintLayout cast comes after both checks.
        return new ImageTextBinding3((ConstraintLayout) view, icon, label);
    }
}
