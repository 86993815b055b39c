/*
 * Binds a row layout with a ConstraintLayout root to its text view, two image views and a button.
 * The inflate overloads create the view from the layout resource and always finish through bind,
 * which fetches the four children in a fixed order through nested null checks and returns a
 * binding only when all are present; otherwise it throws naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds2;
import app.di.ResourceIds;

/**
 * Binding class for a row consisting of a text, two icons and a button.
 */
public final class ImageButtonRowBinding {
    /**
     * The constraint layout root view that houses the binding elements.
     */
    private final ConstraintLayout rootView;

    /**
     * The text view of the row.
     */
    public final TextView textView;

    /**
     * The first image view of the row.
     */
    public final AppCompatImageView icon;

    /**
     * The second image view of the row.
     */
    public final AppCompatImageView closeIcon;

    /**
     * The button of the row.
     */
    public final AppCompatButton submitButton;

    private ImageButtonRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView textView,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatImageView closeIcon,
            @NonNull AppCompatButton submitButton)
    {
        this.rootView = rootView;
        this.textView = textView;
        this.icon = icon;
        this.closeIcon = closeIcon;
        this.submitButton = submitButton;
    }

    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static ImageButtonRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passing no parent means the root gets no container layout parameters and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }


    @androidx.annotation.NonNull
    public static ImageButtonRowBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    )
    {
        // attachToRoot is false here; when attachToParent is true, addView attaches the root
        // afterwards, which requires a non-null parent.
        View root = inflater.inflate(LayoutIds2.imageButtonRow, parent, false);
        if (attachToParent)
            parent.addView(root);

        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ImageButtonRowBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each successful check descends one level; any null falls through to the break with id
        // still holding the ID just looked up, for example ResourceIds.endIcon when the text and
        // first icon exist but the second icon does not.
        missingId:
        {
            TextView _textView = ((TextView) ViewBindings.findChildViewById(rootView, id = ResourceIds.rowText));
            if (_textView != null) {
                AppCompatImageView _icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id = ResourceIds.iconImage);
                if (_icon != null) {
                    AppCompatImageView _closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id = ResourceIds.endIcon);
                    if (_closeIcon != null) {
                        AppCompatButton _submit = (AppCompatButton) ViewBindings.findChildViewById(rootView, id = ResourceIds.submitButton);
                        if (_submit != null) {
                            // The root is cast only after all four children are found, so a root
                            // of another type surfaces as ClassCastException only when no child is
                            // missing.
                            return new ImageButtonRowBinding((ConstraintLayout) rootView, _textView, _icon, _closeIcon, _submit);
                        }
                    }
                }
            }

            break missingId;
        }

        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }


}
