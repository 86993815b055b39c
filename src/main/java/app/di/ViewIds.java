/*
 * Static int fields hold view ids as literals and font ids copied from R.font when the class
 * initializes.
 */
package app.di;

import com.seltatix.apps.stock.R;

public abstract class ViewIds {
    /**
     * Static but not final; any reassignment is seen by all callers.
     */
    public static int guide_item_image = 2131296256;
    public static int guide_item_text = 2131296260;
    public static int guide_list = 2131296262;
    public static int openStatusFont = R.font.status_font_open;
    public static int closedStatusFont = R.font.status_font_closed;
    public static int selectedTabStyle = R.font.tab_font_selected;
    public static int unselectedTabStyle = R.font.tab_font_unselected;
    /**
     * tabFontPrimary and tabFontSecondary copy the same R fields as selectedTabStyle and
     * unselectedTabStyle, so the two pairs start equal but are reassigned separately.
     */
    public static int tabFontPrimary = R.font.tab_font_selected;
    public static int tabFontSecondary = R.font.tab_font_unselected;
    public static int expiryFont = R.font.expiry_font;
    public static int monospaceFont = R.font.dejavu_sans_mono;
    public static int serifFont = R.font.dejavu_serif;
}
