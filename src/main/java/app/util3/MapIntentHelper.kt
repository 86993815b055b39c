/*
 * Opens an external map app at a coordinate through a geo: VIEW intent, and shows a short toast
 * when no app can handle it.
 */
package app.util3

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.di.StringIds

object MapIntentHelper {

    @JvmStatic
    private fun buildGeoIntent(lat: Double, lng: Double, label: String): Intent {
        // The query is "lat,lng(label)" and is URI-encoded. The label part is left out when the
        // label is empty, and z=16 sets the zoom level.
        val encodedLabel = Uri.encode("$lat,$lng${if (label.isEmpty()) "" else "($label)"}")
        val geoUri = Uri.parse("geo:$lat,$lng?q=$encodedLabel&z=16")
        return Intent(Intent.ACTION_VIEW, geoUri)
    }

    @JvmStatic
    fun openMapApp(context: Context, lat: Double, lng: Double, label: String) {
        try {
            context.startActivity(buildGeoIntent(lat, lng, label))
        } catch (_: ActivityNotFoundException) {
            Toast.makeText(context, StringIds.mapAppNotFound, Toast.LENGTH_SHORT).show()
        }
    }
}
