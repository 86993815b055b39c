/*
 * Static int fields hold theme, style and plurals ids, mixing literal values with fields copied
 * from R when the class initializes.
 */
package app.di;

import com.seltatix.apps.stock.R;

public abstract class StyleIds {
    /**
     * Four theme ids in consecutive values; none is final or constant.
     */
    public static int Theme_App_ActivityTheme = 2131820545;
    public static int Theme_App_ActivityTheme_Dark1_NoActionBar = 2131820546;
    public static int Theme_App_ActivityTheme_Red2_NoActionBar = 2131820547;
    public static int Theme_App_ActivityTheme_White3_NoActionBar = 2131820548;
    public static int DialogTheme = R.style.DialogTheme;
    public static int addProductsPrompt = R.plurals.addProductsPrompt;
    public static int productNamesMessage = R.plurals.productNamesMessage;
    public static int orderProductQuantity = R.plurals.orderProductQuantity;
    /**
     * res2 copies the same R.plurals field as productNamesMessage, so both start equal;
     * reassigning one leaves the other unchanged.
     */
    public static int res2 = R.plurals.productNamesMessage;
}
