/*
 * Binder for the feed row holder. The constructor looks up the swipe container by id in the source
 * view. unbind throws IllegalStateException whenever no target is held.
 */
package com.seltatix.apps.stock.views.rewards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.generic.CustomSwipeLayout;

public class FeedListAdapter$FeedViewHolder_ViewBinding implements Unbinder {
    private FeedListAdapter$FeedViewHolder target;

    public FeedListAdapter$FeedViewHolder_ViewBinding(FeedListAdapter$FeedViewHolder target, View source) {
        // Utils.d gets the view id, a field description for its error text and the expected
        // CustomSwipeLayout class.
        CustomSwipeLayout swipeLayoutContainer = Utils.d(source, R.id.swipeLayoutContainer, "field 'mSwipeLayoutContainer'", CustomSwipeLayout.class);
        throw null;
    }

    @Override
    public void unbind() {
        if (this.target != null) {
            throw null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
