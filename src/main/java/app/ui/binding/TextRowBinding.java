/*
 * Binds a row whose RelativeLayout root holds one text view; it is held as a nested binding in
 * CheckoutFragmentBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.di.ResourceIds;

public final class TextRowBinding {
    private final RelativeLayout root;

    public final AppCompatTextView label;

    private TextRowBinding(RelativeLayout root, AppCompatTextView label) {
        this.root = root;
        this.label = label;
    }

    /**
     * Looks up the single label id and throws with its resource name if it is absent. rootView is
     * then cast to RelativeLayout, so a root of another type throws ClassCastException.
     */
    public static TextRowBinding bind(View rootView) {
        int id = ResourceIds.textRowLabel;
        AppCompatTextView label = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new TextRowBinding((RelativeLayout) rootView, label);
    }
}
