/*
 * Performs the binding that PeetCardHelpActivity requests through ButterKnife.bind: eleven text
 * views are assigned to its fields, and the back button is wired to backBtn. Lookups happen in the
 * constructor, so the activity's fields are set by the time bind returns. unbind clears all eleven
 * fields and the back button's listener, and a second call throws.
 */
package com.seltatix.apps.stock.views.pay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

public class PeetCardHelpActivity_ViewBinding implements Unbinder {
    private PeetCardHelpActivity target;

    /**
     * The back button has no activity field, so this is the only reference used to detach its
     * listener.
     */
    private View viewBackBtn;

    public PeetCardHelpActivity_ViewBinding(final PeetCardHelpActivity target, View source) {
        this.target = target;

        View view;
        target.checkin = Utils.findRequiredViewAsType(source, R.id.checkin, "field 'checkin'", DrabeLioTextView.class);
        target.redeemRewards = Utils.findRequiredViewAsType(source, R.id.redeemRewards, "field 'redeemRewards'", DrabeLioTextView.class);
        // The scanG id fills the scanGo field.
        target.scanGo = Utils.findRequiredViewAsType(source, R.id.scanG, "field 'scanGo'", DrabeLioTextView.class);
        target.addVal = Utils.findRequiredViewAsType(source, R.id.addVal, "field 'addVal'", DrabeLioTextView.class);
        target.transferHell = Utils.findRequiredViewAsType(source, R.id.transferHell, "field 'transferHell'", DrabeLioTextView.class);
        target.setupAutoReload = Utils.findRequiredViewAsType(source, R.id.setupAutoReload, "field 'setupAutoReload'", DrabeLioTextView.class);
        target.payYouLike = Utils.findRequiredViewAsType(source, R.id.payYouLike, "field 'payYouLike'", DrabeLioTextView.class);
        target.viewHistory = Utils.findRequiredViewAsType(source, R.id.viewHistory, "field 'viewHistory'", DrabeLioTextView.class);
        target.changeImage = Utils.findRequiredViewAsType(source, R.id.changeImage, "field 'changeImage'", DrabeLioTextView.class);
        target.moreQuestion = Utils.findRequiredViewAsType(source, R.id.moreQuestion, "field 'moreQuestion'", DrabeLioTextView.class);
        target.moreDetail = Utils.findRequiredViewAsType(source, R.id.moreDetail, "field 'moreDetail'", DrabeLioTextView.class);
        // backBtn is package-private in the activity; this class can call it because both are in
        // the same package.
        view = Utils.findRequiredView(source, R.id.backBtn, "method 'backBtn'");
        viewBackBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.backBtn();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the field be nulled first, so a repeated unbind fails at the check
        // below.
        PeetCardHelpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkin = null;
        target.redeemRewards = null;
        target.scanGo = null;
        target.addVal = null;
        target.transferHell = null;
        target.setupAutoReload = null;
        target.payYouLike = null;
        target.viewHistory = null;
        target.changeImage = null;
        target.moreQuestion = null;
        target.moreDetail = null;

        // Detaching the listener releases the activity captured by the anonymous listener.
        viewBackBtn.setOnClickListener(null);
        viewBackBtn = null;
    }
}
