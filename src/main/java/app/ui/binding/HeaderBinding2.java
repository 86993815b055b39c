/*
 * Follows the same pattern for the header layout: a ConstraintLayout root with one TextView found
 * by the messageText id, reached either through inflate or directly through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.LayoutIds2;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class HeaderBinding2 {
    private final ConstraintLayout rootView;

    public final TextView textView;

    private HeaderBinding2(final ConstraintLayout rootView, final TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    /**
     * The lookup searches the children of view, not view itself.
     */
    public static HeaderBinding2 bind(final View view) {
        final int messageTextId = ResourceIds.messageText;
        final TextView textView = (TextView) ViewBindings.findChildViewById(view, messageTextId);
        if (textView != null) {
            return new HeaderBinding2((ConstraintLayout)view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(messageTextId)));
    }

    /**
     * Inflates without attaching so the parent only supplies layout params, then adds the view
     * itself when b is true; b true with a null parent throws on addView.
     */
    public static HeaderBinding2 inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        final View inflate = layoutInflater.inflate(LayoutIds2.header, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
