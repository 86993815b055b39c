package navigation

import app.util3.OneShot

/**
 * The tip went through; the dashboard shows the tip success dialog once.
 */
object TipSuccessDialog {
    fun toEvent() = OneShot(this)
}
