/*
 * Static int fields hold color ids for lookup by name: literal values first, in ascending order,
 * then fields copied from R.color and, for four of them, R.style when the class initializes.
 */
package app.di;

import com.seltatix.apps.stock.R;

/**
 * The names C11, C12, C31, C32 and C33 also exist in DimenIds with different values. Statically
 * importing both classes makes these names ambiguous, so qualify them. These fields are not final.
 */
public abstract class ColorIds {
    /**
     * Literal values are fixed in source, so they stay the same even if R is regenerated.
     */
    public static int C11 = 2131099713;
    public static int C12 = 2131099716;
    public static int C23 = 2131099742;
    public static int C24 = 2131099743;
    public static int C26 = 2131099747;
    public static int C27 = 2131099748;
    public static int C31 = 2131099751;
    public static int C32 = 2131099752;
    public static int C33 = 2131099753;
    public static int C41 = 2131099763;
    public static int C51 = 2131099782;
    public static int C53 = 2131099785;
    public static int C55 = 2131099788;
    public static int C61 = 2131099796;
    public static int C62 = 2131099797;
    public static int C81 = 2131099859;
    public static int C84 = 2131099864;
    public static int C85 = 2131099867;
    public static int C86 = 2131099869;
    public static int C98 = 2131100349;
    /**
     * From DraftTextView on, the literal names are not C-numbered, but values keep rising, from
     * 2131100742 up to 2131100808 for light10.
     */
    public static int DraftTextView = 2131100742;
    public static int StretchMark = 2131100761;
    public static int SummaryDivider = 2131100767;
    public static int SummaryTypography = 2131100768;
    public static int TextInputEditText = 2131100787;
    public static int TextInputLayout = 2131100795;
    /**
     * light4, light5, light8 and light10 hold consecutive values, 2131100805 to 2131100808, even
     * though the numbers in their names skip.
     */
    public static int light4 = 2131100805;
    public static int light5 = 2131100806;
    public static int light8 = 2131100807;
    public static int light10 = 2131100808;
    /**
     * From here each field copies an R field once at class initialization; later changes to these
     * fields do not write back to R.
     */
    public static int backgroundLight = R.color.backgroundLight;
    public static int cardCheckTint = R.color.cardCheckTint;
    public static int cardIconTint = R.color.cardIconTint;
    public static int colorPrimary = R.color.colorPrimary;
    public static int directionsButtonText = R.color.directionsButtonText;
    /**
     * disabledText and enabledText read separate R fields, so the two states can hold different
     * ids.
     */
    public static int disabledText = R.color.disabledText;
    public static int enabledText = R.color.enabledText;
    public static int errorRed = R.color.errorRed;
    public static int imagePlaceholder = R.color.imagePlaceholder;
    public static int inputPrimary = R.color.inputPrimary;
    public static int inputSecondary = R.color.inputSecondary;
    public static int linkColor = R.color.linkColor;
    public static int menuIconTint = R.color.menuIconTint;
    public static int textPrimary = R.color.textPrimary;
    public static int textSecondary = R.color.textSecondary;
    public static int tipSelectedText = R.color.tipSelectedText;
    public static int tipUnselectedText = R.color.tipUnselectedText;
    public static int spinnerBackground = R.color.spinnerBackground;
    public static int windowBackground = R.color.windowBackground;
    public static int giftCardCheckTint = R.color.giftCardCheckTint;
    /**
     * AppColorPrimary and colorPrimary differ only in case; Java treats them as two fields, each
     * reading its own R entry.
     */
    public static int AppColorPrimary = R.color.AppColorPrimary;
    public static int collapsedTitle = R.color.collapsedTitle;
    public static int dialogBackground = R.color.dialogBackground;
    public static int expandedTitle = R.color.expandedTitle;
    public static int res30 = R.color.res30;
    public static int searchToolbarColor = R.color.searchToolbarColor;
    public static int emailLabel = R.color.emailLabel;
    public static int fieldError = R.color.fieldError;
    public static int fieldHighlight = R.color.fieldHighlight;
    public static int fieldLabel = R.color.fieldLabel;
    public static int fieldNeutral = R.color.fieldNeutral;
    public static int fieldPrimary = R.color.fieldPrimary;
    public static int hintText = R.color.hintText;
    public static int passwordLabel = R.color.passwordLabel;
    public static int notification_color = R.color.notification_color;
    public static int pointsHighlight = R.color.pointsHighlight;
    /**
     * tabSelectedText and tabUnselectedText form one selected/unselected pair, like
     * tipSelectedText and tipUnselectedText above; each reads its own R field.
     */
    public static int tabSelectedText = R.color.tabSelectedText;
    public static int tabUnselectedText = R.color.tabUnselectedText;
    /**
     * primaryColor and walletDialogStyle read R.style, not R.color, so they hold style ids;
     * accentColor and backgroundColor below do the same.
     */
    public static int primaryColor = R.style.primaryColor;
    public static int walletDialogStyle = R.style.walletDialogStyle;
    public static int customTabColor = R.color.customTabColor;
    public static int accentColor = R.style.accentColor;
    public static int backgroundColor = R.style.backgroundColor;
    public static int iconTinted = R.color.iconTinted;
    public static int iconDefault = R.color.iconDefault;
    public static int colorAccent = R.color.colorAccent;
    public static int invalidFieldColor = R.color.invalidFieldColor;
    public static int swipeRefreshColor = R.color.swipeRefreshColor;
    public static int storeSearchBackground = R.color.storeSearchBackground;
}
