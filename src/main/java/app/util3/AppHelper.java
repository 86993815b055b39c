/*
 * Static helpers for the app's screens. They build order text (modifier summaries and
 * basket-choice descriptions), store-hours and pickup-time strings, and price text. They also show
 * alerts and the keyboard, tear down the session on logout and pick the screen after login. Map
 * bounds, marker bitmaps, tab fonts and icon tints are handled here too. Preferences are read and
 * written through UserDefaultsHelper under keys for the first-order flag, recently viewed stores,
 * the last used card and the card refresh time. buildModifierSummary recurses through nested
 * modifier categories, calling the is/has predicates and formatModifier for each modifier. Several
 * methods near the end forward to earlier ones under other names, and UI or system failures are
 * mostly logged through Logger rather than rethrown.
 */
package app.util3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.tabs.TabLayout;
import com.mparticle.MParticle;
import com.seltatix.DrabeLioCoreSDK.Errors.UserNotAuthenticated;
import com.seltatix.DrabeLioCoreSDK.Models.BasketChoice;
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierDefault;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected;
import com.seltatix.DrabeLioCoreSDK.Models.StartEndTime;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;
import com.seltatix.DrabeLioCoreSDK.Models.User;
import com.seltatix.DrabeLioCoreSDK.Utils.AppUtils;
import com.seltatix.DrabeLioCoreSDK.Utils.UserDefaultsHelper;
import com.seltatix.apps.stock.DrabeLioApplication;
import com.seltatix.apps.stock.views.auth.LogInActivity;
import com.seltatix.apps.stock.views.auth.SignUpActivity;
import com.seltatix.apps.stock.views.dashboard.DashboardActivity;
import com.seltatix.apps.stock.views.dataloader.PreloadMetaDataActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import app.analytics2.AnalyticsTracker;
import app.data.OrderStateManager;
import app.data.StoreLocator;
import app.data.StoreManager;
import app.data.StoreValueCardManager;
import app.data.UserSessionManager;
import app.di.DimenIds;
import app.di.DrawableIds;
import app.di.StringIds;
import app.location.DateFormats;
import app.location.LocationHelper;
import app.model.types.DataSource;
import app.model.types.FulfillmentType;
import app.navigation2.MParticleHelper;
import app.navigation2.RadarTracker;
import app.navigation2.SessionCache;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import logging.Logger;
import rx.Observable;
import ui.helpers.ActivityNavigator;
import ui.helpers.DialogUtils;
import ui.helpers.DimensionUtils;
import ui.helpers.SpannableTextBuilder;
import com.google.gson.Gson;

import org.json.JSONException;

public abstract class AppHelper {

    /**
     * Matches a single ASCII lowercase letter; containsLowercase uses find, so one such letter
     * anywhere in the string is enough.
     */
    private static final Pattern lowercasePattern = Pattern.compile("[a-z]");
    /**
     * Preference key holding the last used card as JSON; saveLastUsedCard, loadLastUsedCard and
     * clearLastUsedCard all go through it.
     */
    private static String lastUsedCardKey = "LAST_USED_CREDIT_CARD";

    /**
     * Only the first child category and its first metadata entry are examined, so a "combine-id"
     * entry in a later position is not detected. A modifier without children returns false before
     * any list is touched.
     */
    public static boolean isCombineModifier(ProductModifier productModifier) {
        if (!productModifier.hasChildren())
            return false;
        ProductModifierCategory modifierCategory = productModifier.modifierCategories.get(0);
        if (modifierCategory.metaDataList != null && modifierCategory.metaDataList.size() > 0)
            return modifierCategory.metaDataList.get(0).key.equals("combine-id");
        return false;
    }

    /**
     * True only when the first metadata entry's key is "included-quantity"; null or empty metadata
     * yields false.
     */
    public static boolean hasIncludedQuantity(ProductModifier productModifier) {
        if (productModifier.metaDataList != null && productModifier.metaDataList.size() > 0)
            return productModifier.metaDataList.get(0).key.equals("included-quantity");
        return false;
    }

    /**
     * Checks only the first modifier of the first child category; an empty modifier list yields
     * false.
     */
    public static boolean hasIncludedQuantityChild(ProductModifier productModifier) {
        if (!productModifier.hasChildren()) {
            return false;
        }
        ProductModifierCategory modifierCategory = productModifier.modifierCategories.get(0);
        if (modifierCategory.modifiers.size() > 0) {
            return hasIncludedQuantity(modifierCategory.modifiers.get(0));
        }
        return false;
    }

