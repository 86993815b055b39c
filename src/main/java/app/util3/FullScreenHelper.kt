/*
 * Lets a dialog's content lay out behind the status bar by setting the fullscreen and stable
 * layout flags on its decor view.
 */
package app.util3

import android.app.Dialog
import android.view.View

object FullScreenHelper {
    fun applyFullscreenLayout(dialog: Dialog) {
        dialog.window?.decorView!!.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
    }
}
