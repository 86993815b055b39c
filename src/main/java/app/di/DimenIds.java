/*
 * Collects dimension resource identifiers as public static int fields that other code can read
 * and, because they are not final, can also reassign.
 */
package app.di;

import com.seltatix.apps.stock.R;

public abstract class DimenIds {
    /**
     * These sixteen fields are fixed integer literals, so they do not follow any later change to
     * the generated R.dimen table.
     */
    public static int C11 = 2131165379;
    public static int C12 = 2131165380;
    public static int C31 = 2131165409;
    public static int C32 = 2131165410;
    public static int C33 = 2131165411;
    public static int C37 = 2131165415;
    public static int C38 = 2131165416;
    public static int C39 = 2131165417;
    public static int C63 = 2131165485;
    public static int C74 = 2131165496;
    public static int C111 = 2131165664;
    public static int G3 = 2131165991;
    public static int StickyFooter = 2131166046;
    public static int TextInputLayoutMenuPadding = 2131166060;
    public static int checkbox_text_padding = 2131166069;
    public static int close_icon_size = 2131166070;
    /**
     * These last eight fields copy their values from the generated R.dimen class when this class
     * initializes, so they always match the app's resource table.
     */
    public static int defaultStatusBarHeight = R.dimen.defaultStatusBarHeight;
    public static int qrCodeSize = R.dimen.qrCodeSize;
    public static int walletPageOffset = R.dimen.walletPageOffset;
    public static int walletPageSpacing = R.dimen.walletPageSpacing;
    public static int defaultZoom = R.dimen.defaultZoom;
    public static int defaultLongitude = R.dimen.defaultLongitude;
    public static int defaultLatitude = R.dimen.defaultLatitude;
    public static int mapHeight = R.dimen.mapHeight;
}
