/*
 * Static int fields hold layout ids by name: one literal, newsheadline, and the rest copied from
 * R.layout when the class initializes.
 */
package app.di;

import com.seltatix.apps.stock.R;

public abstract class LayoutIds {
    /**
     * Not final, so not a compile-time constant; reassignment is visible everywhere.
     */
    public static int newsheadline = 2130970123;
    public static int activityStores = R.layout.activity_stores;
    /**
     * The res-numbered fields read R.layout entries with different names, so check the right-hand
     * side before reusing one.
     */
    public static int res3 = R.layout.row_loyalty_feed_item;
    public static int res74 = R.layout.item_take_over_offer;
    public static int recyclerLayout = R.layout.recycler_layout;
    public static int res19 = R.layout.swipe_recycler;
    public static int coordinatorForm = R.layout.coordinator_form;
    public static int res112 = R.layout.frame_item_modifiers;
    public static int res20 = R.layout.fragment_order_recents;
    public static int orderBasket = R.layout.activity_basket;
    public static int res96 = R.layout.recycler_screen;
    public static int res22 = R.layout.toolbar_screen;
    public static int res99 = R.layout.two_panel;
}
