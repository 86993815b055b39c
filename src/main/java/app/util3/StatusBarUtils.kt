/*
 * Status bar and screen helpers. They read the status bar height from the platform dimension, with
 * an app dimension as fallback. They also switch the window's transparent status bar background on
 * or off, convert dp to pixels and return the screen width.
 */
package app.util3

import android.app.Activity
import android.content.Context
import app.di.DimenIds

object StatusBarUtils {

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        return resolveStatusBarHeight(context)
    }

    private fun resolveStatusBarHeight(context: Context): Int {
        var result = 0
        // getIdentifier returns 0 when the platform dimension is not found, and the result then
        // stays 0 here.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        // Fallback dimension; when it is zero the height is reported as zero
        val fallback = context.resources.getDimensionPixelSize(DimenIds.defaultStatusBarHeight)
        if (fallback == 0) {
            return 0
        }
        // The fallback replaces the platform value only when the lookup produced 0.
        if (result == 0) {
            result = fallback
        }
        return result
    }

    @JvmStatic
    fun setTranslucentStatusBar(activity: Activity, translucent: Boolean) {
        val winParams = activity.window.attributes
        val bits = android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        if (translucent) {
            winParams.flags = winParams.flags or bits
            activity.window.statusBarColor = android.graphics.Color.TRANSPARENT
        } else {
            // Turning translucency off clears only the flag. The status bar colour set earlier is
            // not restored.
            winParams.flags = winParams.flags and bits.inv()
        }
        // The attributes must be assigned back for the changed flags to reach the window.
        activity.window.attributes = winParams
    }

    fun dpToPx(dp: Float, context: Context): Float {
        // 160 dpi is the baseline density. For example, 10dp at 480 dpi gives 10 × 3 = 30px.
        return dp * (context.resources.displayMetrics.densityDpi / 160f)
    }

    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }
}
