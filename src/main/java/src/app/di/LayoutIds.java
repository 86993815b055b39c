package app.di;

import com.seltatix.apps.stock.R;

public abstract class LayoutIds {
    /**
     * Not final, so not a compile-time constant; reassignment is visible everywhere.
     */
    public static int newsheadline = 2130970123;
    public static int activityStores = R.layout.activity_stores;
    public static int res3 = R.layout.row_loyalty_feed_item;
    public static int res74 = R.layout.item_take_over_offer;
    public static int recyclerLayout = R.layout.recycler_layout;
    public static int res19 = R.layout.swipe_recycler;
}
