/*
 * Connects the topic activity to its list and its pull-to-refresh layout: the constructor finds
 * each required view by id and assigns it to the activity, and unbind releases them.
 */
package com.seltatix.apps.stock.views.more.faqs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class FaqsSelectTopicActivity_ViewBinding implements Unbinder {
    private FaqsSelectTopicActivity target;

    public FaqsSelectTopicActivity_ViewBinding(FaqsSelectTopicActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The quoted text names the field in the exception thrown when the layout lacks the view.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FaqsSelectTopicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
