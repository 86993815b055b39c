/*
 * Static date helpers. They convert a Date to a LocalDateTime in the device's default zone, round
 * a time up to a minute interval, and treat null, empty or the literal text "null" as missing.
 */
package app.util3

import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

abstract class DateUtils2 {
    companion object {
        fun toLocalDateTime(date: Date): LocalDateTime {
            return date.toInstant()
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()
        }
        /**
         * Rounds a LocalDateTime up to the next multiple of the given minute interval.
         */
        fun roundUpToInterval(inputTime: LocalDateTime, interval: Long): LocalDateTime {
            val withoutSeconds = inputTime.withSecond(0).withNano(0)
            val minutes = withoutSeconds.minute.toLong()
            // Example with interval 15: minute 7 gives (60+15-7)%15 = 8, so the result is :15, and
            // minute 30 gives 0, so it stays the same. A zero interval throws ArithmeticException.
            val remainder = (60 + interval - minutes) % interval // Calculate minutes to add
            return withoutSeconds.plusMinutes(remainder)
        }
        fun isNullOrNullLiteral(value: String?): Boolean{
            return value.isNullOrEmpty() || value == "null"
        }
    }
}
