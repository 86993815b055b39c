/*
 * ButterKnife binder for RewardDetailActivity. The constructor records the activity and fills its
 * six annotated view fields from the source view by id, checking each type. unbind nulls those
 * fields and the stored target so the activity no longer holds the views.
 */
package com.seltatix.apps.stock.views.rewards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

public class RewardDetailActivity_ViewBinding implements Unbinder {
    private RewardDetailActivity target;

    public RewardDetailActivity_ViewBinding(RewardDetailActivity target2, View source) {
        this.target = target2;
        // findRequiredViewAsType fails when the id is absent from the layout or the view has
        // another class, naming the quoted field in the message.
        target2.backgroundImage = Utils.findRequiredViewAsType(source, R.id.bckImage, "field 'backgroundImage'", ImageView.class);
        target2.date = Utils.findRequiredViewAsType(source, R.id.rewardDate, "field 'date'", TextView.class);
        target2.rewardName = Utils.findRequiredViewAsType(source, R.id.rewardName, "field 'rewardName'", DrabeLioTextView.class);
        target2.rewardMessage = Utils.findRequiredViewAsType(source, R.id.rewardMessage, "field 'rewardMessage'", TextView.class);
        target2.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target2.qrCode = Utils.findRequiredViewAsType(source, R.id.qrCode, "field 'qrCode'", ImageView.class);
    }

    @Override
    public void unbind() {
        RewardDetailActivity target2 = this.target;
        if (target2 != null) {
            // Clearing target first makes a second unbind fall through to the exception below.
            this.target = null;
            target2.backgroundImage = null;
            target2.date = null;
            target2.rewardName = null;
            target2.rewardMessage = null;
            target2.toolbar = null;
            target2.qrCode = null;
            return;
        }
        // Reached on a repeated unbind call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
