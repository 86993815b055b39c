/*
 * Wraps the badge layout's root FrameLayout and its single text view so callers reach the text
 * without doing their own lookups. inflate builds the view tree and hands it to bind. bind can
 * also be used on a view inflated elsewhere, and both paths end in the same constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.di.LayoutIds2;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class BadgeBinding {
    private final FrameLayout rootView;
    public final AppCompatTextView textView;

    private BadgeBinding(final FrameLayout rootView, final AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    /**
     * Fails fast with a NullPointerException that names the missing id. The root is cast to
     * FrameLayout, so a layout with another root type throws ClassCastException here.
     */
    public static BadgeBinding bind(final View view) {
        final int badgeTextId = ResourceIds.badgeText;
        final AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, badgeTextId);
        if (appCompatTextView != null) {
            return new BadgeBinding((FrameLayout)view, appCompatTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(badgeTextId)));
    }

    public static BadgeBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        final View inflate = layoutInflater.inflate(LayoutIds2.badge, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}
