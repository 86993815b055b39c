/*
 * Connects the question activity to its list view: the constructor looks up the required view by
 * id and stores it in the activity, and unbind clears it.
 */
package com.seltatix.apps.stock.views.more.faqs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class FaqsSelectQuestionActivity_ViewBinding implements Unbinder {
    private FaqsSelectQuestionActivity target;

    public FaqsSelectQuestionActivity_ViewBinding(FaqsSelectQuestionActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FaqsSelectQuestionActivity target = this.target;
        // Copying the target first lets the field be nulled before the view is cleared, and a
        // second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
