package com.seltatix.apps.stock.views.more;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.nomnomuisdk.views.DrabeLioTextView;

/**
 * Binds question and answer of GetHelpActivity. Either lookup throws if its id is missing or the
 * view is not a DrabeLioTextView.
 */
public class GetHelpActivity_ViewBinding implements Unbinder {
    private GetHelpActivity target;

    public GetHelpActivity_ViewBinding(GetHelpActivity target, View source) {
        this.target = target;

        target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", DrabeLioTextView.class);
        target.answer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'answer'", DrabeLioTextView.class);
    }

    @Override
    public void unbind() {
        GetHelpActivity target = this.target;
        // A second unbind throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.question = null;
        target.answer = null;
    }
}