    /**
     * With showSum the text is "name: N", where N is the selected quantity plus includedQuantity.
     * The name and colon are dropped for a modifier named "Add Shot" (any case). For example,
     * quantity 1 with includedQuantity 2 gives "Milk: 3", or just "3" for Add Shot. Without
     * showSum it is only the name, plus ": " when the modifier has children, so nested summaries
     * can follow.
     */
    public static String formatModifier(ProductModifierSelected productModifierSelected, boolean showSum, int includedQuantity) {
        String summary = "";
        if (showSum) {
            if (!productModifierSelected.productModifier.name.equalsIgnoreCase("Add Shot")) {
                summary += productModifierSelected.productModifier.name + ": ";
            }

            int quantitySum = productModifierSelected.quantity + includedQuantity;
            summary += Integer.toString(quantitySum);
        } else {
            summary += productModifierSelected.productModifier.name;
            if (productModifierSelected.productModifier.hasChildren()) {
                summary += ": ";
            }
        }
        return summary;
    }

    /**
     * Produces one line per modifier that yields text, joined by newlines. Each modifier takes one
     * of three branches: combine modifiers, modifiers whose first child carries an included
     * quantity, and plain modifiers that are shown only when selected. Child categories of plain
     * modifiers are summarized recursively after the modifier's own text.
     */
    public static String buildModifierSummary(ProductModifierCategory productModifierCategory, ProductModifierDefault productModifierDefault) {
        String summary = "";
        for (ProductModifier productModifier : productModifierCategory.getModifiers()) {
            String modifierSummary = "";
            int includedQuantity = 0;
            boolean showDeluxe = false;
            // Substring match ignoring case, so a default aimed at "shot" would also apply to a
            // modifier named "Add Shot".
            if (productModifierDefault != null && productModifier.name.toLowerCase().contains(productModifierDefault.getModifierToAffect().toLowerCase())) {
                includedQuantity = productModifierDefault.getVal();
            }

            // A combine modifier is always listed, even when nothing is selected, showing its
            // included quantity adjusted by the first selected inner modifier.
            if (isCombineModifier(productModifier)) {
                ProductModifierSelected foundMod = productModifierCategory.getSelectedModifierWithId(productModifier.modifierId);
                // The wrapper always has quantity 0, so the number printed comes only from the
                // included quantity and the inner adjustment.
                ProductModifierSelected deluxe = new ProductModifierSelected(productModifier, 0);
                if (foundMod == null) {
                    modifierSummary += formatModifier(deluxe, true, includedQuantity);
                } else {
                    ProductModifierCategory innerModifierCategory = foundMod.productModifier.modifierCategories.get(0);
                    // If the found modifier has no selected inner modifier, or that inner modifier
                    // has no metadata, nothing is added for this modifier.
                    if (innerModifierCategory.getSelectedModifiers().size() > 0) {
                        ProductModifierSelected innerSelectedModifier = innerModifierCategory.getSelectedModifiers().get(0);
                        if (innerSelectedModifier.productModifier.metaDataList != null && innerSelectedModifier.productModifier.metaDataList.size() > 0) {
                            String meta = innerSelectedModifier.productModifier.metaDataList.get(0).val;
                            // Inner metadata value "shots-increment" adds the inner quantity and
                            // any other value subtracts it. For example, included 2 with inner
                            // quantity 1 shows 3 or 1.
                            if (meta.equals("shots-increment"))
                                modifierSummary += formatModifier(deluxe, true, includedQuantity + innerSelectedModifier.quantity);
                            else
                                modifierSummary += formatModifier(deluxe, true, includedQuantity - innerSelectedModifier.quantity);
                        }

                    }
                }
            } else if (hasIncludedQuantityChild(productModifier)) {
                // hasIncludedQuantityChild already confirmed that this first category and its
                // first modifier exist, with "included-quantity" as the first metadata key, so the
                // checks below pass.
                ProductModifierCategory innerModifierCategory = productModifier.modifierCategories.get(0);
                ProductModifier innerModifier = innerModifierCategory.modifiers.get(0);
                if (innerModifier.metaDataList != null && innerModifier.metaDataList.size() > 0) {
                    ProductMetaData metaData = innerModifier.metaDataList.get(0);
                    if (metaData.key.equals("included-quantity")) {
                        // The parsed value replaces any quantity taken from the default. A
                        // non-numeric value throws NumberFormatException, which is not caught in
                        // this method.
                        includedQuantity = Integer.parseInt(metaData.val);
                    }
                }

                // The selection is looked up in the inner category, because that is where the
                // included-quantity child is chosen.
                ProductModifierSelected selectedModifier = innerModifierCategory.getSelectedModifierWithId(innerModifier.modifierId);

                if (selectedModifier == null) {
                    //show the summary from the default quantity
                    ProductModifierSelected deluxe = new ProductModifierSelected(productModifier, 0);
                    // With no selection the text shows just the included quantity, for example
                    // "Shots: 2".
                    modifierSummary += formatModifier(deluxe, true, includedQuantity);
                } else {
                    //show the summary from the selected quantity
                    ProductModifierSelected deluxe = new ProductModifierSelected(productModifier, selectedModifier.quantity);
                    // With a selection the shown number is selected quantity plus included
                    // quantity, for example 1 + 2 = 3.
                    modifierSummary += formatModifier(deluxe, true, includedQuantity);
                }
            } else {
                ProductModifierSelected selectedModifier = productModifierCategory.getSelectedModifierWithId(productModifier.modifierId);
                if (selectedModifier != null) {
                    // The count is shown only when the category allows a positive
                    // maxChoiceQuantity; otherwise formatModifier prints just the name.
                    showDeluxe = productModifierCategory.maxChoiceQuantity > 0;
                    modifierSummary += formatModifier(selectedModifier, showDeluxe, includedQuantity);
                }
            }

            //submodifiers
            if (!isCombineModifier(productModifier) && !hasIncludedQuantityChild(productModifier) && productModifier.hasChildren()) {
                List<String> innerSummary = new ArrayList<>();
                for (ProductModifierCategory innerModifierCategory : productModifier.modifierCategories) {
                    innerSummary.add(buildModifierSummary(innerModifierCategory, productModifierDefault));
                }
                // Child category summaries are joined by a comma with no space after it.
                modifierSummary += TextUtils.join(",", innerSummary);
            }
            //one modifier per line
            if (!modifierSummary.isEmpty() && !summary.isEmpty()) {
                summary += "\n";
            }
            summary += modifierSummary;
        }
        return summary;
    }

