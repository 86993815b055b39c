/*
 * Binds FullScreenTextActivity's textView from the root view and releases it on unbind. The lookup
 * throws if the id is absent or the view is not a TextView, and a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.seltatix.apps.stock.views.more;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class FullScreenTextActivity_ViewBinding implements Unbinder {
    private FullScreenTextActivity target;

    public FullScreenTextActivity_ViewBinding(FullScreenTextActivity target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        FullScreenTextActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
    }
}
