/*
 * Wraps a layout made of a single view and exposes that view as both root and contentView.
 */
package app.ui.binding;

import android.view.View;

public final class SingleViewBinding {
    private final View root;

    public final View contentView;

    private SingleViewBinding(View root, View contentView) {
        this.root = root;
        this.contentView = contentView;
    }

    public View getRoot() {
        return root;
    }

    public static SingleViewBinding bind(View rootView) {
        // Rejects null up front, since nothing below dereferences rootView and null would
        // otherwise be stored.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        View contentView = rootView;

        return new SingleViewBinding(rootView, contentView);
    }
}
