/*
 * ButterKnife binder for RichMessageDetailActivity. The constructor stores the activity and
 * assigns its six view fields by id, checking each type. unbind clears them and the target, and a
 * second unbind throws IllegalStateException.
 */
package com.seltatix.apps.stock.views.rewards;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

public class RichMessageDetailActivity_ViewBinding implements Unbinder {
    private RichMessageDetailActivity target;

    public RichMessageDetailActivity_ViewBinding(RichMessageDetailActivity target2, View source) {
        this.target = target2;
        // Each lookup fails with the quoted field name if the id is missing or the view has
        // another class.
        target2.backgroundImage = Utils.findRequiredViewAsType(source, R.id.bckImage, "field 'backgroundImage'", ImageView.class);
        target2.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target2.offerName = Utils.findRequiredViewAsType(source, R.id.offerName, "field 'offerName'", DrabeLioTextView.class);
        target2.offerMessage = Utils.findRequiredViewAsType(source, R.id.offerMessage, "field 'offerMessage'", TextView.class);
        target2.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
        target2.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        RichMessageDetailActivity target2 = this.target;
        if (target2 != null) {
            // Target is cleared before the fields, so any later unbind sees that the bindings are
            // gone and throws.
            this.target = null;
            target2.backgroundImage = null;
            target2.date = null;
            target2.offerName = null;
            target2.offerMessage = null;
            target2.button = null;
            target2.toolbar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
