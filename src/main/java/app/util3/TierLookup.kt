/*
 * Maps loyalty points to tier indices 0 to 4 and to tier starting thresholds of 25, 50, 120, 200
 * and 400.
 */
package app.util3

/**
 * Looks up tier indices and tier point thresholds.
 */
abstract class TierLookup {
    companion object {
        fun getTierIndex(points: Int): Int {
            // This matches only the exact threshold values. Any other number, such as 60, gives 0.
            return when (points) {
                0, 25 -> 0
                50 -> 1
                120 -> 2
                200 -> 3
                400 -> 4
                else -> 0
            }
        }

        fun getTierIndexForPoints(points: Int): Int {
            return when {
                // Points below 25 give -1, meaning below the first tier. For example, 130 points
                // gives 2.
                points < 25 -> -1
                points in 25..49 -> 0
                points in 50..119 -> 1
                points in 120..199 -> 2
                points in 200..399 -> 3
                points >= 400 -> 4
                else -> 0
            }
        }

        // Returns the starting points of the tier the given points fall into
        fun getNextThreshold(points: Int): Int {
            return when {
                // Example: 130 gives 120 and 10 gives 0.
                points < 25 -> 0
                points in 25..49 -> 25
                points in 50..119 -> 50
                points in 120..199 -> 120
                points in 200..399 -> 200
                points >= 400 -> 400
                else -> 0
            }
        }
    }
}
