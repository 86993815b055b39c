/*
 * Static int fields map drawable ids to names: literal ids first, many grouped in suffix pairs,
 * then fields copied from R.drawable when the class initializes. Callers read each field by its
 * full name.
 */
package app.di;

import com.seltatix.apps.stock.R;

/**
 * Most GA, GB and GC entries come in pairs whose names differ only in the final suffix. Each pair
 * holds two distinct values, so the full name decides which id is read. In every pair, the entry
 * with the lower suffix holds the smaller value. Values do not follow declaration order. The
 * fields are static but not final, so they may be reassigned and cannot be switch labels.
 */
public abstract class DrawableIds {
    /**
     * EventFull and aadhaarcard_back are the only literal entries outside the G-prefixed groups.
     */
    public static int EventFull = 2131231034;
    /**
     * GA1 through GA142 are single entries whose values rise with the name number, but the gaps
     * differ: GA1 to GA10 by 1, GA10 to GA12 by 2 and GA12 to GA18 by 6. No value can be computed
     * from a name.
     */
    public static int GA1 = 2131231043;
    public static int GA10 = 2131231044;
    public static int GA12 = 2131231046;
    public static int GA18 = 2131231052;
    public static int GA22 = 2131231056;
    public static int GA23 = 2131231057;
    public static int GA32 = 2131231066;
    public static int GA37 = 2131231071;
    public static int GA38 = 2131231072;
    public static int GA40 = 2131231074;
    public static int GA41 = 2131231075;
    public static int GA49 = 2131231083;
    public static int GA54 = 2131231088;
    public static int GA57 = 2131231091;
    public static int GA58 = 2131231092;
    public static int GA59 = 2131231093;
    public static int GA80 = 2131231114;
    public static int GA81 = 2131231115;
    public static int GA82 = 2131231116;
    public static int GA107 = 2131231141;
    public static int GA108 = 2131231142;
    public static int GA125 = 2131231159;
    public static int GA126 = 2131231160;
    public static int GA127 = 2131231161;
    /**
     * GA142 holds 2131231176 and GA143's 35dp entry holds 2131231177, the next value, while
     * GA143's 34dp entry sits far lower at 2131230838.
     */
    public static int GA142 = 2131231176;
    /**
     * These two names differ only in the last suffix and hold different ids.
     */
    public static int GA143_ic_expand_white_24dp34dp = 2131230838;
    public static int GA143_ic_expand_white_24dp35dp = 2131231177;
    public static int GA149_ic_vertical_align_bottom_white_24dp34dp = 2131230850;
    public static int GA149_ic_vertical_align_bottom_white_24dp35dp = 2131231184;
    /**
     * In the GB group the lower-suffix ids run from 2131230893 to 2131230994 and the higher-suffix
     * ones from 2131231185 to 2131231248, so every higher-suffix id exceeds every lower-suffix id.
     */
    public static int GB03_ic_filter_alt_white_24dp34dp = 2131230893;
    public static int GB03_ic_filter_alt_white_24dp35dp = 2131231185;
    /**
     * GB05 uses 24dp and 25dp suffixes instead of 34dp and 35dp; the full name still selects the
     * id.
     */
    public static int GB05_ic_filter_c_and_i_14dp24dp = 2131230895;
    public static int GB05_ic_filter_c_and_i_14dp25dp = 2131231186;
    public static int GB11_ic_filter_ic_construction_white_24dp34dp = 2131230901;
    public static int GB11_ic_filter_ic_construction_white_24dp35dp = 2131231188;
    public static int GB26_ic_filter_f_and_b_white_24dp34dp = 2131230922;
    public static int GB26_ic_filter_f_and_b_white_24dp35dp = 2131231189;
    /**
     * GB26 and GB27 share one middle name and differ only in the GB number; their lower-suffix ids
     * are consecutive, 2131230922 and 2131230923.
     */
    public static int GB27_ic_filter_f_and_b_white_24dp34dp = 2131230923;
    public static int GB27_ic_filter_f_and_b_white_24dp35dp = 2131231190;
    /**
     * GB49, GB50 and GB51 repeat one middle name; their lower-suffix ids are consecutive, but
     * their higher-suffix ids jump from 2131231201 to 2131231219.
     */
    public static int GB49_ic_filter_manufacturing_white_24dp34dp = 2131230945;
    public static int GB49_ic_filter_manufacturing_white_24dp35dp = 2131231199;
    public static int GB50_ic_filter_manufacturing_white_24dp34dp = 2131230946;
    public static int GB50_ic_filter_manufacturing_white_24dp35dp = 2131231201;
    public static int GB51_ic_filter_manufacturing_white_24dp34dp = 2131230947;
    public static int GB51_ic_filter_manufacturing_white_24dp35dp = 2131231219;
    /**
     * This pair's suffixes are 50dp and 54dp rather than 34dp and 35dp.
     */
    public static int GB54___Other_by_ic_filter_other_white_24dp50dp = 2131230950;
    public static int GB54___Other_by_ic_filter_other_white_24dp54dp = 2131231220;
    public static int GB57_ic_filter_p_and_d_white_24dp34dp = 2131230953;
    public static int GB57_ic_filter_p_and_d_white_24dp35dp = 2131231227;
    public static int GB62_ic_filter_pa_and_p_white_24dp34dp = 2131230958;
    public static int GB62_ic_filter_pa_and_p_white_24dp35dp = 2131231228;
    public static int GB71_ic_filter_prof_and_tech_white_24dp34dp = 2131230977;
    public static int GB71_ic_filter_prof_and_tech_white_24dp35dp = 2131231242;
    public static int GB74_ic_filter_prof_and_tech_white_24dp34dp = 2131230986;
    public static int GB74_ic_filter_prof_and_tech_white_24dp35dp = 2131231245;
    /**
     * GB79 pairs 24dp with 25dp, like GB05, and its higher-suffix id 2131231248 is the largest in
     * the GB group.
     */
    public static int GB79_ic_filter_public_admin23dp24dp = 2131230994;
    public static int GB79_ic_filter_public_admin23dp25dp = 2131231248;
    /**
     * Unlike the GB pairs, each GC pair sits close together: the GC02 ids differ by 2 and the GC05
     * ids by 1.
     */
    public static int GC02_ic_filter_s_and_d_white_24dp34dp = 2131231002;
    public static int GC02_ic_filter_s_and_d_white_24dp35dp = 2131231004;
    public static int GC05_ic_filter_tech_white_24dp34dp = 2131231009;
    public static int GC05_ic_filter_tech_white_24dp35dp = 2131231010;
    /**
     * GC12 has one entry and no second-suffix partner.
     */
    public static int GC12_ic_filter_trans_and_log_white_24dp34dp = 2131231017;
    /**
     * Four entries differ only in the final suffix, and each is a separate id.
     */
    public static int G_video_alt_black_36dp24dp = 2131231026;
    public static int G_video_alt_black_36dp25dp = 2131231027;
    public static int G_video_alt_black_36dp26dp = 2131231028;
    public static int G_video_alt_black_36dp27dp = 2131231029;
    public static int aadhaarcard_back = 2131231033;
    /**
     * From here on each field copies an R.drawable field once, at class initialization; several
     * drop the basket_ prefix of their R name, so search by the R name when renaming a resource.
     */
    public static int backIcon = R.drawable.basket_back_icon;
    public static int closeIcon = R.drawable.basket_close_icon;
    public static int creditCardAmex = R.drawable.basket_credit_card_amex;
    public static int creditCardGeneric = R.drawable.basket_credit_card_generic;
    public static int defaultRewardImage = R.drawable.basket_default_reward_image;
    public static int deliveryIcon = R.drawable.basket_delivery_icon;
    public static int directionsButtonBackground = R.drawable.basket_directions_button_background;
    /**
     * icDelivery and deliveryIcon read two different R fields, basket_ic_delivery and
     * basket_delivery_icon; likewise ic_back and backIcon.
     */
    public static int icDelivery = R.drawable.basket_ic_delivery;
    public static int icLicensedPartner = R.drawable.basket_ic_licensed_partner;
    public static int icStore = R.drawable.basket_ic_store;
    public static int ic_back = R.drawable.basket_ic_back;
    public static int imageError = R.drawable.basket_image_error;
    public static int listDivider = R.drawable.basket_list_divider;
    public static int navigationIcon = R.drawable.basket_navigation_icon;
    public static int noteIcon = R.drawable.basket_note_icon;
    public static int pickupIcon = R.drawable.basket_pickup_icon;
    public static int successAnimation = R.drawable.basket_success_animation;
    /**
     * The three tip-option backgrounds are separate R entries whose names end in start, middle and
     * end; none stands in for another.
     */
    public static int tipOptionBackgroundEnd = R.drawable.basket_tip_option_background_end;
    public static int tipOptionBackgroundMiddle = R.drawable.basket_tip_option_background_middle;
    public static int tipOptionBackgroundStart = R.drawable.basket_tip_option_background_start;
    public static int warningIcon = R.drawable.basket_warning_icon;
    public static int giftCardIcon = R.drawable.gift_card_icon;
    public static int payIcon = R.drawable.pay_icon;
    public static int cardNumberIcon = R.drawable.card_number_icon;
    public static int pinIcon = R.drawable.pin_icon;
    public static int defaultIcon = R.drawable.default_icon;
    /**
     * From bg_cell_divider to res12 each field copies the R field of the same name, except
     * passwordHiddenIcon and passwordShownIcon, which read snake_case names.
     */
    public static int bg_cell_divider = R.drawable.bg_cell_divider;
    public static int defaultProductImage = R.drawable.defaultProductImage;
    public static int favoriteSelected = R.drawable.favoriteSelected;
    public static int favoriteUnselected = R.drawable.favoriteUnselected;
    /**
     * Six marker fields each read their own R field: favorite, favorite_partner, partner,
     * partner_selected, store and store_selected.
     */
    public static int ic_marker_favorite = R.drawable.ic_marker_favorite;
    public static int ic_marker_favorite_partner = R.drawable.ic_marker_favorite_partner;
    public static int ic_marker_partner = R.drawable.ic_marker_partner;
    public static int ic_marker_partner_selected = R.drawable.ic_marker_partner_selected;
    public static int ic_marker_store = R.drawable.ic_marker_store;
    public static int ic_marker_store_selected = R.drawable.ic_marker_store_selected;
    /**
     * minusButtonActive/minusButtonInactive and minusEnabled/minusDisabled are two separate pairs
     * from four R fields; plus has only the Enabled/Disabled pair.
     */
    public static int minusButtonActive = R.drawable.minusButtonActive;
    public static int minusButtonInactive = R.drawable.minusButtonInactive;
    public static int minusDisabled = R.drawable.minusDisabled;
    public static int minusEnabled = R.drawable.minusEnabled;
    public static int orderStatusIcon = R.drawable.orderStatusIcon;
    public static int plusDisabled = R.drawable.plusDisabled;
    public static int plusEnabled = R.drawable.plusEnabled;
    public static int productImagePlaceholder = R.drawable.productImagePlaceholder;
    public static int productPlaceholder = R.drawable.productPlaceholder;
    public static int productUnavailable = R.drawable.productUnavailable;
    public static int sectionImagePlaceholder = R.drawable.sectionImagePlaceholder;
    public static int shot_edit_button_bg = R.drawable.shot_edit_button_bg;
    public static int shot_edit_button_disabled_bg = R.drawable.shot_edit_button_disabled_bg;
    public static int shot_edit_decrement_button_bg = R.drawable.shot_edit_decrement_button_bg;
    public static int shot_edit_increment_button_disabled_bg = R.drawable.shot_edit_increment_button_disabled_bg;
    public static int toolbarNavigationIcon = R.drawable.toolbarNavigationIcon;
    /**
     * passwordHiddenIcon/passwordShownIcon and showPasswordIcon/hidePasswordIcon further down read
     * four different R fields, so the two pairs are independent.
     */
    public static int passwordHiddenIcon = R.drawable.password_hidden_icon;
    public static int passwordShownIcon = R.drawable.password_shown_icon;
    public static int ic_notification = R.drawable.ic_notification;
    public static int ic_notification_large = R.drawable.ic_notification_large;
    public static int defaultImage = R.drawable.defaultImage;
    public static int rewardPlaceholder = R.drawable.rewardPlaceholder;
    public static int res9 = R.drawable.res9;
    public static int res10 = R.drawable.res10;
    public static int res11 = R.drawable.res11;
    public static int res12 = R.drawable.res12;
    public static int loadingAnimation = R.drawable.basket_loading_animation;
    public static int beanSubscriptionIcon = R.drawable.beanSubscriptionIcon;
    public static int onlineExclusivesIcon = R.drawable.onlineExclusivesIcon;
    public static int brewGuidesIcon = R.drawable.brewGuidesIcon;
    public static int blogIcon = R.drawable.blogIcon;
    public static int aboutUsIcon = R.drawable.aboutUsIcon;
    public static int ruleMetIcon = R.drawable.ruleMetIcon;
    public static int ruleUnmetIcon = R.drawable.ruleUnmetIcon;
    public static int showPasswordIcon = R.drawable.showPasswordIcon;
    public static int hidePasswordIcon = R.drawable.hidePasswordIcon;
    /**
     * Static fields initialize in textual order, so an added field that reads another field of
     * this class must be declared after it.
     */
    public static int tipAnimation = R.drawable.tip_animation;
}
