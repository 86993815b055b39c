/*
 * Wraps the card layout so callers reach its title, guideline, description, icon and action button
 * through typed final fields. A caller either inflates the layout through inflate, which hands the
 * new root to bind, or calls bind on a view that already exists. bind resolves every child once
 * and throws if any is absent, so a constructed instance never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.di.LayoutIds2;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class CardBinding2 {
    private final ConstraintLayout rootView;

    public final AppCompatTextView titleText;
    public final Guideline guideline;
    public final AppCompatTextView descriptionText;
    public final AppCompatImageView iconImage;
    public final AppCompatButton actionButton;

    private CardBinding2(ConstraintLayout rootView, AppCompatTextView titleText, Guideline guideline, AppCompatTextView descriptionText, AppCompatImageView iconImage, AppCompatButton actionButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.guideline = guideline;
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
    }

    /**
     * Looks up each child by id in a fixed order, with each lookup nested so it runs only when
     * every earlier one succeeded. The local id always holds the id of the lookup that ran last,
     * and the error path below reports that id.
     */
    public static CardBinding2 bind(View rootView) {
        int id;

        AppCompatTextView titleText;
        Guideline guideline;
        AppCompatTextView descriptionText;
        AppCompatImageView iconImage;
        AppCompatButton actionButton;

        id = ResourceIds.cardTitleText;
        titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ResourceIds.cardGuideline;
            guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline != null) {
                id = ResourceIds.cardDescriptionText;
                descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (descriptionText != null) {
                    id = ResourceIds.cardIconImage;
                    iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (iconImage != null) {
                        id = ResourceIds.cardActionButton;
                        actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                        if (actionButton != null) {
                            // The root is cast only after all five children are found, so a root
                            // that is not a ConstraintLayout throws ClassCastException rather than
                            // the missing-view error.
                            return new CardBinding2((ConstraintLayout) rootView, titleText, guideline, descriptionText, iconImage, actionButton);
                        }
                    }
                }
            }
        }
        // Example: if the title and guideline resolve but the description does not, id is still
        // cardDescriptionText here, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static CardBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false lets the inflater use parent only to build layout params, and addView
        // below does the attaching. That means parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(LayoutIds2.card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
