/*
 * Static int fields hold animation and menu resource ids; R-based fields copy R's value once, when
 * the class initializes.
 */
package app.di;

import com.seltatix.apps.stock.R;

public abstract class AnimIds {
    /**
     * Static, non-final fields; not constant expressions, so invalid as switch labels.
     */
    public static int mtrl_bottom_slide_in = 2131623941;
    public static int mtrl_bottom_slide_out = 2131623944;
    public static int cate_main_model = 2131623946;
    public static int clockEntrance = R.anim.clock_entrance;
    public static int entrance = R.anim.entrance;
    /**
     * Same R fields as AttrIds.startEnterAnim and startExitAnim; values start equal, but each copy
     * is reassigned separately.
     */
    public static int enterAnimation = R.anim.ui_slide_in_right;
    public static int exitAnimation = R.anim.ui_slide_out_left;
    public static int orderMenu = R.menu.order_menu;
    public static int searchMenu = R.menu.search_menu;
}
