/*
 * Turns the markers of a Lottie composition into a list of AnimationTier entries. A score is
 * parsed out of each marker's name, and that name is read from a private field by reflection. Any
 * marker name that does not match the pattern stops the whole build with an exception.
 */
package app.util3

import android.content.Context
import app.di.StringIds
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.model.Marker

object LottieMarkers {

    /**
     * The name must start with three digits and an underscore, then 2 to 4 digits, then
     * "ptMarker". For example, "012_150ptMarker" yields 150. Any miss, including no match, is
     * rethrown as one generic exception.
     */
    private fun parseMarkerIndex(it: String): Int =
        try {
            "^[0-9]{3}_([0-9]{2,4})ptMarker".toRegex().find(it)
                ?.let { it.groupValues.get(1).toInt() }
                ?: throw Exception()
        } catch (e: Exception) {
            throw Exception("Error parsing Lottie Animation marker name")
        }

    fun buildMarkers(
        lottieComposition: LottieComposition,
        ctx: Context,
        minScore: Int,
    ): List<AnimationTier> {
        // Marker exposes its name only through this private field. If the library renames the
        // field, getDeclaredField throws and no tiers are built.
        val field = Marker::class.java.getDeclaredField("name")
        field.isAccessible = true
        fun getName(marker: Marker): String = field.get(marker) as String

        fun Marker.index(): Int = parseMarkerIndex(getName(this))

        val markers = lottieComposition.markers
        if (markers.size > 0) {
            // The check avoids computing Int.MAX_VALUE + 1, which would overflow to Int.MIN_VALUE.
            // For example, minScore 250 gives a label score of 251.
            val labelScore = if (minScore == Int.MAX_VALUE) 400 else minScore + 1
            // A zero tier with start frame 0 and an empty file name always comes first. The output
            // therefore has one more entry than there are markers, and it keeps the markers'
            // order.
            return listOf(AnimationTier(0, 0, "")) +
                markers.map {
                    val i = it.index()
                    AnimationTier(
                        startFrame = (it.startFrame).toInt(),
                        startPoints = i,
                        animationFileName =  ctx.getString(app.di.StringIds.markerLabelFormat, labelScore, i)
                    )
                }
        } else {
            throw Exception("Lottie animation: no markers found")
        }
    }
}
