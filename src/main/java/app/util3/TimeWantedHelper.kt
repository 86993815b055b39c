package app.util3

/**
 * Reads a basket's timeWanted: no chosen time (null, empty or the text "null" in any case) means
 * the order is as soon as possible.
 */
class TimeWantedHelper {
    companion object {
        fun isAsap(timeWanted: String?): Boolean =
            timeWanted.isNullOrEmpty() || timeWanted.equals("null", ignoreCase = true)
    }
}
