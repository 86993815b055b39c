/*
 * Tells the androidx data binding runtime which generated binding class to build for a layout.
 * layoutIds turns a LayoutIds2 resource id into a local index from 1 to 21. getDataBinder switches
 * on that index, checks the root view's tag against the expected "layout/<name>_0" string and
 * constructs the matching binding. InnerLayoutIdLookup gives the reverse path, from tag string to
 * resource id, and InnerBrLookup turns binding-variable ids into names. collectDependencies adds
 * the base adapters mapper from the data binding library.
 */
package com.seltatix.apps.stock;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

import app.di.LayoutIds2;

import app.ui.binding.ActivityMainBinding;
import app.ui.binding.BannerScreenBinding;
import app.ui.binding.ButtonsBinding;
import app.ui.binding.CardItemBinding2;
import app.ui.binding.CardItemBindingImpl;
import app.ui.binding.CardItemBindingImpl2;
import app.ui.binding.CheckoutBinding;
import app.ui.binding.ConstraintDataBinding;
import app.ui.binding.ConstraintSectionsBinding;
import app.ui.binding.HomeFragmentBinding;
import app.ui.binding.ItemStatusBinding;
import app.ui.binding.LottieListBindingImpl;
import app.ui.binding.LottieListBindingImpl2;
import app.ui.binding.NestedListBinding;
import app.ui.binding.OrderHandoffBinding;
import app.ui.binding.ScreenContentBinding;
import app.ui.binding.SettingsBinding2;
import app.ui.binding.SettingsBindingImpl;
import app.ui.binding.SingleLayoutBinding;
import app.ui.binding.StockCardBinding;
import app.ui.binding.SummaryBindingImpl;
import app.ui.binding.ToolbarBinding;
import app.ui.binding.ScrollContentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Sized for the 21 entries added below. Local index 0 is never stored, because
     * SparseIntArray.get returns 0 for an unknown key and getDataBinder reads 0 as "not handled
     * here".
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(21);

    static {
        // Each index here must equal a case label in getDataBinder. Adding a layout means adding
        // an entry here, a case in the switch and a tag in InnerLayoutIdLookup.
        layoutIds.put(LayoutIds2.activity_dashboard, 1);
        layoutIds.put(LayoutIds2.activity_new_order, 2);
        layoutIds.put(LayoutIds2.activity_order_timing, 3);
        layoutIds.put(LayoutIds2.activity_reward_catalog_details, 4);
        layoutIds.put(LayoutIds2.bottom_nav_layout, 5);
        layoutIds.put(LayoutIds2.dialog_remove_reward_offer, 6);
        layoutIds.put(LayoutIds2.dialog_reward_applied, 7);
        layoutIds.put(LayoutIds2.dialog_reward_redeemed, 8);
        layoutIds.put(LayoutIds2.fragment_loyalty_description, 9);
        layoutIds.put(LayoutIds2.fragment_order_favorites, 10);
        layoutIds.put(LayoutIds2.fragment_order_menu, 11);
        layoutIds.put(LayoutIds2.fragment_order_recents, 12);
        layoutIds.put(LayoutIds2.fragment_reward_catalog_list, 13);
        layoutIds.put(LayoutIds2.fragment_reward_catalog_tier, 14);
        layoutIds.put(LayoutIds2.fragment_tipping_bottom_sheet, 15);
        layoutIds.put(LayoutIds2.item_take_over_offer, 16);
        layoutIds.put(LayoutIds2.no_feed_content, 17);
        layoutIds.put(LayoutIds2.row_loyalty_feed_item, 18);
        layoutIds.put(LayoutIds2.row_reward_catalog, 19);
        layoutIds.put(LayoutIds2.tip_success_dialog, 20);
        layoutIds.put(LayoutIds2.view_basket_reward, 21);
    }

    @Override
    public List collectDependencies() {
        // Returns only the library's base adapters mapper, so layouts not listed in layoutIds are
        // left to that mapper.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: LayoutIds2.fragment_order_menu gives 11, which reaches case 11. A resource id
        // missing from the table gives 0, and the method returns null before it reads the tag.
        int i = layoutIds.get(layoutId);
        if (i <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // Every supported layout is matched through its root tag, so a view without a tag is
        // rejected with a RuntimeException rather than returning null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts exactly one tag, ending in "_0". Any other tag on a known layout
        // throws an IllegalArgumentException that names the layout and the tag received. The
        // binding class for each layout is fixed by its case, not by any likeness of names. For
        // example, activity_dashboard builds HomeFragmentBinding and bottom_nav_layout builds
        // ConstraintSectionsBinding.
        switch (i) {
            case 1:
                // Example: a view tagged "layout/activity_dashboard_0", with layoutId
                // LayoutIds2.activity_dashboard, returns a new HomeFragmentBinding. The same
                // layoutId with a tag like "layout/activity_dashboard_1" throws.
                if ("layout/activity_dashboard_0".equals(tag)) {
                    return new HomeFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_new_order_0".equals(tag)) {
                    return new OrderHandoffBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_order is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_order_timing_0".equals(tag)) {
                    return new SettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_order_timing is invalid. Received: " + tag);
            case 4:
                // Index 4 builds SettingsBinding2, while index 3 builds SettingsBindingImpl. The
                // two classes are kept apart by case number, so each must stay paired with its own
                // layout.
                if ("layout/activity_reward_catalog_details_0".equals(tag)) {
                    return new SettingsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_reward_catalog_details is invalid. Received: " + tag);
            case 5:
                if ("layout/bottom_nav_layout_0".equals(tag)) {
                    return new ConstraintSectionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_nav_layout is invalid. Received: " + tag);
            case 6:
                if ("layout/dialog_remove_reward_offer_0".equals(tag)) {
                    return new SummaryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_remove_reward_offer is invalid. Received: " + tag);
            case 7:
                if ("layout/dialog_reward_applied_0".equals(tag)) {
                    return new ItemStatusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_reward_applied is invalid. Received: " + tag);
            case 8:
                if ("layout/dialog_reward_redeemed_0".equals(tag)) {
                    return new ToolbarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_reward_redeemed is invalid. Received: " + tag);
            case 9:
                if ("layout/fragment_loyalty_description_0".equals(tag)) {
                    return new ScreenContentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_loyalty_description is invalid. Received: " + tag);
            // Indices 10 and 12 use two different list binding classes, LottieListBindingImpl and
            // LottieListBindingImpl2, for the favorites and recents layouts.
            case 10:
                if ("layout/fragment_order_favorites_0".equals(tag)) {
                    return new LottieListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_order_favorites is invalid. Received: " + tag);
            case 11:
                if ("layout/fragment_order_menu_0".equals(tag)) {
                    return new ScrollContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_order_menu is invalid. Received: " + tag);
            case 12:
                if ("layout/fragment_order_recents_0".equals(tag)) {
                    return new LottieListBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_order_recents is invalid. Received: " + tag);
            case 13:
                if ("layout/fragment_reward_catalog_list_0".equals(tag)) {
                    return new ButtonsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_reward_catalog_list is invalid. Received: " + tag);
            case 14:
                if ("layout/fragment_reward_catalog_tier_0".equals(tag)) {
                    return new NestedListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_reward_catalog_tier is invalid. Received: " + tag);
            case 15:
                if ("layout/fragment_tipping_bottom_sheet_0".equals(tag)) {
                    return new CheckoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tipping_bottom_sheet is invalid. Received: " + tag);
            // Indices 16, 18 and 19 all build card-item bindings, each with its own class:
            // CardItemBindingImpl, CardItemBindingImpl2 and CardItemBinding2.
            case 16:
                if ("layout/item_take_over_offer_0".equals(tag)) {
                    return new CardItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_take_over_offer is invalid. Received: " + tag);
            case 17:
                if ("layout/no_feed_content_0".equals(tag)) {
                    return new SingleLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for no_feed_content is invalid. Received: " + tag);
            case 18:
                if ("layout/row_loyalty_feed_item_0".equals(tag)) {
                    return new CardItemBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for row_loyalty_feed_item is invalid. Received: " + tag);
            case 19:
                if ("layout/row_reward_catalog_0".equals(tag)) {
                    return new CardItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for row_reward_catalog is invalid. Received: " + tag);
            case 20:
                if ("layout/tip_success_dialog_0".equals(tag)) {
                    return new ConstraintDataBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for tip_success_dialog is invalid. Received: " + tag);
            case 21:
                if ("layout/view_basket_reward_0".equals(tag)) {
                    return new StockCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_basket_reward is invalid. Received: " + tag);
            // Reached only if layoutIds holds a positive index with no case here; with the current
            // table, indices 1 to 21 all have cases.
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        if (view == null || view.length == 0 || layoutIds.get(layoutId) <= 0) {
            return null;
        }
        // Only view[0] is checked; the tags of the other root views are ignored.
        if (view[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id other than 0 or 1, because those are the only keys stored.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Nested holder, so the table is built when sKeys is first used rather than when the outer
     * class loads.
     */
    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(2);

        static {
            // Id 0 maps to "_all" and id 1 maps to "viewModel".
            sKeys.put(0, "_all");
            sKeys.put(1, "viewModel");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Keys must match, character for character, the tags compared in getDataBinder; a tag
         * spelled differently here makes getLayoutId return 0 for that layout.
         */
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(21);

        static {
            sKeys.put("layout/activity_dashboard_0", LayoutIds2.activity_dashboard);
            sKeys.put("layout/activity_new_order_0", LayoutIds2.activity_new_order);
            sKeys.put("layout/activity_order_timing_0", LayoutIds2.activity_order_timing);
            sKeys.put("layout/activity_reward_catalog_details_0", LayoutIds2.activity_reward_catalog_details);
            sKeys.put("layout/bottom_nav_layout_0", LayoutIds2.bottom_nav_layout);
            sKeys.put("layout/dialog_remove_reward_offer_0", LayoutIds2.dialog_remove_reward_offer);
            sKeys.put("layout/dialog_reward_applied_0", LayoutIds2.dialog_reward_applied);
            sKeys.put("layout/dialog_reward_redeemed_0", LayoutIds2.dialog_reward_redeemed);
            sKeys.put("layout/fragment_loyalty_description_0", LayoutIds2.fragment_loyalty_description);
            sKeys.put("layout/fragment_order_favorites_0", LayoutIds2.fragment_order_favorites);
            sKeys.put("layout/fragment_order_menu_0", LayoutIds2.fragment_order_menu);
            sKeys.put("layout/fragment_order_recents_0", LayoutIds2.fragment_order_recents);
            sKeys.put("layout/fragment_reward_catalog_list_0", LayoutIds2.fragment_reward_catalog_list);
            sKeys.put("layout/fragment_reward_catalog_tier_0", LayoutIds2.fragment_reward_catalog_tier);
            sKeys.put("layout/fragment_tipping_bottom_sheet_0", LayoutIds2.fragment_tipping_bottom_sheet);
            sKeys.put("layout/item_take_over_offer_0", LayoutIds2.item_take_over_offer);
            sKeys.put("layout/no_feed_content_0", LayoutIds2.no_feed_content);
            sKeys.put("layout/row_loyalty_feed_item_0", LayoutIds2.row_loyalty_feed_item);
            sKeys.put("layout/row_reward_catalog_0", LayoutIds2.row_reward_catalog);
            sKeys.put("layout/tip_success_dialog_0", LayoutIds2.tip_success_dialog);
            sKeys.put("layout/view_basket_reward_0", LayoutIds2.view_basket_reward);
        }
    }
}
