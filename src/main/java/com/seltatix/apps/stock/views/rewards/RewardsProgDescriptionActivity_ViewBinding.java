/*
 * ButterKnife binder that assigns the tier container field of RewardsProgDescriptionActivity from
 * the source view and clears it on unbind.
 */
package com.seltatix.apps.stock.views.rewards;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class RewardsProgDescriptionActivity_ViewBinding implements Unbinder {
    private RewardsProgDescriptionActivity target;

    public RewardsProgDescriptionActivity_ViewBinding(RewardsProgDescriptionActivity target2, View source) {
        this.target = target2;
        // Fails if the layout lacks this id or the view is not a LinearLayout.
        target2.tierDescriptionContainer = Utils.findRequiredViewAsType(source, R.id.tierDescriptionContainer, "field 'tierDescriptionContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RewardsProgDescriptionActivity target2 = this.target;
        if (target2 != null) {
            // Nulling target first makes a second unbind throw below instead of repeating the
            // work.
            this.target = null;
            target2.tierDescriptionContainer = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
