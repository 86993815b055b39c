/*
 * Hides a TextView when its text is empty and shows it otherwise.
 */
package app.util3

import android.view.View
import android.widget.TextView

fun TextView.hideIfEmpty() {
    // GONE, not INVISIBLE, so an empty view takes up no layout space.
    visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
}
