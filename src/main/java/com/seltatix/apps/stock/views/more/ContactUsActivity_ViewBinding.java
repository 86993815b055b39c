/*
 * Binds the background ImageView of ContactUsActivity from the root view and throws if the id is
 * missing or the view has another type.
 */
package com.seltatix.apps.stock.views.more;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class ContactUsActivity_ViewBinding implements Unbinder {
    private ContactUsActivity target;

    public ContactUsActivity_ViewBinding(ContactUsActivity target, View source) {
        this.target = target;

        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    }

    @Override
    public void unbind() {
        ContactUsActivity target = this.target;
        // Unbinding twice throws, because target is cleared before the field is released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.background = null;
    }
}
