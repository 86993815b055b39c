/*
 * Binds the item card layout, a ConstraintLayout holding a title, an image, two buttons, a footer
 * text and a guideline, into public fields. bind looks each view up in a fixed order and builds
 * the object only when all six are found. The inflate overloads create the tree and delegate to
 * bind; the one-argument form passes no parent and never attaches.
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

public final class ItemCardBinding {
    public final AppCompatButton actionButton;
    public final AppCompatTextView footerText;
    public final Guideline guideline;
    public final AppCompatImageView imageView;
    private final ConstraintLayout rootView;
    public final AppCompatButton secondaryButton;
    public final AppCompatTextView titleText;

    private ItemCardBinding(final ConstraintLayout constraintLayout, final AppCompatTextView titleText, final AppCompatButton actionButton, final Guideline guideline, final AppCompatImageView imageView, final AppCompatButton secondaryButton, final AppCompatTextView footerText) {
        this.rootView = constraintLayout;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.guideline = guideline;
        this.imageView = imageView;
        this.secondaryButton = secondaryButton;
        this.footerText = footerText;
    }

    /**
     * Each lookup runs only if the previous one succeeded, so missingId holds the id of the first
     * view not found when control falls through to the throw. Example: if the title and action
     * button are found but the guideline is absent, the message names the guideline id.
     */
    public static ItemCardBinding bind(final View view) {
        // Holds the id of the view being looked up, reported if it is missing
        int missingId = ResourceIds.titleText;
        final AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
        if (appCompatTextView != null) {
            missingId = ResourceIds.actionButton;
            final AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, missingId);
            if (appCompatButton != null) {
                missingId = ResourceIds.guideline;
                final Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, missingId);
                if (guideline != null) {
                    missingId = ResourceIds.imageView;
                    final AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
                    if (appCompatImageView != null) {
                        missingId = ResourceIds.secondaryButton;
                        final AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, missingId);
                        if (appCompatButton2 != null) {
                            // The footer field is filled from the view with the messageText id.
                            missingId = ResourceIds.messageText;
                            final AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
                            if (appCompatTextView2 != null) {
                                // The root view is cast to ConstraintLayout, so any other root
                                // type throws ClassCastException here.
                                return new ItemCardBinding((ConstraintLayout) view, appCompatTextView, appCompatButton, guideline, appCompatImageView, appCompatButton2, appCompatTextView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Passes a null parent with attach false, so the card gets no layout params from a parent and
     * is never added to one; the caller must attach it.
     */
    public static ItemCardBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating and attaching are split so the parent's layout params apply even when b is false.
     */
    public static ItemCardBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        final View inflate = layoutInflater.inflate(LayoutIds2.itemCard, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