    /**
     * The argument is ignored and the default image drawable is always returned.
     */
    public static int getResourceIdFor(String resource) {
        return DrawableIds.defaultImage;
    }

    /**
     * Looks up an id by name and resource type in the app's own package. It returns 0 when the
     * name is unknown or when the lookup throws; the exception is logged.
     */
    public static int getResourceId(String pVariableName, String pResourcename, Context context) {
        int ResourceId = 0;
        try {
            Context mContext = context;
            final String pkgName = mContext.getPackageName();
            ResourceId = mContext.getResources().getIdentifier(pVariableName, pResourcename, pkgName);

        } catch (Exception e) {
            Logger.logError(e);
        }
        return ResourceId;
    }

    /**
     * Besides setting the first-order flag, this drops the saved card. logOut calls it, so signing
     * out also forgets the card.
     */
    public static void markFirstOrderShown() {
        UserDefaultsHelper.putBoolean("is_first_order_showing", true);
        clearLastUsedCard();
    }

    public static boolean containsLowercase(String str) {return lowercasePattern.matcher(str).find();}

    /**
     * Removes one leading '1', for example "12345" becomes "2345"; null or empty input is returned
     * unchanged.
     */
    public static String stripLeadingOne(String number) {
        if (!TextUtils.isEmpty(number) && number.charAt(0) == '1') {
            return number.substring(1);
        }

        return number;
    }

    public static boolean isOrderAheadAvailable(Store store) {
        return store.isSupportingOrderAhead() && store.isAvailable();
    }

