/*
 * Static int fields hold attribute ids as literals, followed by animation ids copied from R when
 * the class initializes; callers read them by name.
 */
package app.di;

import com.seltatix.apps.stock.R;

public abstract class AttrIds {
    /**
     * These are plain static fields, not final. Any code may reassign them, and they cannot be
     * switch case labels or annotation values.
     */
    public static int hue_characters = 2130771993;
    public static int newsFontFamily = 2130771999;
    public static int newsFontType = 2130772000;
    public static int newsTextColor = 2130772001;
    public static int newsText = 2130772003;
    public static int newsTextSize = 2130772004;
    public static int newsTitle = 2130772005;
    public static int newsTypography = 2130772006;
    public static int newsWeight = 2130772007;
    public static int newsThemeName = 2130772009;
    public static int hue_defaultStyle = 2130772025;
    public static int imageUrl = 2130772026;
    public static int selectedTheme = 2130772029;
    public static int showAnimation = 2130772030;
    public static int showLoading = 2130772031;
    public static int balanceIn = R.anim.balance_in;
    public static int balanceOut = R.anim.balance_out;
    /**
     * The start pair reads ui_slide_in_right and ui_slide_out_left; the exit pair below reads the
     * opposite suffixes, in_left and out_right. AnimIds.enterAnimation and exitAnimation copy the
     * same two fields as the start pair.
     */
    public static int startEnterAnim = R.anim.ui_slide_in_right;
    public static int startExitAnim = R.anim.ui_slide_out_left;
    public static int exitEnterAnim = R.anim.ui_slide_in_left;
    public static int exitExitAnim = R.anim.ui_slide_out_right;
}
