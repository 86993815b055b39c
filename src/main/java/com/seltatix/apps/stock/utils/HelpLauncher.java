package com.seltatix.apps.stock.utils;

import android.content.Context;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.more.ContactUsActivity;
import com.seltatix.apps.stock.views.more.faqs.FaqsSelectTopicActivity;

import ui.helpers.ActivityNavigator;

/**
 * Opens the help destinations of the older More screens: the help, terms and privacy web pages
 * (their addresses are string resources) and the contact and FAQ screens.
 */
public final class HelpLauncher {
    private HelpLauncher() {
    }

    public static void openHelp(Context context) {
        ActivityNavigator.openUrl(context, context.getString(R.string.helpUrl));
    }

    public static void openTermsOfUse(Context context) {
        ActivityNavigator.openUrl(context, context.getString(R.string.termsOfUseUrl));
    }

    public static void openPrivacyPolicy(Context context) {
        ActivityNavigator.openUrl(context, context.getString(R.string.privacyPolicyUrl));
    }

    public static void launchContactCustomer(Context context) {
        ActivityNavigator.start(context, ContactUsActivity.class);
    }

    public static void launchFaqs(Context context) {
        ActivityNavigator.start(context, FaqsSelectTopicActivity.class);
    }
}