    /**
     * Tears down in order: user session, first-order flag and saved card, store manager,
     * analytics, session cache, location tracker, then push notifications. A single try covers all
     * of them, so an exception skips the remaining steps and is only logged.
     */
    public static void logOut() {
        try {
            UserSessionManager.getInstance().logout();
            AppHelper.markFirstOrderShown();
            StoreManager.getInstance().shutdown();
            // clear other cached data
            AnalyticsTracker.getInstance().logout();
            SessionCache.getInstance().clear();
            RadarTracker.logout();

            MParticle.getInstance().Messaging().disablePushNotifications();
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * The order state is read from cache first, and a throw only marks that fetch as failed. The
     * target screen is then chosen from whether a user exists and whether the fetch succeeded.
     */
    public static void navigateAfterLogin(Activity pActivity) {
        User loggedUser = UserSessionManager.getInstance().getCurrentUser();
        boolean orderStateFetched = false;
        try {
            OrderStateManager.getInstance().fetchOrderState(DataSource.CachedData);
            orderStateFetched = true;
        } catch (Exception e) {
            Logger.logError(e);
        }


        // With no current user the session is cleared before the login screen opens.
        if (loggedUser == null) {
            UserSessionManager.getInstance().clearSession();
            ActivityNavigator.navigateTo(pActivity, LogInActivity.class);
        } else if (!orderStateFetched) {
            ActivityNavigator.navigateTo(pActivity, PreloadMetaDataActivity.class);
        } else {
            Intent dashboardIntent = new Intent(pActivity, DashboardActivity.class);
            // The extra tells the dashboard it was reached straight from login or sign-up.
            if (pActivity instanceof LogInActivity || pActivity instanceof SignUpActivity) {
                dashboardIntent.putExtra("bundle_from_auth", true);
            }
            pActivity.startActivity(dashboardIntent);
            // finishAffinity closes this activity and those below it in the task with the same
            // affinity, so Back does not return to the auth screens.
            ActivityCompat.finishAffinity(pActivity);
        }
    }

    /**
     * No-network dialog with two buttons. Close only dismisses. Settings dismisses and opens the
     * system wireless settings, and a failure to start that screen is logged.
     */
    public static void showWirelessSettingsDialog(final Activity pActivity) {
        new MaterialDialog.Builder(pActivity)
                .content(StringIds.noNetworkMessage)
                .positiveText(StringIds.closeLabel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .negativeText(StringIds.settingsLabel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        try {
                            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                            pActivity.startActivity(intent);
                        } catch (Exception e) {
                            Logger.logError(e);
                        }

                    }
                })
                .show();
    }

    public static void showError(Activity activity, Exception ex)
    {
        // Counts the error for analytics, then shows the SDK's message text for the exception.
        AnalyticsTracker.getInstance().engageErrorMessaging();
        showAlert(activity, AppUtils.getErrorMessage(ex));
    }

    public static void showErrorMessage(Activity activity, Exception ex) {
        showError(activity, ex);
    }

    public static void showErrorWithTitle(Activity activity, Exception ex, String title) {
        AnalyticsTracker.getInstance().engageErrorMessaging();
        showAlertWithTitle(activity, AppUtils.getErrorMessage(ex), title);
    }

    public static void showAlert(Activity activity, String msg) {
        // A null or finishing activity gets no dialog; the case is only logged.
        if (activity != null && !activity.isFinishing()) {
            DialogUtils.showMessage(activity, msg);
        } else {
            Logger.logMessage("Error, Invalid context");
        }
    }

    /**
     * Shows a generic message when the localized message is exactly "Unexpected Http Error" or the
     * exception is a JSONException, and otherwise the SDK's message. Unlike showError, this does
     * not notify analytics, and it always uses the error title.
     */
    public static void showFriendlyError(Activity activity, Exception ex)
    {
        if (activity != null && !activity.isFinishing()) {

            String errMsg = ex.getLocalizedMessage();
            if("Unexpected Http Error".equals(errMsg) || ex instanceof JSONException)
                errMsg = activity.getString(StringIds.genericErrorMessage);
            else
                errMsg = AppUtils.getErrorMessage(ex);

            showAlertWithTitle(activity, errMsg, activity.getString(StringIds.errorTitle));
        } else {
            Logger.logMessage("Error, Invalid context");
        }
    }

    public static void showAlertWithTitle(Activity activity, String msg, String title)
    {
        if(activity != null && !activity.isFinishing()){
            DialogUtils.showTitledMessage(activity, msg, title);
        } else {
            Logger.logMessage("Error, Invalid context");
        }
    }

    public static void hideKeyboard(Activity activity, EditText editText) {
        try {
            // A null activity or field throws here, and the exception is caught and logged.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Pan mode shifts the window so the focused field stays visible instead of resizing the
     * layout, and DimensionUtils then adjusts the layout. A null window skips both steps.
     */
    public static void configureSoftInput(Activity activity) {
        try {
            Window window = activity.getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                DimensionUtils.adjustLayout(activity);
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * If the store is open now or opens later today, today's hours are used and the caller's
     * prefix sOpen is kept. Otherwise sOpen is replaced by the "opens on" text with the next
     * available day's name. The start time is appended in the single-digit-hour format.
     */
    public static String formatOpenStatus(StoreSchedule storeSchedule, String sOpen)
    {
        boolean opensToday = storeSchedule.isOpenNow() || storeSchedule.willOpenToday();
        StartEndTime openTime = opensToday ?
                storeSchedule.getTodayHours(): storeSchedule.getNextAvailableDay();

        // when closed for the rest of today, prefix with the next opening day
        if (!opensToday) {
            sOpen = "";
            if(openTime != null) {
                DrabeLioApplication app = DrabeLioApplication.getInstance();
                sOpen = String.format(app.getString(StringIds.opensOnFormat), AppHelper.formatStartTime(openTime));
            }
        }

        // When no hours are found the result is empty and any prefix is discarded.
        return openTime != null ? sOpen + DateFormats.formatDate(openTime.getStartTime(), DateFormats.DatePattern.TimeWithSingleDigitHour) : "";
    }

    /**
     * Builds "start - end" for today's hours when the store is open now or later today, and for
     * the next available day otherwise. The day name is prefixed when includeDay is set, and the
     * result is empty when no hours are found.
     */
    public static String formatHours(StoreSchedule storeSchedule, boolean includeDay) {
        String dayText = "";
        StartEndTime openTime = storeSchedule.isOpenNow() || storeSchedule.willOpenToday() ?
                storeSchedule.getTodayHours(): storeSchedule.getNextAvailableDay();

        if(openTime != null && includeDay){
            dayText = formatStartTime(openTime) + " ";
        }

        // Each time has spaces, dashes and parentheses removed and is lowercased, so a formatted
        // "9:00 AM" becomes "9:00am".
        return openTime != null ? dayText + stripPhoneFormatting(DateFormats.formatDate(openTime.getStartTime(), DateFormats.DatePattern.TimeWithSingleDigitHour)).toLowerCase() + " - " + stripPhoneFormatting(DateFormats.formatDate(openTime.getEndTime(), DateFormats.DatePattern.TimeWithSingleDigitHour)).toLowerCase() : "";
    }

    /**
     * For example "(555) 123-4567" becomes "5551234567"; formatHours uses this to strip the spaces
     * from times as well. Null input throws.
     */
    public static String stripPhoneFormatting(String phone)
    {
        return phone.replaceAll("[\\s\\-()]", "");
    }

    /**
     * Keeps up to five store numbers, comma-separated, with new ones placed first.
     */
    public static void addRecentlyViewedStore(Store store){
        String storeNo = store.getStoreNumber();

        List<String> storeIDs = new ArrayList<>();
        String storesStringRaw = UserDefaultsHelper.getString("recentlyViewedStores", "");
        // An empty stored string must be skipped, because splitting "" would produce one empty
        // entry.
        if (!storesStringRaw.isEmpty()) {
            storeIDs.addAll(Arrays.asList(storesStringRaw.split(",")));
        }

        if(storeIDs.isEmpty()){
            storeIDs.add(storeNo);
        //insert at the beginning if it does not exist
        } else if(!storeIDs.contains(storeNo)){
            storeIDs.add(0, storeNo);
        }

        // Keeps the first five, which drops the oldest. For example, adding F to "A,B,C,D,E"
        // stores "F,A,B,C,D". Blocking on an Observable over an in-memory list returns at once,
        // and toList emits exactly one list, so single succeeds.
        List<String> storeIds = Observable.from(storeIDs)
                .take(5)
                .toList()
                .toBlocking()
                .single();

        UserDefaultsHelper.putString("recentlyViewedStores", TextUtils.join(",", storeIds));
    }

    public static String formatStartTime(StartEndTime startEndTime){
        // Day name of the start time in AppConstants.dayNameFormat; empty when either the span or
        // its start time is null.
        return startEndTime != null && startEndTime.getStartTime() != null ? AppConstants.dayNameFormat.format(startEndTime.getStartTime()) : "";
    }

    /**
     * Parses "yyyyMMdd HH:mm" and returns a five-minute window with the AM/PM marker only on the
     * end. For example, 14:30 gives "2:30 - 2:35 PM", and 23:58 gives "11:58 - 12:03 AM".
     * Unparseable or null input is logged and returns "".
     */
    public static String formatPickupTime(String filledTime) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd HH:mm");
            Date date = dateFormat.parse(filledTime);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.MINUTE, 5);

            return new SimpleDateFormat("h:mm").format(date) + " - " + new SimpleDateFormat("h:mm a").format(calendar.getTime());
        } catch (Exception e) {
            Logger.logError(e);
        }

        return "";
    }

    /**
     * Joins basket choices using their indent levels. Indent 0 starts a new line, with no newline
     * before the first choice. For example, indents 0,1,1,0 named Latte, 16 oz, Oat, Mocha produce
     * "Latte: 16 oz, Oat\nMocha". Null choices give an empty result.
     */
    public static SpannableStringBuilder buildProductDescription(BasketProduct invoiceLineItem)
    {
        ArrayList<BasketChoice> choices = invoiceLineItem.choices;
        SpannableTextBuilder summaryText = new SpannableTextBuilder();
        if (choices != null) {
            int choiceCount = choices.size();
            for (int index = 0; index < choiceCount; index++) {
                BasketChoice nextChoice = null;
                int nextIndent = 0;
                // The last choice has no successor, so nextIndent stays 0.
                if (index + 1 < choiceCount) {
                    nextChoice = choices.get(index + 1);
                    nextIndent = nextChoice.indent;
                }

                BasketChoice innerChoice = choices.get(index);
                String formatted = formatChoiceName(innerChoice);
                int indent = innerChoice.indent;
                // The first choice has no predecessor, so prevIndent stays 0.
                int prevIndent = 0;
                if(index > 0){
                    prevIndent = choices.get(index-1).indent;
                }

                if(indent == 0){
                    if(index > 0){
                        summaryText.append("\n" + formatted);
                    } else {
                        summaryText.append(formatted);
                    }
                } else if((indent == 1 && prevIndent == 1) || prevIndent > indent){ //, 16 oz
                    summaryText.append(", " + formatted);
                } else if(indent == 1){ // : 16oz
                    summaryText.append(": " + formatted);
                } else if(nextIndent < indent) {
                    summaryText.append(": " + formatted);
                }  else {
                    summaryText.append(" - " + formatted);
                }
            }
        }

        return summaryText.build();
    }

    private static String formatChoiceName(BasketChoice choice) {
        // A count suffix is added only above 1, for example quantity 3 gives "Name (x3)".
        if (choice.quantity > 1) {
            return choice.name + " (x" + choice.quantity + ")";
        }

        return choice.name;
    }

    public static Bitmap decodeScaledBitmap(String qrCode) {
        // The qrCodeSize dimension is converted to pixels and truncated to an int before
        // rendering.
        int reqSize = (int) DrabeLioApplication.getInstance().getResources().getDimension(DimenIds.qrCodeSize);
        return QrCodes.createQrBitmap(qrCode, reqSize);
    }

    /**
     * Serializes the card with Gson and overwrites any card stored earlier under the same key.
     */
    public static void saveLastUsedCard(CreditCard card) {
        Gson mapper = new Gson();
        String json = mapper.toJson(card);
        UserDefaultsHelper.putString(lastUsedCardKey, json);
    }

    public static CreditCard loadLastUsedCard() {
        Gson mapper = new Gson();
        String json = UserDefaultsHelper.getString(lastUsedCardKey, "");
        // Returns null when nothing is stored. Malformed JSON makes Gson throw, and that is not
        // caught here.
        if (TextUtils.isEmpty(json))
            return null;
        return mapper.fromJson(json, CreditCard.class);
    }

    public static void clearLastUsedCard() {
        UserDefaultsHelper.removeValue(lastUsedCardKey);
    }

    /**
     * With stores, the bounds enclose every store position. Without stores, LocationHelper builds
     * bounds around the current position from the radius converted to meters, for example 2 miles
     * times StoreLocator.metersPerMile.
     */
    public static LatLngBounds buildMapBounds(List<Store> stores, double currentLatitude, double currentLongitude, double maxDistanceMiles) {
        LatLngBounds builtBounds;
        double maxDistanceMeters = maxDistanceMiles * StoreLocator.metersPerMile;
        if (stores != null && !stores.isEmpty()) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            List<LatLng> points = new ArrayList<>();
            for (Store currentStore : stores) {
                LatLng storePosition = new LatLng(currentStore.getLatitude(), currentStore.getLongitude());
                points.add(storePosition);
                builder.include(storePosition);
            }
            builtBounds = builder.build();
        } else {
            LatLng latLng = new LatLng(currentLatitude, currentLongitude);
            builtBounds = LocationHelper.buildBounds(latLng, maxDistanceMeters);
        }


        return builtBounds;
    }

    /**
     * Requires a logged-in user and throws UserNotAuthenticated otherwise. Fetch errors are
     * logged, not rethrown.
     */
    public static StoreValueCard fetchStoreValueCard(DataSource dataSource) throws UserNotAuthenticated {
        if (!UserSessionManager.getInstance().isLoggedIn())
            throw new UserNotAuthenticated();

        List<StoreValueCard> cards = null;
        try {
            cards = StoreValueCardManager.getInstance().getCards(dataSource);
        } catch (Exception e) {
            Logger.logErrorWithMessage(e, "Error retrieving your Beanery card");
        }

        // Reading the original source records the current time in milliseconds under
        // "PrefCardUpdatedAt", whether or not the fetch succeeded.
        if (dataSource == DataSource.OriginalData) {
            UserDefaultsHelper.putLong("PrefCardUpdatedAt",
                    Calendar.getInstance().getTimeInMillis());
        }

        StoreValueCard card = null;
        // Only the first card is returned, and its number is handed to MParticleHelper; an empty
        // list gives null.
        if (cards.size() > 0) {
            card = cards.get(0);
            MParticleHelper.setLoyaltyCardNumber(card.getCardNumber());

        }

        return card;
    }

    /**
     * Retries the same source on any failure except not-authenticated, which returns null. For
     * example, retries 2 allows up to three attempts on the requested source. After the last
     * failure the error is logged and the cached copy is tried once; any exception from that try
     * other than UserNotAuthenticated propagates.
     */
    public static StoreValueCard fetchStoreValueCardWithRetry(DataSource dataSource, int retries) {
        try {
            return fetchStoreValueCard(dataSource);
        } catch (Exception e) {
            // Compares the exact class rather than using instanceof.
            if (e.getClass() == UserNotAuthenticated.class) {
                return null;
            } else {
                if (retries > 0) {
                    return fetchStoreValueCardWithRetry(dataSource, retries - 1);
                } else {
                    Logger.logErrorWithMessage(e, "Error retrieving your Beanery card");

                    try {
                        return fetchStoreValueCard(DataSource.CachedData);
                    } catch (UserNotAuthenticated e1) {
                        return null;
                    }
                }
            }
        }
    }

    public static void tintImage(ImageView pImageView, int pColorResId) {
        if (pImageView == null) return;
        // The color resource is resolved through the application context; a null view is ignored.
        pImageView.setColorFilter(ContextCompat.getColor(DrabeLioApplication.getInstance(), pColorResId));
    }

    public static void tintMenuIcons(Menu pMenu, int pColorResId) {
        if (pMenu == null) return;
        for (int index = 0; index < pMenu.size(); index++) {
            Drawable icon = pMenu.getItem(index).getIcon();
            if (icon != null) {
                // mutate gives the icon its own drawable state, so the filter does not tint other
                // users of the same drawable resource.
                icon.mutate();
                icon.setColorFilter(ContextCompat.getColor(DrabeLioApplication.getInstance(), pColorResId),
                        PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    public static Drawable getTintedDrawable(int pDrawableResId, int pColorResId) {
        // Both the drawable and the color are resolved through the application context.
        Drawable drawable = ContextCompat.getDrawable(DrabeLioApplication.getInstance(), pDrawableResId);
        DrawableCompat.setTint(drawable, ContextCompat.getColor(DrabeLioApplication.getInstance(), pColorResId));
        return drawable;
    }

    public static BitmapDescriptor createMarkerIcon(int layoutResId) {
        // Zero width and height make createBitmapDescriptor use the drawable's intrinsic size.
        return createBitmapDescriptor(layoutResId, 0, 0);
    }

    /**
     * Draws a drawable resource into an ARGB_8888 bitmap and wraps it as a map marker descriptor.
     */
    public static BitmapDescriptor createBitmapDescriptor(int layoutResId, int pWidth, int pHeight) {
        Drawable vectorDrawable = DrabeLioApplication.getInstance().getResources().getDrawable(layoutResId);
        Canvas canvas = new Canvas();
        int width = pWidth;
        int height = pHeight;
        // If either requested dimension is 0, both fall back to the intrinsic size. A drawable
        // without an intrinsic size reports -1, and createBitmap rejects sizes that are not
        // positive.
        if (pWidth == 0 || pHeight == 0) {
            width = vectorDrawable.getIntrinsicWidth();
            height = vectorDrawable.getIntrinsicHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        // The bounds must be set before draw, or the drawable renders into an empty rectangle.
        vectorDrawable.setBounds(0, 0, width, height);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Walks the first child of the TabLayout and each tab's TextView children, turning off all
     * caps. The tab at index colorTabNo gets the selected font and every other tab gets the normal
     * font. The casts assume that the first child and each of its children are ViewGroups.
     */
    public static void setTabFonts(TabLayout tableLayout, int colorTabNo, int selectedFontId, int tabFontId) {
        DrabeLioApplication mContext = DrabeLioApplication.getInstance();
        ViewGroup vg = (ViewGroup) tableLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int tabIndex = 0; tabIndex < tabsCount; tabIndex++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(tabIndex);
            int tabChildsCount = vgTab.getChildCount();
            for (int childIndex = 0; childIndex < tabChildsCount; childIndex++) {
                View tabViewChild = vgTab.getChildAt(childIndex);
                if (tabViewChild instanceof TextView) {
                    TextView tab = (TextView) tabViewChild;
                    tab.setAllCaps(false);
                    if (tabIndex == colorTabNo) {
                        tab.setTypeface(ResourcesCompat.getFont(mContext, selectedFontId));
                    } else
                        tab.setTypeface(ResourcesCompat.getFont(mContext, tabFontId));
                }
            }
        }
    }

    public static String formatPrice(String price) {
        StringBuilder sb = new StringBuilder();
        double numericPrice = DateFormats.parseNumber(price);
        // The minus sign goes before "$" and the magnitude is formatted on its own, so a negative
        // value reads "-$" followed by the digits with two decimals.
        if (numericPrice < 0d) {
            sb.append("-");
        }
        sb.append("$" + DateFormats.formatDecimal(Math.abs(numericPrice), 2));

        return sb.toString();
    }

    public static String getHandoffModeLabel(Store store, FulfillmentType fulfillmentType){
        // The label key is "handoffmode_" followed by the fulfillment type's label.
        return store.getLabel("handoffmode_"+fulfillmentType.label);
    }

    // Names the store, reorder, rewards and more screens call (they were a separate ErrorUtils).

    public static LatLngBounds boundsForStores(List<Store> stores, double currentLatitude, double currentLongitude, double maxDistanceMiles) {
        // Same result as buildMapBounds.
        return buildMapBounds(stores, currentLatitude, currentLongitude, maxDistanceMiles);
    }

    public static StoreValueCard getStoreValueCard(DataSource dataSource) throws UserNotAuthenticated {
        // Propagates UserNotAuthenticated without retrying; fetchStoreValueCardWithRetry is the
        // retrying form.
        return fetchStoreValueCard(dataSource);
    }

    public static void styleTabs(TabLayout tabLayout, int selectedTab, int selectedFontId, int tabFontId) {
        // The selected tab's index is passed as the tab that receives the selected font.
        setTabFonts(tabLayout, selectedTab, selectedFontId, tabFontId);
    }

    public static BitmapDescriptor markerIcon(int drawableResId) {
        return createMarkerIcon(drawableResId);
    }

    /** Marker icon from a drawable named by the store (see StoreMarkerHelper.getMarkerImage). */
    public static BitmapDescriptor getMarkerBitmap(String drawableName) {
        // The name is looked up as a drawable in the app package. An unknown name gives id 0,
        // which the drawable lookup cannot load.
        DrabeLioApplication app = DrabeLioApplication.getInstance();
        return createMarkerIcon(getResourceId(drawableName, "drawable", app));
    }

    public static void renderQrCode(ImageView imageView, String qrCode) {
        // The bitmap is sized from the qrCodeSize dimension, not from the view's size.
        imageView.setImageBitmap(decodeScaledBitmap(qrCode));
    }

    public static String formatReadyTime(String readyTime) {
        // Same "h:mm - h:mm a" window as formatPickupTime.
        return formatPickupTime(readyTime);
    }

    public static String getScheduleText(StoreSchedule storeSchedule, boolean includeDay) {
        return formatHours(storeSchedule, includeDay);
    }

    public static String getOpenTillText(StoreSchedule storeSchedule, String sOpen) {
        return formatOpenStatus(storeSchedule, sOpen);
    }

    public static boolean isOpenedAndSupportingOrderAhead(Store store) {
        return isOrderAheadAvailable(store);
    }

    /** Maps value from [fromLow, fromHigh] onto [toLow, toHigh], held inside the target range. */
    public static float mapRange(float value, float fromLow, float fromHigh, float toLow, float toHigh) {
        // A source range of zero width would divide by zero, so values below that point map to
        // toLow and all others to toHigh.
        if (fromHigh == fromLow) return value < fromLow ? toLow : toHigh;
        float mapped = toLow + (value - fromLow) * (toHigh - toLow) / (fromHigh - fromLow);
        // Clamps to the target range whichever way round toLow and toHigh are given. For example,
        // mapRange(15, 0, 10, 100, 0) computes -50 and returns 0.
        return Math.max(Math.min(toLow, toHigh), Math.min(Math.max(toLow, toHigh), mapped));
    }

    /** The stores addRecentlyViewedStore remembered, newest first, from the cache. */
    public static List<Store> getRecentlySearchedStores() {
        // Asks the locator for the cached data source rather than the original one.
        return StoreLocator.getInstance().getRecentStores(DataSource.CachedData);
    }

    public static void showKeyboard(Activity activity, EditText editText) {
        try {
            // Focus comes first because the input method attaches to the focused view. With
            // SHOW_IMPLICIT the system may decline to show the keyboard, and failures are logged.
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }
}
