/*
 * Opens pages in a Chrome Custom Tab whose address comes from a string resource. Each open method
 * reads its resource and passes it to openCustomTab. That method builds one intent with a toolbar
 * colour, the page title, a back-arrow close icon, and enter and exit animations, then launches
 * it. Only the methods marked JvmStatic can be called as plain static methods from Java.
 */
package app.util3

import android.app.Activity
import android.net.Uri
import androidx.appcompat.content.res.AppCompatResources
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import app.di.AttrIds
import app.di.ColorIds
import app.di.DrawableIds
import app.di.StringIds
import androidx.core.graphics.drawable.toBitmap
import timber.log.Timber

object CustomTabsLauncher {

    /**
     * Each open method is the same one-liner and differs only in the string resource it reads.
     * That string is used as the URL, so each resource must hold a full address.
     */
    fun openAboutPage(callingActivity: Activity) {
        openCustomTab(callingActivity, callingActivity.getString(StringIds.aboutLabel))
    }

    fun openLicensesPage(callingActivity: Activity) {
        openCustomTab(callingActivity, callingActivity.getString(StringIds.licensesLabel))
    }

    fun openRatingsPage(callingActivity: Activity) {
        openCustomTab(callingActivity, callingActivity.getString(StringIds.ratingsLabel))
    }

    @JvmStatic
    fun openHelpPage(callingActivity: Activity) {
        openCustomTab(callingActivity, callingActivity.getString(StringIds.helpLabel))
    }

    @JvmStatic
    fun openFaqPage(callingActivity: Activity) {
        openCustomTab(callingActivity, callingActivity.getString(StringIds.faqLabel))
    }

    @JvmStatic
    fun openContactPage(callingActivity: Activity) {
        openCustomTab(callingActivity, callingActivity.getString(StringIds.contactLabel))
    }

    fun openSettingsPage(callingActivity: Activity) {
        openCustomTab(callingActivity, callingActivity.getString(StringIds.onlineExclusivesUrl))
    }

    @JvmStatic
    fun openSupportPage(callingActivity: Activity) {
        openCustomTab(callingActivity, callingActivity.getString(StringIds.supportLabel))
    }

    /**
     * Builds and launches the tab in one pass. It keeps no builder or session between calls, so
     * every launch is set up from scratch.
     */
    @JvmStatic
    fun openCustomTab(activity: Activity, url: String) {
        // Any exception while building or launching, such as no app being able to handle the URL,
        // is passed to Timber.d. Callers never see it, and nothing opens.
        try {
            val intentBuilder = CustomTabsIntent.Builder()

            // The toolbar colour goes into the default colour scheme. The tab uses this scheme
            // unless a light or dark scheme is also set, and this code sets neither.
            val defaultColors = CustomTabColorSchemeParams.Builder()
                .setToolbarColor(activity.getColor(ColorIds.customTabColor))
                .build()

            intentBuilder.setShowTitle(true)

            // If the drawable cannot be loaded, the whole chain stops at null and the tab keeps
            // its default close button rather than failing.
            AppCompatResources.getDrawable(activity, DrawableIds.backIcon)
                ?.let { it.toBitmap() }
                ?.let { intentBuilder.setCloseButtonIcon(it) }

            // The start and end animations must be set on the builder before build(). Once build()
            // is called, the intent is fixed.
            intentBuilder.setStartAnimations(
                activity,
                AttrIds.startEnterAnim,
                AttrIds.startExitAnim
            )
            intentBuilder.setExitAnimations(
                activity,
                AttrIds.exitEnterAnim,
                AttrIds.exitExitAnim
            )

            intentBuilder.setDefaultColorSchemeParams(defaultColors)
            val customTabsIntent = intentBuilder.build()
            // Uri.parse does not check the string. A malformed address only fails when the launch
            // happens, and the catch below swallows that failure.
            customTabsIntent.launchUrl(activity, Uri.parse(url))
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    fun openWebsitePage(callingActivity: Activity) {
        openCustomTab(callingActivity, callingActivity.getString(StringIds.websiteLabel))
    }

    fun openSocialPage(callingActivity: Activity) {
        openCustomTab(callingActivity, callingActivity.getString(StringIds.socialLabel))
    }

    fun openNewsPage(callingActivity: Activity) {
        openCustomTab(callingActivity, callingActivity.getString(StringIds.newsLabel))
    }

    @JvmStatic
    fun openTermsPage(callingActivity: Activity) {
        openCustomTab(callingActivity, callingActivity.getString(StringIds.termsLabel))
    }

    @JvmStatic
    fun openPrivacyPage(callingActivity: Activity) {
        openCustomTab(callingActivity, callingActivity.getString(StringIds.privacyPolicyUrl))
    }
}
