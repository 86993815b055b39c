/*
 * Binds the pattern ImageView of AboutUsActivity from the root view and clears it again on unbind.
 * The lookup throws if the id is absent or the view is not an ImageView, and a second unbind
 * throws IllegalStateException.
 */
package com.seltatix.apps.stock.views.more;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;

    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;

        target.pattern = Utils.findRequiredViewAsType(source, R.id.pattern, "field 'pattern'", ImageView.class);
    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pattern = null;
    }
}
